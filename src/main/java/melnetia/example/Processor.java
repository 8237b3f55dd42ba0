package melnetia.example;

import melnetia.implementation.exceptions.EmptyPortException;
import melnetia.implementation.exceptions.UndefinedPortException;
import melnetia.implementation.models.EssentialModel;
import melnetia.implementation.models.elements.Output;
import melnetia.implementation.models.elements.State;
import melnetia.implementation.models.events.EventContent;

/**
 * Modelo esencial del ejemplo: toma un trabajo cuando esta libre, lo retiene
 * durante su tiempo de proceso y luego lo emite; mientras procesa, ignora los
 * trabajos que le llegan.
 */
public class Processor extends EssentialModel {
	
	// Atributos:
	protected double processingTime;
	
	public Processor (String name, double processingTime) {
		super(name, new String[] {"in"}, new String[] {"out"});
		this.processingTime = processingTime;
	}
	
	protected State externalTransitionFunction (State state, double elapsedTime, int port, EventContent eventContent) {
		if (state.getPhase().equals("passive")) {
			return new ProcessorState("busy", this.processingTime, (Job) eventContent);
		}
		return null;
	}
	
	protected State internalTransitionFunction (State state) {
		return new ProcessorState("passive", State.INFINITY, null);
	}
	
	protected Output outputFunction (State state) throws UndefinedPortException, EmptyPortException {
		return new Output(this.getOutputPort(0), ((ProcessorState) state).job, "job");
	}
	
	protected State getNewState () {
		return new ProcessorState();
	}
	
}
