/*
 * Holds one negative sender code, distinct from both Receiver codes.
 */
package melnetia.implementation.miscellaneous;

public class Sender {

	// Atributos:
	public static int externalSource = -1;
	
}
