/*
 * Holds two negative receiver codes, distinct from each other and from Sender's.
 */
package melnetia.implementation.miscellaneous;

public class Receiver {

    // Atributos:
    public static int externalSource = -2;
    public static int none = -3;

}
