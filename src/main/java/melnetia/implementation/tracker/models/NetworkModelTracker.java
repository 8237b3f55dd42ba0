/*
 * Gathers tracking data for one network: its external ports, the routing model trackers added to
 * it, an input and an output coupling for each of them, and events that came in through the
 * network input. Routing model trackers look each other up by id here, and showData prints all of
 * it.
 */
package melnetia.implementation.tracker.models;

import java.util.LinkedList;

import melnetia.implementation.miscellaneous.PrintFormat;
import melnetia.implementation.tracker.entities.Event;
import melnetia.implementation.tracker.entities.ExternalCoupling;
import melnetia.implementation.tracker.entities.ExternalInputCoupling;
import melnetia.implementation.tracker.entities.ExternalInputPort;
import melnetia.implementation.tracker.entities.ExternalOutputCoupling;
import melnetia.implementation.tracker.entities.ExternalOutputPort;

public class NetworkModelTracker {
	String name;
	ExternalInputPort externalInputPort;
	ExternalOutputPort externalOutputPort;
	LinkedList<ExternalCoupling> couplings = new LinkedList<ExternalCoupling>();
	LinkedList<RoutingModelTracker> routingModels = new LinkedList<RoutingModelTracker>();
	LinkedList<Event> inputEvents = new LinkedList<Event>();
	
	public NetworkModelTracker(String name){
		this.name=name;
		// Port names are the network name plus a suffix, so "line" gives "line:input" and
		// "line:output".
		externalInputPort=new ExternalInputPort(name+":input");
		externalOutputPort=new ExternalOutputPort(name+":output");
	}
	
	public void addRoutingModelTracker(RoutingModelTracker tracker){
		routingModels.add(tracker);
		// Sets the back-reference that routing trackers use to reach sibling trackers and the
		// external ports.
		tracker.network=this;
		couplings.add(new ExternalInputCoupling(tracker.inputPort, externalInputPort));
		couplings.add(new ExternalOutputCoupling(tracker.outputPort, externalOutputPort));
	}
	
	/**
	 * The first tracker with that id wins; null when none matches, which callers skip.
	 */
	RoutingModelTracker getRoutingModelTracker(int id){
		for (RoutingModelTracker tracker : routingModels){
			if (tracker.id == id)
				return tracker;
		}
		return null;
	}
	
	public void showData(){
		PrintFormat.showLine();
		System.out.println("NETWORK MODEL: "+name);
		System.out.println("- EXTERNAL COUPLINGS:");
		for (ExternalCoupling coupling : couplings)
			coupling.showData();
		System.out.println("- EVENTS FROM THE NETWORK INPUT:");
		for (Event event : inputEvents)
			event.showData();
		for (RoutingModelTracker tracker : routingModels)
			tracker.showData();
		PrintFormat.showLine();
	}
}
