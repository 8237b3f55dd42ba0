/*
 * Routing node around a Processor, built from a name and an Omega.
 */
package melnetia.example;

import melnetia.implementation.models.RoutingModel;
import melnetia.implementation.models.elements.Omega;
import melnetia.implementation.models.elements.State;

/**
 * Modelo de encaminamiento de un procesador, que empieza libre.
 */
public class ProcessorNode extends RoutingModel {
	
	public ProcessorNode (String name, Omega omega, Processor processor) {
		super(name, omega, processor);
	}
	
	/**
	 * Passive with infinite sigma keeps the node idle until a job arrives, which Processor accepts
	 * only when passive.
	 */
	protected void initializeState () {
		this.state.setPhase("passive");
		this.state.setSigma(State.INFINITY);
	}
	
}
