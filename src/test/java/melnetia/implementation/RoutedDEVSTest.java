/*
 * JUnit tests that build small networks of processor nodes, run them through the coordinator and
 * check what the models and the tracker print. Most checks capture System.out with printed() and
 * look for substrings, so errors that the code reports by printing, not by throwing, can still be
 * asserted. The helpers node, nodeTo, network and run fix a common shape: network input goes to
 * one chosen node, node 1 processes for 2.0 and every other node for 3.0, and each run ends by
 * showing the tracker.
 */
package melnetia.implementation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import genDevs.modeling.message;
import genDevs.simulation.coordinator;
import melnetia.example.Dispatcher;
import melnetia.example.Job;
import melnetia.example.PhaseRoute;
import melnetia.example.Processor;
import melnetia.example.ProcessorNode;
import melnetia.example.ProcessorState;
import melnetia.implementation.exceptions.EmptyPortException;
import melnetia.implementation.exceptions.RoutedDEVSException;
import melnetia.implementation.exceptions.UndefinedPortException;
import melnetia.implementation.exceptions.UndefinedRoutingFunctionException;
import melnetia.implementation.exceptions.UndefinedStateException;
import melnetia.implementation.miscellaneous.Receiver;
import melnetia.implementation.models.EssentialModel;
import melnetia.implementation.models.NetworkModel;
import melnetia.implementation.models.RoutingModel;
import melnetia.implementation.models.elements.Omega;
import melnetia.implementation.models.elements.Output;
import melnetia.implementation.models.elements.State;
import melnetia.implementation.models.elements.couplings.EIC;
import melnetia.implementation.models.elements.couplings.EOC;
import melnetia.implementation.models.elements.couplings.IC;
import melnetia.implementation.models.elements.functions.RoutingFunction;
import melnetia.implementation.models.elements.functions.RoutingFunctionElement;
import melnetia.implementation.models.events.Content;
import melnetia.implementation.models.events.EventContent;
import melnetia.implementation.models.events.IdentifiedEvent;

public class RoutedDEVSTest {

	@Test
	public void essentialModelPortsAreValidatedAndLookedUp() throws Throwable {
		// Repeated or shared port names do not throw; the constructor prints a message, so the
		// output is searched for it.
		assertTrue(printed(() -> model(new String[] {"a", "a"}, new String[] {"b"})).contains("validateInputPortList() method have repeated items"));
		assertTrue(printed(() -> model(new String[] {"a"}, new String[] {"a"})).contains("can't use the same identifiers"));
		// Processor declares only the input port "in", so index 1 is out of range.
		assertThrows(UndefinedPortException.class, () -> new Processor("p", 1.0).getInputPort(1));
		assertThrows(EmptyPortException.class, () -> model(null, null).getInputPort(0));
	}

	@Test
	public void routingFunctionGivesTheReceiversOfTheState() throws Throwable {
		// PhaseRoute compares states through ProcessorState.equals, which looks only at the phase,
		// so the sigma and job given here play no part.
		RoutingFunction function = new RoutingFunction(new RoutingFunctionElement[] {new PhaseRoute("passive", new int[] {}), new PhaseRoute("busy", new int[] {2, 3})});
		assertArrayEquals(new int[] {2, 3}, function.getReceivers(new ProcessorState("busy", 1.0, null)));
		// No element's phase is "broken", so the lookup finds no receivers for this state.
		assertThrows(UndefinedStateException.class, () -> function.getReceivers(new ProcessorState("broken", 1.0, null)));
		assertThrows(UndefinedRoutingFunctionException.class, () -> new Omega(1, new int[] {0}, null));
	}

	@Test
	public void injectedEventCrossesTheNetworkAtTheProcessingTimes() throws Throwable {
		// Timing trace: the job enters node 1 at t = 0 and leaves after 2.0 (t = 2, Internal to
		// node 2). Node 2 holds it 3.0 more and sends it out at t = 5 (External).
		NetworkModel network = network(new RoutingModel[] {node(1, new int[] {0}, 2), node(2, new int[] {1}, Receiver.externalSource)},
				new EIC[] {new EIC(0, 1, 0)}, new EOC[] {new EOC(2, 0, 0)}, new IC[] {new IC(1, 0, 2, 0)}, 1);
		String out = run(network, 0.0);
		assertTrue(out.contains("Event type id=JOB sent from node id=1 to nodes { 2 }"));
		assertTrue(out.contains("Output event type id=JOB sent to EXTERNAL DESTINATION"));
		assertTrue(out.contains("t = 2.0 | JOB | Internal"));
		assertTrue(out.contains("t = 5.0 | JOB | External"));
	}

	@Test
	public void routingModelTakesOnlyEventsForItFromItsSendersAndKeepsItsTimeWhenIgnoring() throws Throwable {
		// El nodo 2 no acepta al nodo 1 como emisor y el evento del nodo 1 no nombra al nodo 3:
		NetworkModel network = network(new RoutingModel[] {node(1, new int[] {0}, 2), node(2, new int[] {5}, 3), node(3, new int[] {1}, 2)},
				new EIC[] {new EIC(0, 1, 0)}, null, new IC[] {new IC(1, 0, 2, 0), new IC(1, 0, 3, 0)}, 1);
		// The delays are relative to the current time. The second job is injected at 0.0 + 1.0 =
		// 1.0, while node 1 is still busy until 2.0.
		String out = run(network, 0.0, 1.0);
		// split with limit -1 keeps trailing empty pieces, so the length minus one counts every
		// occurrence. Both injections are logged as accepted at node 1 even though the second is
		// ignored.
		assertEquals(2, out.split("accepted in node id=1 from node = 0", -1).length - 1);
		// Node 2 takes only sender 5, and node 1's route names only node 2, so neither node
		// accepts anything.
		assertFalse(out.contains("accepted in node id=2"));
		assertFalse(out.contains("accepted in node id=3"));
		// El segundo trabajo llega con el nodo 1 ocupado: lo ignora y su salida sigue en t = 2:
		assertEquals(1, out.split("sent from node id=1", -1).length - 1);
		assertTrue(out.contains("t = 2.0 | JOB | Internal"));
	}

	@Test
	public void couplingToAMissingRoutingModelIsReported() throws Throwable {
		// The IC points to node 7, which is not in the network. The constructor prints the error
		// instead of throwing, so the test captures its output.
		String out = printed(() -> network(new RoutingModel[] {node(1, new int[] {0}, 2)}, new EIC[] {new EIC(0, 1, 0)}, null, new IC[] {new IC(1, 0, 7, 0)}, 1));
		assertTrue(out.contains("The model was not found in the makeInternalCouplings() method."));
	}

	@Test
	public void translationFunctionsLetInAndOutOnlyTheNamedNodes() throws Throwable {
		// Tin envia solo al nodo 2, cuya salida va al nodo 1 y no a la salida de la red:
		NetworkModel network = network(new RoutingModel[] {node(1, new int[] {0}, Receiver.externalSource), node(2, new int[] {0}, 1)},
				new EIC[] {new EIC(0, 1, 0), new EIC(0, 2, 0)}, new EOC[] {new EOC(1, 0, 0), new EOC(2, 0, 0)}, null, 2);
		String out = run(network, 0.0);
		assertTrue(out.contains("accepted in node id=2 from node = 0"));
		assertFalse(out.contains("accepted in node id=1"));
		assertTrue(out.contains("Event type id=JOB sent from node id=2 to nodes { 1 }"));
		assertFalse(out.contains("EXTERNAL DESTINATION"));
		// Tout deja salir todos los eventos para la salida de la red que llegan juntos:
		message x = new message();
		for (int job = 1; job <= 2; job++) {
			IdentifiedEvent event = new IdentifiedEvent(1, "JOB");
			event.setReceiverID(new int[] {Receiver.externalSource});
			event.setEventContent(new Job(job));
			x.add(new Content("x", event));
		}
		// An elapsed time of 0 makes them arrive together. Tout must pass both, not just the
		// first.
		network.getZOut().deltext(0, x);
		assertEquals(2, network.getZOut().out().size());
	}

	@Test
	public void trackerTellsAcceptedEventsFromFilteredOnes() throws Throwable {
		// Node 1 sends to nodes 2 and 3, but node 3 accepts only sender 9. Its copy stays in the
		// tracker as not accepted.
		NetworkModel network = network(new RoutingModel[] {nodeTo(1, new int[] {0}, new int[] {2, 3}), node(2, new int[] {1}, Receiver.externalSource), node(3, new int[] {9}, 2)},
				new EIC[] {new EIC(0, 1, 0)}, new EOC[] {new EOC(2, 0, 0)}, new IC[] {new IC(1, 0, 2, 0), new IC(1, 0, 3, 0)}, 1);
		String out = run(network, 0.0);
		// The injected job's tracker line shows -NOT DEFINED- as its type, while the events sent
		// by nodes show JOB.
		assertTrue(out.contains("t = 0.0 | -NOT DEFINED- | External | LINE(NM):input ---> NODE1 - RM Id: 1 - PROCESSOR(EM):input | accepted"));
		assertTrue(out.contains("t = 2.0 | JOB | Internal | NODE1 - RM Id: 1 - PROCESSOR(EM):output ---> NODE2 - RM Id: 2 - PROCESSOR(EM):input | accepted"));
		assertTrue(out.contains("t = 2.0 | JOB | Internal | NODE1 - RM Id: 1 - PROCESSOR(EM):output ---> NODE3 - RM Id: 3 - PROCESSOR(EM):input | not accepted"));
		assertTrue(out.contains("t = 5.0 | JOB | External | NODE2 - RM Id: 2 - PROCESSOR(EM):output ---> LINE(NM):output | accepted"));
	}

	@Test
	public void errorsAreShownLastMessageFirstAndOutReportsAMissingState() throws Throwable {
		// Messages added later are printed first, so "second" must come before "first".
		RoutedDEVSException exception = new RoutedDEVSException("Model", "m", "first");
		exception.addMessage("Model", "m", "second");
		String out = printed(exception::showMessages);
		assertTrue(out.indexOf("second") < out.indexOf("first"));

		// The only route is for phase "passive", but the node emits while "busy". getReceivers
		// finds no state, and the failure is printed, not thrown out of run.
		RoutingModel node = new ProcessorNode("node", new Omega(1, new int[] {0}, new RoutingFunction(new RoutingFunctionElement[] {new PhaseRoute("passive", new int[] {2})})), new Processor("processor", 2.0));
		out = run(network(new RoutingModel[] {node}, new EIC[] {new EIC(0, 1, 0)}, null, null, 1), 0.0);
		assertTrue(out.contains("The state was not found in the getReceivers() method."));
		assertTrue(out.contains("The out() method could not be executed."));
	}

	private static RoutingModel node(int id, int[] senders, int receiver) throws Exception {
		// Shorthand for a node with a single receiver.
		return nodeTo(id, senders, new int[] {receiver});
	}

	private static RoutingModel nodeTo(int id, int[] senders, int[] receivers) throws Exception {
		RoutingFunction function = new RoutingFunction(new RoutingFunctionElement[] {new PhaseRoute("busy", receivers)});
		// The timings asserted above (2.0, then 5.0) depend on these processing times.
		return new ProcessorNode("node" + id, new Omega(id, senders, function), new Processor("processor", id == 1 ? 2.0 : 3.0));
	}

	private static NetworkModel network(RoutingModel[] models, EIC[] eic, EOC[] eoc, IC[] ic, int firstNode) {
		// Every injected job goes only to firstNode, whatever EICs are given.
		return new NetworkModel("line", new String[] {"input"}, new String[] {"output"}, models, eic, eoc, ic, new Dispatcher(new int[] {firstNode}));
	}

	/** Injects one job at each time (after the previous one), runs the network and shows its tracker. */
	private static String run(NetworkModel network, double... injectionDelays) throws Throwable {
		return printed(() -> {
			coordinator simulator = new coordinator(network);
			simulator.initialize();
			for (double delay : injectionDelays) {
				// Every injection is the same Job(1); the tests count log lines, not job numbers.
				simulator.simInject(delay, "input", new Job(1));
			}
			// At most 50 steps. The loop also stops once no model has a finite next event.
			simulator.simulate(50);
			network.getTracker().showData();
		});
	}

	private static EssentialModel model(String[] inputPorts, String[] outputPorts) {
		// An anonymous model with no behaviour, used only to reach the port checks in the
		// EssentialModel constructor.
		return new EssentialModel("model", inputPorts, outputPorts) {
			protected State externalTransitionFunction(State state, double elapsedTime, int port, EventContent eventContent) {
				return null;
			}
			protected State internalTransitionFunction(State state) {
				return null;
			}
			protected Output outputFunction(State state) {
				return null;
			}
			protected State getNewState() {
				return null;
			}
		};
	}

	private static String printed(ThrowingRunnable code) throws Throwable {
		PrintStream console = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush is on, so each println reaches the buffer before it is read.
		System.setOut(new PrintStream(buffer, true));
		try {
			code.run();
		} finally {
			System.setOut(console);
		}
		return buffer.toString();
	}
}
