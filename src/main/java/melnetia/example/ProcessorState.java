package melnetia.example;

import java.util.Objects;

import melnetia.implementation.models.elements.State;

/**
 * Estado de un procesador: su fase ("passive" o "busy"), el tiempo que le queda
 * y el trabajo que procesa.
 */
public class ProcessorState extends State {
	
	// Atributos:
	protected Job job;
	
	public ProcessorState () {
		super();
	}
	
	public ProcessorState (String phase, double sigma, Job job) {
		super(phase, sigma);
		this.job = job;
	}
	
	public void showDefinition () {
		System.out.println("- STATE: PHASE " + this.phase + ", SIGMA " + this.sigma);
	}
	
	public boolean equals (State comparedState) {
		return Objects.equals(this.phase, comparedState.getPhase());
	}
	
}
