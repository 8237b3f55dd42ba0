/*
 * Wraps one Event in a package-visible field.
 */
package melnetia.implementation.tracker.entities;

public class ConcreteEvent {
	Event event;
	
	public ConcreteEvent (Event e){
		event=e;
	}
}
