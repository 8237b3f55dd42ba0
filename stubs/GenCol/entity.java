package GenCol;

/**
 * Stand-in for DEVSJAVA's GenCol.entity (no registry serves DEVSJAVA): a named
 * object, the base of every model and of every value that the models exchange.
 */
public class entity {
	protected String name;

	public entity() {
	}

	public entity(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
