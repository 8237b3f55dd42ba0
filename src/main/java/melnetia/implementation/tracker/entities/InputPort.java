/*
 * A routing model's named input port, with an optional external input coupling.
 */
package melnetia.implementation.tracker.entities;

public class InputPort {
	String name;
	ExternalInputCoupling coupling;
	
	public InputPort(String n){
		name=n;
	}
	public String getName(){
		return name;
	}
	public void setEIC(ExternalInputCoupling c){
		coupling=c;
	}
}
