/*
 * Names the network's external input port in the tracker's records.
 */
package melnetia.implementation.tracker.entities;

public class ExternalInputPort {
	String name;
	
	public ExternalInputPort(String n){
		name=n;
	}
	public String getName(){
		return name;
	}
}
