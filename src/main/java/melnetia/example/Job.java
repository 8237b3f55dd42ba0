package melnetia.example;

import melnetia.implementation.models.events.EventContent;

/**
 * El evento del ejemplo: un trabajo identificado por su numero.
 */
public class Job extends EventContent {
	
	// Atributos:
	protected int number;
	
	public Job (int number) {
		super("job");
		this.number = number;
	}
	
	protected boolean specificEquals (EventContent ec) {
		return ((Job) ec).number == this.number;
	}
	
}
