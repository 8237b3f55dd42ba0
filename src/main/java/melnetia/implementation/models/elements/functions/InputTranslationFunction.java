package melnetia.implementation.models.elements.functions;

import genDevs.modeling.message;

import melnetia.implementation.miscellaneous.Sender;
import melnetia.implementation.models.events.EventContent;
import melnetia.implementation.models.events.IdentifiedEvent;

/**
 * A translation function specifies the input or output ports associated to it
 * (as it is an ViewableAtomic). It also translate the input events into input
 * messages (or output message into output events) and discriminate such
 * translation through the input (or output) ports.
 * <p>
 * The input port and output port associated to the translation function
 * can be only one and both are named as "x" and "y" respectively.
 * 
 */
public abstract class InputTranslationFunction extends TranslationFunction {
	/*
	 * It is used to define the receivers ID of the event (entity)
	 * to be stored into "e" (knowing the type of the event).
	 */
	public abstract int[] getReceiversFor (EventContent event);
	
	
	@Override
    public final void translateAndGoToNextState(message msg, int index) {
		//Simplification comings from the fact that only one input port is assumed!
		IdentifiedEvent event = new IdentifiedEvent(Sender.externalSource, "-NOT DEFINED-");
		EventContent eventContent = (EventContent)msg.getValOnPort(inputPortName,index);
		
		// Receivers are resolved from the content before the content is stored, so routing depends
		// only on what getReceiversFor returns for this content.
		event.setReceiverID(getReceiversFor(eventContent));
		event.setEventContent(eventContent);
		// This sets the sender id to 0 whatever was passed to the constructor.
		event.setFromExternalSource();
		// Storing the event in e is what makes deltext queue it for out(), and a sigma of 0 asks
		// for an immediate internal transition.
		e = event;
		phase = "translating";
		sigma = 0;
		System.out.println("Input event type id=" + event.getHighLevelType() + " sent from EXTERNAL SOURCE"	+ " to nodes { " + event.getReceiverIDAsStringList() + " }");
    }
	
	/**
	 * Input translation function name.
	 * 
	 * @param name
	 *            of the input translation function.
	 */
	public void setName(String name) {
		// The name is wrapped as "Tin - (name)" and then uppercased by setFunctionName.
		this.setFunctionName("Tin - (" + name + ")");
	}
	
}
