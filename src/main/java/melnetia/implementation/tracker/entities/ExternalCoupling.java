/*
 * Abstract base for port couplings; its showData prints nothing.
 */
package melnetia.implementation.tracker.entities;

public abstract class ExternalCoupling {
	
	public  ExternalCoupling(){};
	
	public void showData(){};

}
