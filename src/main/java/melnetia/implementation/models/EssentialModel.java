/*
 * Abstract base for models with named input and output ports. The constructor decorates the name,
 * stores the port arrays, validates them and then creates a tracker under the decorated name.
 * Validation checks for repeats within each list and for overlap between the two lists. A
 * validation failure is not thrown to the caller: a message is appended and every message is
 * printed, so construction still finishes. Port lookups by index throw UndefinedPortException or
 * EmptyPortException, and subclasses supply the transition, output and new-state functions.
 */
package melnetia.implementation.models;

import java.util.Objects;

import melnetia.implementation.exceptions.DuplicatedPortInListException;
import melnetia.implementation.exceptions.EmptyPortException;
import melnetia.implementation.exceptions.MultiplePortDefinitionException;
import melnetia.implementation.exceptions.RoutedDEVSException;
import melnetia.implementation.exceptions.UndefinedPortException;
import melnetia.implementation.models.elements.Output;
import melnetia.implementation.models.elements.State;
import melnetia.implementation.models.events.EventContent;
import melnetia.implementation.tracker.models.EssentialModelInstanceTracker;

public abstract class EssentialModel {
	
	// Atributos:
	protected String name;
	protected String[] inputPortsID; // El nombre de los puertos son 'Strings'
	protected String[] outputPortsID; // El nombre de los puertos son 'Strings'
	
	private EssentialModelInstanceTracker tracker;
	
	public EssentialModel (String name, String[] inputPortsID, String[] outputPortsID) {
		super();
		// For example, "queue" becomes "QUEUE(EM)"; exception messages, the tracker and getName
		// all use this decorated form.
		this.name = new StringBuffer(name.toUpperCase()).append("(EM)").toString();
		// The arrays are stored by reference; null means the model has no ports of that kind,
		// which the lookup and display methods check.
		this.inputPortsID = inputPortsID;
		this.outputPortsID = outputPortsID;
		
		// Validation runs before the tracker is created, and because it prints instead of
		// throwing, a model with duplicated ports is still built.
		this.validatePortsID(); // (EM)
		this.tracker = new EssentialModelInstanceTracker(this.name);
	}
	
	/**
	 * A null state prints only the name and the ports; a non-null state also prints its own
	 * definition.
	 */
	public void showSpecification (State state) {
		System.out.println("ESSENTIAL MODEL");
		this.showName();
		this.showInputPortNames();
		this.showOutputPortNames();
		
		// Se verifica que se halla pasado por parametro un estado:
		if (state != null) {
			state.showDefinition();
		}
	}
	
	// Metodos:
	public final String getInputPort (int portNumber) throws UndefinedPortException, EmptyPortException {
		// If the array is non-null and portNumber is past its end, UndefinedPortException is
		// thrown; if the array is null, EmptyPortException is thrown whatever portNumber is.
		if (this.inputPortsID != null && portNumber < this.inputPortsID.length) {
			return this.inputPortsID[portNumber];
		} else if (this.inputPortsID != null) {
			throw new UndefinedPortException(this.getClass().getName(), this.name, "getInputPort()");
		} else {
			throw new EmptyPortException(this.getClass().getName(), this.name, "getInputPort()");
		}
	}
	
	/**
	 * Applies the same rule as getInputPort to the output array.
	 */
	public final String getOutputPort (int portNumber) throws UndefinedPortException, EmptyPortException {
		if (this.outputPortsID != null && portNumber < this.outputPortsID.length) {
			return this.outputPortsID[portNumber];
		} else if (this.outputPortsID != null) {
			throw new UndefinedPortException(this.getClass().getName(), this.name, "getOutputPort()");
		} else {
			throw new EmptyPortException(this.getClass().getName(), this.name, "getOutputPort()");
		}
	}
	
	public final boolean containsInputPorts () {
		if (this.inputPortsID != null) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * A null input array has no length, so callers check containsInputPorts first.
	 */
	public final int getInputPortsNumber () {
		return this.inputPortsID.length;
	}
	
	public final boolean containsOutputPorts () {
		if (this.outputPortsID != null) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * A null output array has no length, so callers check containsOutputPorts first.
	 */
	public final int getOutputPortsNumber () {
		return this.outputPortsID.length;
	}
	
	public String getName () {
		return this.name;
	}
	
	private void showName () {
		System.out.println(new StringBuffer("- NAME: ").append(this.name).toString());
	}
	
	private void showInputPortNames () {
		// Si existen puertos de entrada se muestran:
		if (this.inputPortsID != null) {
			int size = this.inputPortsID.length;
			for (int index = 0; index < size; index++) {
				System.out.println(new StringBuffer("- INPUT PORT Nº").append(index).append(": ").append(this.inputPortsID[index]).toString());
			}
		} else {
			System.out.println("- 0 INPUT PORTS");
		}
	}
	
	private void showOutputPortNames () {
		// Si existen puertos de salida se muestran:
		if (this.outputPortsID != null) {
			int size = this.outputPortsID.length;
			for (int index = 0; index < size; index++) {
				System.out.println(new StringBuffer("- OUTPUT PORT Nº").append(index).append(": ").append(this.outputPortsID[index]).toString());
			}
		} else {
			System.out.println("- 0 OUTPUT PORTS");
		}
	}
	
	/**
	 * The first failing check stops the remaining ones, because each check throws on its first
	 * conflict.
	 */
	private void validatePortsID () {
		try {
			// Se verifica que los puertos no se repitan en las listas:
			if (this.inputPortsID != null) {
				this.validateInputPortList();
			}

			if (this.outputPortsID != null) {
				this.validateOutputPortList();
			}

			// Se verifica que los puertos no se encuentren definidos simultaneamente en cada una de las listas:
			if (this.inputPortsID != null && this.outputPortsID != null) {
				this.validateIOPortsLists();
			}
		} catch (RoutedDEVSException exception) {
			exception.addMessage(this.getClass().getName(), this.name, "The validatePortsID() method could not be executed.");
			exception.showMessages();
		}
	}
	
	private void validateInputPortList () throws DuplicatedPortInListException {
		int size = this.inputPortsID.length;
		
		for (int index = 0; index < size; index++) {
			String port = this.inputPortsID[index];
			
			// The search starts after the current entry, so each pair is compared once; for
			// ["a","b","a"], index 0 scans positions 1 to 2 and finds "a" at 2.
			if (this.isDuplicated(port, index+1, this.inputPortsID) == true) {
				throw new DuplicatedPortInListException(this.getClass().getName(), this.name, "validateInputPortList()");
			}
		}
	}
	
	private void validateOutputPortList () throws DuplicatedPortInListException {
		int size = this.outputPortsID.length;
		
		for (int index = 0; index < size; index++) {
			String port = this.outputPortsID[index];
			
			if (this.isDuplicated(port, index+1, this.outputPortsID) == true) {
				throw new DuplicatedPortInListException(this.getClass().getName(), this.name, "validateOutputPortList()");
			}
		}
	}
	
	private void validateIOPortsLists () throws MultiplePortDefinitionException {
		int sizeInput = this.inputPortsID.length;
		int sizeOutput = this.outputPortsID.length;
		
		for (int indexInput = 0; indexInput < sizeInput; indexInput++) {
			String inputPort = this.inputPortsID[indexInput];
			
			for (int indexOutput = 0; indexOutput < sizeOutput; indexOutput++) {
				// Objects.equals treats two null entries as equal and does not throw on null.
				if (Objects.equals(inputPort, this.outputPortsID[indexOutput])) {
					throw new MultiplePortDefinitionException(this.getClass().getName(), this.name, "validateIOPortsLists()");
				}
			}
		}
	}
	
	/**
	 * Scans list from index to the end and stops at the first entry equal to port; an index at or
	 * past the end returns false.
	 */
	private boolean isDuplicated (String port, int index, String[] list) {
		boolean duplicated = false;
		int size = list.length;
		int position = index;
		
		// Se recorre la lista de puertos en busca de repetidos:
		while ((position < size) && (duplicated == false)) {
			if (Objects.equals(list[position], port)) {
				duplicated = true;
			} else {
				position++;
			}
		}
		
		return duplicated;
	}
	
	// Metodos:
	protected abstract State externalTransitionFunction (State state, double elapsedTime, int port, EventContent eventContent) throws UndefinedPortException, EmptyPortException;
	
	/**
	 * Subclasses implement these functions, and this class never calls them itself.
	 */
	protected abstract State internalTransitionFunction (State state);
	
	protected abstract Output outputFunction (State state) throws UndefinedPortException, EmptyPortException;
	
	protected abstract State getNewState();
	
	// Metodos de seguimiento:
	public EssentialModelInstanceTracker getTracker() {
		// Returns the tracker that the constructor built after validation, named with the
		// decorated model name.
		return this.tracker;
	}
	
}
