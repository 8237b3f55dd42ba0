package simView;

import GenCol.entity;
import genDevs.modeling.content;
import genDevs.modeling.message;

/**
 * Stand-in for DEVSJAVA's simView.ViewableAtomic (no viewer): an atomic DEVS
 * model with a phase and a time advance sigma, run by genDevs.simulation.coordinator.
 */
public class ViewableAtomic extends entity {
	public static final double INFINITY = Double.POSITIVE_INFINITY;

	protected String phase;
	protected double sigma;

	public ViewableAtomic() {
	}

	public ViewableAtomic(String name) {
		super(name);
	}

	/** Ports are known by name through the couplings; the stand-in keeps no list of them. */
	public void addInport(String port) {
	}

	public void addOutport(String port) {
	}

	public void holdIn(String phase, double sigma) {
		this.phase = phase;
		this.sigma = sigma;
	}

	public void Continue(double e) {
		sigma = sigma - e;
	}

	public boolean messageOnPort(message x, String port, int i) {
		return x.get(i).getPort().equals(port);
	}

	public content makeContent(String port, entity value) {
		return new content(port, value);
	}

	/** Time left until the next internal event. */
	public double ta() {
		return sigma;
	}

	public void initialize() {
		holdIn("passive", INFINITY);
	}

	public void deltext(double e, message x) {
		Continue(e);
	}

	public void deltint() {
		holdIn("passive", INFINITY);
	}

	public message out() {
		return new message();
	}
}
