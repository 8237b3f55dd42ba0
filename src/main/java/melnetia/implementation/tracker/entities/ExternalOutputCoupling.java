/*
 * Couples an internal output port to an external output port.
 */
package melnetia.implementation.tracker.entities;

public class ExternalOutputCoupling extends ExternalCoupling {
	OutputPort source;
	ExternalOutputPort 	target;
	
	public  ExternalOutputCoupling(OutputPort s, ExternalOutputPort t){
		source=s;
		target=t;
		// Registers itself on the source port, so s must not be null.
		source.setEOC(this);
	}
	public void showData(){
		System.out.println(source.getName()+"--->"+target.getName());
	};
}
