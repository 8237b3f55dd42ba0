/*
 * Couples an external input port to an internal input port.
 */
package melnetia.implementation.tracker.entities;

public class ExternalInputCoupling extends ExternalCoupling {
	InputPort target;
	ExternalInputPort 	source;
	
	public  ExternalInputCoupling(InputPort t, ExternalInputPort s){
		source=s;
		target=t;
		// Registers itself on the target port, so t must not be null.
		target.setEIC(this);
	}
	public void showData(){
		System.out.println(source.getName()+"--->"+target.getName());
	};
}
