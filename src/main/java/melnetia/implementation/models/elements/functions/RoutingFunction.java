/*
 * Resolves a model state to the receiver IDs for an event by scanning an ordered array of routing
 * elements.
 */
package melnetia.implementation.models.elements.functions;

import melnetia.implementation.exceptions.UndefinedStateException;
import melnetia.implementation.models.elements.State;

public final class RoutingFunction {
	protected RoutingFunctionElement[] elements;
	
	public RoutingFunction(RoutingFunctionElement[] elements){
		this.elements = elements;
	}
	
	public int[] getReceivers( State state )throws UndefinedStateException {
		int size = elements.length;
		RoutingFunctionElement element;

		// The first element whose defineReceiversFor accepts the state wins, so array order
		// settles overlaps. No match, or an empty array, throws UndefinedStateException.
		for( int i=0; i < size; i++){
			element = elements[i];
			if ( element.defineReceiversFor(state) )
				return element.getReceiverList();
		}
		throw new UndefinedStateException(this.getClass().getName(),"","getReceivers()");
	}
	
	public void showSpecification(){
		System.out.println("- ROUTING FUNCTION: The function cannot be shown.");
	}
}
