package melnetia.implementation.exceptions;

/**
 * Indicates that an input or output port list contains an item that
 * is also present within another list of the same type.
 *
 */

public final class MultiplePortDefinitionException extends RoutedDEVSException {

	private static final long serialVersionUID = 623174111884123667L;

	/**
	 * Initializes a MultiplePortDefinitionException.
	 * 
	 * @param className The model type (Routing, Network, Atomic, etc.).
	 * @param modelName The identifier of the model.
	 * @param methodName The method (built-in or a user defined) where the exception was detected.
	 */
	
	public MultiplePortDefinitionException (String className, String modelName, String methodName) {
		// Thrown when the same identifier appears in both the input and the output lists, even
		// when each list on its own has no repeats.
		super (
			className, modelName, "The input and output port lists can't use the same identifiers. Exception detected in " + methodName + " method."
		);
	}

}
