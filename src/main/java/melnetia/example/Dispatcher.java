package melnetia.example;

import melnetia.implementation.models.elements.functions.InputTranslationFunction;
import melnetia.implementation.models.events.EventContent;

/**
 * Funcion de traduccion de entrada: envia cada trabajo externo a los nodos dados.
 */
public class Dispatcher extends InputTranslationFunction {
	
	// Atributos:
	protected int[] receiversID;
	
	public Dispatcher (int[] receiversID) {
		this.receiversID = receiversID;
	}
	
	public int[] getReceiversFor (EventContent event) {
		return this.receiversID;
	}
	
}
