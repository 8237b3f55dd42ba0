package melnetia.implementation.exceptions;

/**
 * Indicates that an input, output or routing index does not exist in the specified model.
 * 
 *
 */

public final class UndefinedPortException extends RoutedDEVSException {

	private static final long serialVersionUID = -5032804563521182277L;
	
	/**
	 * Initializes an UndefinedPortException.
	 * 
	 * @param className The model type (Routing, Network, Atomic, etc.).
	 * @param modelName The identifier of the model.
	 * @param methodName The method (built-in or a user defined) where the exception was detected.
	 */
	
	public UndefinedPortException (String className, String modelName, String methodName) {
		// Callers pass the method name with its parentheses, for example "getInputPort()", and it
		// is placed inside the sentence.
		super (
			className, modelName, "The port number was not found in the " + methodName + " method."
		);
	}

}
