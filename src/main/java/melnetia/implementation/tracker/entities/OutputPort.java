/*
 * A routing model's named output port, with an optional external output coupling link.
 */
package melnetia.implementation.tracker.entities;

public class OutputPort {
	String name;
	ExternalOutputCoupling coupling;
	
	public OutputPort(String n){
		name=n;
	}
	public String getName(){
		return name;
	}
	public void setEOC(ExternalOutputCoupling c){
		coupling=c;
	}
}
