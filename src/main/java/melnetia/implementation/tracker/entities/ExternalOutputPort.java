/*
 * Names the network's external output port in the tracker's records.
 */
package melnetia.implementation.tracker.entities;

public class ExternalOutputPort {
	String name;
	
	public ExternalOutputPort(String n){
		name=n;
	}
	public String getName(){
		return name;
	}
}
