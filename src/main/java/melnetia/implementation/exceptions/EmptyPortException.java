/*
 * Reports a port lookup on a model whose port list is null, building its message from the calling
 * method's name.
 */
package melnetia.implementation.exceptions;

public final class EmptyPortException extends RoutedDEVSException {

	private static final long serialVersionUID = -1764727596538719533L;
	
	public EmptyPortException (String className, String modelName, String methodName) {
		super (
			className, modelName, "The model doesn't have ports. Exception detected in " + methodName + " method."
		);
	}

}
