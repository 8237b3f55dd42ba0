package melnetia.implementation.models;

import java.util.Objects;

import melnetia.implementation.exceptions.DuplicatedPortInListException;
import melnetia.implementation.exceptions.EmptyPortException;
import melnetia.implementation.exceptions.MultiplePortDefinitionException;
import melnetia.implementation.exceptions.RoutedDEVSException;
import melnetia.implementation.exceptions.UndefinedModelException;
import melnetia.implementation.exceptions.UndefinedPortException;
import melnetia.implementation.models.elements.couplings.EIC;
import melnetia.implementation.models.elements.couplings.EOC;
import melnetia.implementation.models.elements.couplings.IC;
import melnetia.implementation.models.elements.functions.InputTranslationFunction;
import melnetia.implementation.models.elements.functions.OutputTranslationFunction;
import melnetia.implementation.tracker.models.NetworkModelTracker;

import simView.ViewableDigraph;

/**
 * DEVS coupled model built from routing models plus the Tin and Tout translation components.
 * External input flows network "input" → Tin → routing models. Output flows routing models → Tout
 * → network "output".
 */
public class NetworkModel extends ViewableDigraph {
	
	// Atributos:
	protected String[] inputPortsID;
	protected String[] outputPortsID;
	
	protected RoutingModel[] R;
	
	protected EIC[] eic;
	protected EOC[] eoc;
	protected IC[] ic;
	
	protected InputTranslationFunction Tin;
	protected OutputTranslationFunction Tout;
	
	private NetworkModelTracker tracker;
	
	public NetworkModel (String name, String[] inputPortsID, String[] outputPortsID, RoutingModel[] R, EIC[] eic, EOC[] eoc, IC[] ic, InputTranslationFunction Tin) {
		// The superclass keeps the suffixed name, so this.name is, for example, "NET(NM)", and Tin
		// and Tout are named with it.
		super(new StringBuffer(name.toUpperCase()).append("(NM)").toString());
		
		// Any failure is printed and not rethrown. The model may then be left partly built, and
		// the tracker stays null.
		try {
			// Se procede a especificar la interfaz exterior del modelo de red, partiendo
			// de los puertos de entrada:
			this.inputPortsID = inputPortsID;
			
			if (this.inputPortsID != null) {
				int size = this.inputPortsID.length;
				for (int index = 0; index < size; index++) {
					this.addInport(this.inputPortsID[index]);
				}
			}
			
			// Ahora, se puede proceder a especificar la interfaz exterior del modelo de red, partiendo
			// de los puertos de salida:
			this.outputPortsID = outputPortsID;
			
			if (this.outputPortsID != null) {
				int size = this.outputPortsID.length;
				for (int index = 0; index < size; index++) {
					this.addOutport(this.outputPortsID[index]);
				}
			}
			
			// Se guarda la lista de modelos de encaminamiento (RM) que se utilizaran:
			this.R = R;
			
			// Se verifica que exista informacion de modelos de encaminamiento (RM) dentro de la red (NM):
			if (this.R != null) {
				int size = this.R.length;
				for (int index = 0; index < size; index++) {
					this.add(this.R[index]);
				}
			}
			
			// Se agrega el modelo de las funciones ZIN y ZOUT:
			Tin.setName(this.name);
			// Tin and Tout must be set before makeExternalCouplings, which couples every EIC and
			// EOC through them.
			this.Tin = Tin;
			
			this.Tout = new OutputTranslationFunction(this.name);
				
			// Components are registered before any coupling refers to them.
			this.add(this.getZIn());
			this.add(this.getZOut());
			
			// Se asigna el array de EIC, EOC e IC:
			this.eic = eic;
			this.eoc = eoc;
			this.ic = ic;
			
			/* Se verifica si existen los acoplamientos (no es necesario que existan todos los tipos al
			 * tiempo en una red), primero los acoplamientos externos y luego si existen los internos:
			 */
			this.makeExternalCouplings();
			if (this.ic != null) {
				this.makeInternalCouplings();
			}
			
			// Runs only when every coupling succeeded.
			this.validatePortsID();
			
			this.createTracker();
			
		} catch (RoutedDEVSException exception) {
			exception.addMessage(this.getClass().getName(), this.name, "The model could not be created.");
			exception.showMessages();
		}
	}
	
	// Metodos:
	public final InputTranslationFunction getZIn () {
		return this.Tin;
	}
	
	public final OutputTranslationFunction getZOut () {
		return this.Tout;
	}
	
	public final String getInputPort (int portNumber) throws UndefinedPortException, EmptyPortException {
		if (this.inputPortsID != null && portNumber < this.inputPortsID.length) {
			return this.inputPortsID[portNumber];
		} else if (this.inputPortsID != null) {
			throw new UndefinedPortException(this.getClass().getName(), this.name, "getInputPort()");
		} else {
			throw new EmptyPortException(this.getClass().getName(), this.name, "getInputPort()");
		}
	}
	
	public final String getOutputPort (int portNumber) throws UndefinedPortException, EmptyPortException {
		if (this.outputPortsID != null && portNumber < this.outputPortsID.length) {
			return this.outputPortsID[portNumber];
		} else if (this.outputPortsID != null) {
			throw new UndefinedPortException(this.getClass().getName(), this.name, "getOutputPort()");
		} else {
			throw new EmptyPortException(this.getClass().getName(), this.name, "getOutputPort()");
		}
	}
	
	// Metodos de seguimiento:
	public NetworkModelTracker getTracker() {
		return this.tracker;
	}
	
	/**
	 * UndefinedModelException is not caught here, so it propagates without an extra message from
	 * this level.
	 */
	private void makeExternalCouplings () throws UndefinedPortException, EmptyPortException, UndefinedModelException {
		try {
			// Se verifica si existen los acoplamientos EIC y EOC:
			if (this.eic != null) {
				this.makeInputCouplings();
			}
			
			if (this.eoc != null) {
				this.makeOutputCoupligs();
			}
		} catch (UndefinedPortException exception) {
			exception.addMessage(this.getClass().getName(), this.name, "The makeExternalCouplings() method could not be executed.");
			throw exception;
		} catch (EmptyPortException exception) {
			exception.addMessage(this.getClass().getName(), this.name, "The makeExternalCouplings() method could not be executed.");
			throw exception;
		}
	}
	
	private void makeInternalCouplings () throws UndefinedPortException, EmptyPortException, UndefinedModelException {
		try {
			// Se recorre el array de conexiones IC para agregar las conexiones al digraph del modelo de red:
			int size = this.ic.length;
			for (int index = 0; index < size; index++) {
				IC c = this.ic[index];
				
				// Se encuentra el modelo de encaminamiento (RM) de salida:
				RoutingModel model1 = this.findRoutingModel(c.getOutputModelID());
				
				if (model1 != null) {
					// Se encuentra el modelo de encaminamiento (RM) de entrada:
					RoutingModel model2 = this.findRoutingModel(c.getInputModelID());
					if (model2 != null) {
						// Se realiza el acoplamiento usando los RM y los ID de los puertos dados en IC:
						this.addCoupling(model1, model1.getOutputPort(c.getOutputPortID()), model2, model2.getInputPort(c.getInputPortID()));
					} else {
						throw new UndefinedModelException(this.getClass().getName(), this.name, "makeInternalCouplings()");
					}
				} else {
					throw new UndefinedModelException(this.getClass().getName(), this.name, "makeInternalCouplings()");
				}
			}
		} catch (UndefinedPortException exception) {
			exception.addMessage(this.getClass().getName(), this.name, "The makeInternalCouplings() method could not be executed.");
			throw exception;
		} catch (EmptyPortException exception) {
			exception.addMessage(this.getClass().getName(), this.name, "The makeInternalCouplings() method could not be executed.");
			throw exception;
		}
	}
	
	private void makeInputCouplings () throws UndefinedPortException, EmptyPortException, UndefinedModelException {
		try {
			// Se recorre el array de conexiones EIC para agregar las conexiones al digraph del modelo de red:
			int size = this.eic.length;
			for (int index = 0; index < size; index++) {
				EIC c = this.eic[index];
				
				// Se encuentra el modelo de encaminamiento (RM) de entrada:
				RoutingModel modelA = this.findRoutingModel(c.getInternalModelID());
				if (modelA != null) {
					// Se realiza el acoplamiento usando los RM y los ID de los puertos dados en EIC:
					this.addCoupling(this.Tin, this.Tin.getOutputPortName(), modelA, modelA.getInputPort(c.getInternalModelPortID()));
				} else {
					throw new UndefinedModelException(this.getClass().getName(), this.name, "makeInputCouplings()");
				}
			}
			
			// Se realiza el acoplamiento de este modelo de red con la funcion de entrada Tin:
			// this (usado por super) es el modelo que se usa como padre:
			this.addCoupling(this, "input", this.Tin, this.Tin.getInputPortName());
		} catch (UndefinedPortException exception) {
			exception.addMessage(this.getClass().getName(), this.name, "The makeInputCouplings() method could not be executed.");
			throw exception;
		} catch (EmptyPortException exception) {
			exception.addMessage(this.getClass().getName(), this.name, "The makeInputCouplings() method could not be executed.");
			throw exception;
		}
	}
	
	private void makeOutputCoupligs () throws UndefinedPortException, EmptyPortException, UndefinedModelException {
		try {
			// Se recorre el array de conexiones EOC para agregar las conexiones al digraph del modelo de red:
			int size = this.eoc.length;
			for (int index = 0; index < size; index++) {
				EOC c = this.eoc[index];
				
				// Se encuentra el modelo de encaminamiento (RM) de salida:
				RoutingModel modelA = this.findRoutingModel(c.getInternalModelID());
				if (modelA != null) {
					// Se realiza el acoplamiento usando los RM y los ID de los puertos dados en EOC:
					this.addCoupling(modelA, modelA.getOutputPort(c.getInternalModelPortID()), Tout, Tout.getInputPortName());
				} else {
					throw new UndefinedModelException(this.getClass().getName(), this.name, "makeOutputCoupligs()");
				}
			}
			
			// Se realiza el acoplamiento de este modelo de red con la funcion de salida Tout:
			// this (usado por super) es el modelo que se usa como padre:
			this.addCoupling(Tout, Tout.getOutputPortName(), this, "output");
		} catch (UndefinedPortException exception) {
			exception.addMessage(this.getClass().getName(), this.name, "The makeOutputCoupligs() method could not be executed.");
			throw exception;
		} catch (EmptyPortException exception) {
			exception.addMessage(this.getClass().getName(), this.name, "The makeOutputCoupligs() method could not be executed.");
			throw exception;
		}
	}
	
	/**
	 * Returns the first routing model for which is(modelID) holds. Returns null when R is null or
	 * nothing matches. Entries of R must not be null.
	 */
	private RoutingModel findRoutingModel (int modelID) {
		RoutingModel modelA = null;
		
		// Se verifica que la red contenga modelos de encaminamiento:
		if (this.R != null) {
			int index = 0;
			int size = this.R.length;
			
			// Se busca el modelo que este identificado con el id modelID:
			while ((index < size) && (this.R[index].is(modelID) == false)) {
				index++;
			}
			
			// Se procede a verificar si se encontro el modelo dentro de la red:
			if (index != size) {
				modelA = this.R[index];
			}
		}
		
		return modelA;
	}
	
	private void validatePortsID() {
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
				if (Objects.equals(inputPort, this.outputPortsID[indexOutput])) {
					throw new MultiplePortDefinitionException(this.getClass().getName(), this.name, "validateIOPortsLists()");
				}
			}
		}
	}
	
	/**
	 * Scans list from index to the end and stops at the first match. For ["a","b","a"] and index
	 * 1, it finds "a" at position 2. Null entries match each other.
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
	
	/**
	 * Gathers each routing model's tracker, so every RoutingModel must have its own tracker ready
	 * by this point.
	 */
	private void createTracker() {
		this.tracker = new NetworkModelTracker(this.name);
		
		if (this.R != null) {
			int size = this.R.length;
			for (int index = 0; index < size; index++) {
				this.tracker.addRoutingModelTracker(this.R[index].getTracker());
			}
		}
	}
	
}
