package melnetia.implementation.exceptions;

/**
 * Indicates that an input, output or routing port is repeated within a list of
 * ports.
 * In this case the list is said to be inconsistent.
 *
 */

public final class DuplicatedPortInListException extends RoutedDEVSException {

	private static final long serialVersionUID = 9085601765296789299L;
	
	/**
	 * Initializes a DuplicatedPortInListException.
	 * 
	 * @param className The model type (Routing, Network, Atomic, etc.).
	 * @param modelName The identifier of the model.
	 * @param methodName The method (built-in or a user defined) where the exception was detected.
	 */
	
	public DuplicatedPortInListException (String className, String modelName, String methodName) {
		// methodName is placed inside the sentence, so the final text reads "className [modelName]
		// : The list to be used in the X method have repeated items."
		super (
			className, modelName, "The list to be used in the " + methodName + " method have repeated items."
		);
	}

}
