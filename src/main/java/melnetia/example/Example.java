package melnetia.example;

import genDevs.simulation.coordinator;

import melnetia.implementation.exceptions.RoutedDEVSException;
import melnetia.implementation.miscellaneous.Receiver;
import melnetia.implementation.models.NetworkModel;
import melnetia.implementation.models.RoutingModel;
import melnetia.implementation.models.elements.Omega;
import melnetia.implementation.models.elements.couplings.EIC;
import melnetia.implementation.models.elements.couplings.EOC;
import melnetia.implementation.models.elements.couplings.IC;
import melnetia.implementation.models.elements.functions.RoutingFunction;
import melnetia.implementation.models.elements.functions.RoutingFunctionElement;

/**
 * Una red de dos procesadores en linea: la entrada de la red lleva los trabajos al
 * nodo 1, que los pasa al nodo 2, que los envia a la salida de la red.
 */
public class Example {
	
	public static void main (String[] args) throws RoutedDEVSException {
		// Nodo 1: recibe de la entrada de la red (id 0) y envia al nodo 2:
		RoutingModel first = new ProcessorNode("first",
				new Omega(1, new int[] {0}, new RoutingFunction(new RoutingFunctionElement[] {new PhaseRoute("busy", new int[] {2})})),
				new Processor("processor", 2.0));
		// Nodo 2: recibe del nodo 1 y envia a la salida de la red:
		RoutingModel second = new ProcessorNode("second",
				new Omega(2, new int[] {1}, new RoutingFunction(new RoutingFunctionElement[] {new PhaseRoute("busy", new int[] {Receiver.externalSource})})),
				new Processor("processor", 3.0));
		
		NetworkModel network = new NetworkModel("line", new String[] {"input"}, new String[] {"output"}, new RoutingModel[] {first, second},
				new EIC[] {new EIC(0, 1, 0)}, new EOC[] {new EOC(2, 0, 0)}, new IC[] {new IC(1, 0, 2, 0)}, new Dispatcher(new int[] {1}));
		
		first.showModelSpecification();
		
		coordinator simulator = new coordinator(network);
		simulator.initialize();
		simulator.simInject(0.0, "input", new Job(1));
		simulator.simInject(1.0, "input", new Job(2)); // El nodo 1 esta ocupado hasta t = 2: lo ignora.
		simulator.simInject(5.0, "input", new Job(3));
		simulator.simulate(20);
		
		network.getTracker().showData();
	}
	
}
