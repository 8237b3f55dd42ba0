package melnetia.implementation.exceptions;

/**
 * Indicates that the routing function is null.
 * 
 *
 */

public final class UndefinedRoutingFunctionException extends RoutedDEVSException {

	private static final long serialVersionUID = 9085601765296789299L;

	/**
	 * Initializes a UndefinedRoutingFunctionException.
	 * 
	 * @param className The model type (Routing, Network, Atomic, etc.).
	 * @param modelName The identifier of the model.
	 * @param methodName The method (built-in or a user defined) where the exception was detected.
	 */
	
	public UndefinedRoutingFunctionException (String className, String modelName, String methodName) {
		// methodName ends up inside the sentence, so the message reads "... in the X method."
		super (
			className, modelName, "The routing function cannot have a null value in the " + methodName + " method."
		);
	}

}
