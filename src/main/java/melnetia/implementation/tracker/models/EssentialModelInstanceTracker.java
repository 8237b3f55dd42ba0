/*
 * Holds the name of an essential model shown in tracker output.
 */
package melnetia.implementation.tracker.models;

public class EssentialModelInstanceTracker {
	String name;
	
	public EssentialModelInstanceTracker(String name){
		this.name=name;
	}
	public String getName(){
		return name;
	}
}
