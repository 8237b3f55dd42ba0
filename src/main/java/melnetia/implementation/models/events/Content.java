package melnetia.implementation.models.events;

import genDevs.modeling.content;

/**
 * Represent the events to be exchanged among the components of the models. It
 * use the identified events as value.
 * 
 */
public final class Content extends content {

	/**
	 * The port name and the identified event become this content's port and value.
	 */
	public Content(String outputPortName, IdentifiedEvent event) {
		super(outputPortName, event);
	}
}
