package melnetia.implementation.models.elements.functions;

import java.util.ArrayList;

import GenCol.entity;

import genDevs.modeling.message;

import simView.ViewableAtomic;

/**
 * A translation function specifies the input or output ports associated to it
 * (as it is an ViewableAtomic). It also translate the input events into input
 * messages (or output message into output events) and discriminate such
 * translation through the input (or output) ports.
 * <p>
 * The input port and output port associated to the translation function
 * can be only one and both are named as "x" and "y" respectively.
 * 
 */
public abstract class TranslationFunction extends ViewableAtomic {
	protected entity e;
	/**
	 * These are the translations gathered during external transitions. out() emits them together,
	 * and initialize and deltint clear them.
	 */
	private final ArrayList<entity> translated = new ArrayList<entity>();
	protected String inputPortName;
	protected String outputPortName;
	
	public TranslationFunction(){
		inputPortName = "x";
		outputPortName = "y";
		addInport(inputPortName);
		addOutport(outputPortName);
	}
	
	public TranslationFunction(String name){
		// The name is uppercased here, as in setFunctionName.
		super(name.toUpperCase());
		inputPortName = "x";
		outputPortName = "y";
		
		addInport(inputPortName);
		addOutport(outputPortName);
	}

	public final String getInputPortName(){
		return inputPortName;
	}
	
	public final void setFunctionName(String name){
		this.name = name.toUpperCase();
	}
	
	public final String getOutputPortName(){
		return outputPortName;
	}
	
	public final void initialize() {
		sigma = INFINITY;
		phase = "waiting";
		translated.clear();
	}
	
	/**
	 * This runs after out() has emitted the batch, so the list is emptied and the model waits
	 * passively for input.
	 */
	public final void deltint(){
		sigma = INFINITY;
		phase = "waiting";
		translated.clear();
		holdIn(phase,sigma);
	}
	
	public final message out() {
		message m = new message();
		for (entity event : translated)
			m.add(makeContent(outputPortName, event));
		return m;
	}
	
	/**
	 * Continue reduces sigma by the elapsed time before any translation may set a new one.
	 */
	public final void deltext(double e, message x) {
		Continue(e);
		for(int i=0; i < x.size();i++){
			if (messageOnPort(x, inputPortName, i)){
				// e is reset first so a translation that yields nothing is not mistaken for the
				// previous result.
				this.e = null;
				translateAndGoToNextState(x,i);
				if (this.e != null)
					translated.add(this.e);
				// This applies the phase and sigma left by the subclass, or reapplies the current
				// ones if it changed nothing.
				holdIn(phase,sigma);
			}
		}
	}
	
	protected abstract void translateAndGoToNextState(message x,int i);
}
