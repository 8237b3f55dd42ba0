package melnetia.example;

import melnetia.implementation.models.elements.State;
import melnetia.implementation.models.elements.functions.RoutingFunctionElement;

/**
 * Elemento de la funcion de encaminamiento: en la fase dada, los eventos van a
 * los receptores dados.
 */
public class PhaseRoute extends RoutingFunctionElement {
	
	public PhaseRoute (String phase, int[] receiversID) {
		super(new ProcessorState(phase, 0.0, null), receiversID);
	}
	
	public boolean defineReceiversFor (State state) {
		return this.state.equals(state);
	}
	
}
