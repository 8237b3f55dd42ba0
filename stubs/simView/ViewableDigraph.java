package simView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import GenCol.entity;
import genDevs.modeling.content;
import genDevs.modeling.message;

/**
 * Stand-in for DEVSJAVA's simView.ViewableDigraph (no viewer): a coupled model
 * of atomic models, whose couplings may start or end at the digraph itself.
 */
public class ViewableDigraph extends entity {
	private final List<ViewableAtomic> models = new ArrayList<>();
	private final List<Coupling> couplings = new ArrayList<>();

	private record Coupling(entity source, String sourcePort, entity destination, String destinationPort) {
	}

	public ViewableDigraph(String name) {
		super(name);
	}

	/** Ports are known by name through the couplings; the stand-in keeps no list of them. */
	public void addInport(String port) {
	}

	public void addOutport(String port) {
	}

	public void add(ViewableAtomic model) {
		models.add(model);
	}

	public void addCoupling(entity source, String sourcePort, entity destination, String destinationPort) {
		couplings.add(new Coupling(source, sourcePort, destination, destinationPort));
	}

	public List<ViewableAtomic> getModels() {
		return models;
	}

	/**
	 * Follows the couplings of every content that source emits and adds it, on the
	 * destination's port, to the destination's input. What reaches the digraph's own
	 * output ports leaves the top model.
	 */
	public void route(entity source, message m, Map<ViewableAtomic, message> inputs) {
		for (int i = 0; i < m.size(); i++) {
			content c = m.get(i);
			for (Coupling coupling : couplings) {
				if (coupling.source() == source && coupling.sourcePort().equals(c.getPort()) && coupling.destination() != this) {
					inputs.computeIfAbsent((ViewableAtomic) coupling.destination(), d -> new message())
							.add(new content(coupling.destinationPort(), c.getValue()));
				}
			}
		}
	}
}
