package melnetia.implementation.tracker.models;

import java.util.LinkedList;

import melnetia.implementation.miscellaneous.Receiver;
import melnetia.implementation.tracker.entities.Event;
import melnetia.implementation.tracker.entities.InputPort;
import melnetia.implementation.tracker.entities.OutputPort;
import melnetia.implementation.tracker.enums.TypeEvent;

public class RoutingModelTracker {
	String name;
	int id;
	EssentialModelInstanceTracker essentialModel;
	InputPort inputPort;
	OutputPort outputPort;
	NetworkModelTracker network;
	double clock;
	LinkedList<Event> sentEvents = new LinkedList<Event>();
	
	public RoutingModelTracker(String name, int id, EssentialModelInstanceTracker essentialModel){
		this.name=name;
		this.id=id;
		this.essentialModel=essentialModel;
		inputPort=new InputPort(name+":input");
		outputPort=new OutputPort(name+":output");
	}
	
	public void updateClock(double e){
		clock+=e;
	}
	
	/* Un evento por receptor; los id que no nombran un modelo de la red no se registran. */
	public void sendingOutputEvent(int senderID, String highLevelType, int[] receiversID){
		for (int receiverID : receiversID){
			if (receiverID == Receiver.externalSource){
				// La salida de la red (Tout) deja salir todo evento dirigido a ella:
				sentEvents.add(new Event(TypeEvent.External, clock, highLevelType, outputPort.getName(), network.externalOutputPort.getName(), true));
				continue;
			}
			RoutingModelTracker receiver=network.getRoutingModelTracker(receiverID);
			if (receiver != null)
				sentEvents.add(new Event(TypeEvent.Internal, clock, highLevelType, outputPort.getName(), receiver.inputPort.getName(), false));
		}
	}
	
	/* Marca como aceptado el evento mas antiguo de ese tipo que el emisor envio a este modelo. */
	public void acceptingInputEvent(int senderID, String highLevelType){
		if (senderID == 0){ // Entrada de la red (IdentifiedEvent.setFromExternalSource).
			network.inputEvents.add(new Event(TypeEvent.External, clock, highLevelType, network.externalInputPort.getName(), inputPort.getName(), true));
			return;
		}
		RoutingModelTracker sender=network.getRoutingModelTracker(senderID);
		if (sender != null){
			for (Event event : sender.sentEvents){
				if (event.isPendingFor(highLevelType, inputPort)){
					event.accept();
					return;
				}
			}
		}
	}
	
	public void showData(){
		System.out.println("- ROUTING MODEL: "+name+" | ID: "+id+" | ESSENTIAL MODEL: "+essentialModel.getName());
		for (Event event : sentEvents)
			event.showData();
	}
}
