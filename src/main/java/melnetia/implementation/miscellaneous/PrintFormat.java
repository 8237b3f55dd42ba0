package melnetia.implementation.miscellaneous;

public class PrintFormat {

	/**
	 * Prints in the command window a line.
	 */
	
	public static void showLine () {
		// Prints a fixed-width dashed rule as a separator, with no blank line after it.
		System.out.println("--------------------------------------------------------------------------------");
	}
	
}
