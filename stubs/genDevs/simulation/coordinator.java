package genDevs.simulation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import GenCol.entity;
import genDevs.modeling.content;
import genDevs.modeling.message;
import simView.ViewableAtomic;
import simView.ViewableDigraph;

/**
 * Stand-in for DEVSJAVA's genDevs.simulation.coordinator: runs a digraph of
 * atomic models by the DEVS rules. Each model's next event is its last event time
 * plus its sigma; at each step the outputs of the imminent models follow the
 * couplings, imminent models run deltint() (then deltext(0, x) when they also
 * receive input) and the other receivers run deltext with their elapsed time.
 */
public class coordinator {
	private final ViewableDigraph model;
	private final Map<ViewableAtomic, Double> lastEventTime = new HashMap<>();
	private double time;

	public coordinator(ViewableDigraph model) {
		this.model = model;
	}

	public void initialize() {
		time = 0;
		for (ViewableAtomic atomic : model.getModels()) {
			atomic.initialize();
			lastEventTime.put(atomic, 0.0);
		}
	}

	/** Puts value on the top model's port e time units after the current time. */
	public void simInject(double e, String port, entity value) {
		double injectionTime = time + e;
		while (nextEventTime() < injectionTime) {
			step(nextEventTime(), null);
		}
		message x = new message();
		x.add(new content(port, value));
		step(injectionTime, x);
	}

	/** Runs n steps, or until no model has an event scheduled. */
	public void simulate(int n) {
		for (int i = 0; i < n && nextEventTime() < ViewableAtomic.INFINITY; i++) {
			step(nextEventTime(), null);
		}
	}

	private double nextEventTime() {
		double next = ViewableAtomic.INFINITY;
		for (ViewableAtomic atomic : model.getModels()) {
			next = Math.min(next, lastEventTime.get(atomic) + atomic.ta());
		}
		return next;
	}

	private void step(double t, message input) {
		Map<ViewableAtomic, message> inputs = new LinkedHashMap<>();
		Set<ViewableAtomic> imminents = new HashSet<>();
		for (ViewableAtomic atomic : model.getModels()) {
			if (lastEventTime.get(atomic) + atomic.ta() == t) {
				imminents.add(atomic);
				model.route(atomic, atomic.out(), inputs);
			}
		}
		if (input != null) {
			model.route(model, input, inputs);
		}
		for (ViewableAtomic atomic : model.getModels()) {
			message x = inputs.get(atomic);
			if (imminents.contains(atomic)) {
				atomic.deltint();
				if (x != null) {
					atomic.deltext(0, x);
				}
			} else if (x != null) {
				atomic.deltext(t - lastEventTime.get(atomic), x);
			} else {
				continue;
			}
			lastEventTime.put(atomic, t);
		}
		time = t;
	}
}
