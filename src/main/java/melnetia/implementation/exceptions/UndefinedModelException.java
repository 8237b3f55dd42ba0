package melnetia.implementation.exceptions;

/**
 * Indicates that there does not exist a model with the specified identifier.
 * 
 *
 */


public final class UndefinedModelException extends RoutedDEVSException {

	private static final long serialVersionUID = -5032804563521182277L;
	
	/**
	 * Initializes an UndefinedModelException.
	 * 
	 * @param className The model type (Routing, Network, Atomic, etc.).
	 * @param modelName The identifier of the model.
	 * @param methodName The method (built-in or a user defined) where the exception was detected.
	 */
	
	public UndefinedModelException (String className, String modelName, String methodName) {
		// The model name and class are prefixed by RoutedDEVSException; only the method name is
		// carried in this sentence.
		super (
			className, modelName, "The model was not found in the " + methodName + " method."
		);
	}

}
