/*
 * Turns an IdentifiedEvent arriving on port "x" back into its wrapped EventContent. It does so
 * only when the event is addressed to the external receiver, so that the inherited deltext queues
 * it for port "y".
 */
package melnetia.implementation.models.elements.functions;

import genDevs.modeling.message;

import melnetia.implementation.miscellaneous.Receiver;
import melnetia.implementation.models.events.IdentifiedEvent;

/**
 * @see InputTranslationFunction
 */
public final class OutputTranslationFunction extends TranslationFunction{
	public OutputTranslationFunction(String name){
		super ("Tout - (" + name + ")");
	}
	
	@Override
    public void translateAndGoToNextState(message msg, int index) {
		IdentifiedEvent event = (IdentifiedEvent) msg.getValOnPort(inputPortName,index);
		
		// Events not addressed externally leave e null, which deltext treats as nothing to emit.
		if( event.mustBeReceivedBy(Receiver.externalSource) ){
			e = event.getEventContent();
			phase = "translating";
			sigma = 0;
			System.out.println("Output event type id=" + event.getHighLevelType() + " sent to EXTERNAL DESTINATION");
		}
    }
}
