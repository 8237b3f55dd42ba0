package genDevs.modeling;

import GenCol.entity;

/**
 * Stand-in for DEVSJAVA's genDevs.modeling.content: a value on a port.
 */
public class content {
	private final String port;
	private final entity value;

	public content(String port, entity value) {
		this.port = port;
		this.value = value;
	}

	public String getPort() {
		return port;
	}

	public entity getValue() {
		return value;
	}
}
