package melnetia.implementation.models.elements.functions;

import melnetia.implementation.models.elements.State;

/**
 * 
 * Each element of the routing function is characterized by a state of the model
 * being routed and a set of receivers for the event in that state. In the
 * implementation, the receivers are specified by the identification which have
 * been given to them (an integer number). Such identification is associated to
 * the components of the model which are referring to as receivers of that event
 * while the model is in that state. In other words, the communication channels
 * of the model (which can be many) receive an identification. Then such
 * identification is used for routing events, just in case they must to be
 * received by that node. Therefore, the routing function is useful for other
 * porpouse like filtering: just in case in that state the event do not
 * correspond to an state-event pair expected (considered as an error), then an
 * empty set of receiver can be construct and the event is simply discarded.
 * 
 */
public abstract class RoutingFunctionElement {
	/**
	 * The state is kept for subclasses to compare against in defineReceiversFor.
	 */
	protected State state;
	protected int[] receiversID;
	
	public RoutingFunctionElement( State state, int[] receiversID ){
		this.state = state;
		this.receiversID = receiversID;
	}
	
	/**
	 * Subclasses decide which states this element answers for.
	 */
	public abstract boolean defineReceiversFor( State state );
	
	/**
	 * This returns the array given to the constructor, not a copy. An empty array routes the event
	 * to no receiver, so it is discarded.
	 */
	public final int[] getReceiverList(){
		return receiversID;
	}
}
