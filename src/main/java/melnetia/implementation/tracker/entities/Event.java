/*
 * Records one tracked event: its kind, time, high-level type, source and target port names, and
 * whether the receiver has accepted it.
 */
package melnetia.implementation.tracker.entities;

import melnetia.implementation.tracker.enums.TypeEvent;

public class Event {
	TypeEvent type;
	double time;
	String highLevelType;
	String source;
	String target;
	boolean accepted;
	
	public Event(TypeEvent type, double time, String highLevelType, String source, String target, boolean accepted){
		this.type=type;
		this.time=time;
		this.highLevelType=highLevelType;
		this.source=source;
		this.target=target;
		this.accepted=accepted;
	}
	/* Todavia no aceptado, de ese tipo y enviado a ese puerto. */
	public boolean isPendingFor(String highLevelType, InputPort port){
		// Compares the target with the port's name; once accepted an event never matches again, so
		// each event is accepted at most once.
		return !accepted && this.highLevelType.equals(highLevelType) && target.equals(port.getName());
	}
	public void accept(){
		accepted=true;
	}
	public void showData(){
		System.out.println("  t = "+time+" | "+highLevelType+" | "+type+" | "+source+" ---> "+target+" | "+(accepted ? "accepted" : "not accepted"));
	}
}
