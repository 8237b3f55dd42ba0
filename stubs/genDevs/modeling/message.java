package genDevs.modeling;

import java.util.ArrayList;
import java.util.List;

import GenCol.entity;

/**
 * Stand-in for DEVSJAVA's genDevs.modeling.message: the bag of contents that a
 * model emits or receives at one time.
 */
public class message {
	private final List<content> contents = new ArrayList<>();

	public void add(content c) {
		contents.add(c);
	}

	public int size() {
		return contents.size();
	}

	public content get(int i) {
		return contents.get(i);
	}

	/** The value of the i-th content when it is on that port, else null. */
	public entity getValOnPort(String port, int i) {
		content c = contents.get(i);
		return c.getPort().equals(port) ? c.getValue() : null;
	}
}
