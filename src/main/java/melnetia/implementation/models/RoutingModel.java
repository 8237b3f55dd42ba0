/*
 * Runs an essential model as a DEVS atomic model on a network node, and decides which incoming
 * events it may see. The constructor copies the essential model's input and output ports onto this
 * atomic model. deltext accepts only events that pass one of three restriction checks tied to the
 * Omega identity, and hands their content to the essential model's external transition. out wraps
 * the essential model's output in an IdentifiedEvent addressed by Omega's routing function. Every
 * new state goes through modifyState, which maps State.INFINITY onto the simulator's INFINITY and
 * reschedules the model with holdIn.
 */
package melnetia.implementation.models;

import genDevs.modeling.message;

import melnetia.implementation.exceptions.EmptyPortException;
import melnetia.implementation.exceptions.RoutedDEVSException;
import melnetia.implementation.exceptions.UndefinedPortException;
import melnetia.implementation.miscellaneous.PrintFormat;
import melnetia.implementation.models.elements.Omega;
import melnetia.implementation.models.elements.Output;
import melnetia.implementation.models.elements.State;
import melnetia.implementation.models.events.Content;
import melnetia.implementation.models.events.IdentifiedEvent;
import melnetia.implementation.tracker.models.RoutingModelTracker;

import simView.ViewableAtomic;

public abstract class RoutingModel extends ViewableAtomic
{
    //OBJECTS INSTANCES:
    //  For model components:
    private final Omega omega;
    private final EssentialModel essentialModel;
    //PROTECTED ATTRIBUTES:
    protected State state;
    /**
     * Elapsed time gathered over external events that led to no essential-model transition. It is
     * added to e for the next accepted event and reset to 0.0 after any accepted event.
     */
    protected double e_c;
    //PRIVATE ATTRIBUTES:
    private RoutingModelTracker tracker;

    public RoutingModel(String RoutingModelName, Omega myOmega, EssentialModel myEssentialModel)
    {
        // Builds the model name as the upper-cased given name, the Omega identifier and the
        // essential model's name, joined by fixed separators.
        super(RoutingModelName.toUpperCase() + " - RM Id: " + myOmega.getIdentifier() + " - " + myEssentialModel.getName());

        //Assigning components:
        this.omega = myOmega;
        this.essentialModel = myEssentialModel;
        try
        {
            // Ports are copied before e_c and the tracker are assigned. If copying throws, both
            // assignments are skipped, and the exception's messages are printed rather than
            // rethrown.
            this.createUsingEssentialModelSpecification();
            this.e_c = 0.0;
            this.tracker = new RoutingModelTracker(this.name, this.omega.getIdentifier(), this.essentialModel.getTracker());
        }
        catch(RoutedDEVSException e)
        {
            e.addMessage(this.getClass().getName(), this.name, "The createUsingEssentialModelSpecification() method could not be executed.");
            e.showMessages();
        }
    }

    public void showModelSpecification()
    {
        PrintFormat.showLine();
        System.out.println("ROUTING MODEL");

        this.showName();
        this.showElements();

        PrintFormat.showLine();
    }

    /**
     * True only when U equals this node's Omega identifier. restriction3 uses it to test for node
     * 0.
     */
    public final boolean is(int U)
    {
        if(this.omega.getIdentifier() == U)
            return true;
        else
            return false;
    }

    public final String getInputPort(int index) throws UndefinedPortException, EmptyPortException
    {
        return this.essentialModel.getInputPort(index);
    }

    public final String getOutputPort(int index) throws UndefinedPortException, EmptyPortException
    {
        return this.essentialModel.getOutputPort(index);
    }
    
    public RoutingModelTracker getTracker()
    {
        return this.tracker;
    }

    /** 
     * Creates the ports of the Routing Model based on the Essential Model.
     */
    private void createUsingEssentialModelSpecification() throws UndefinedPortException, EmptyPortException
    {
        int size;
        // Input ports are added in index order 0..n-1 and output ports after them. deltext later
        // looks ports up by these same indices.
        if(this.essentialModel.containsInputPorts())
        {
            size = this.essentialModel.getInputPortsNumber();
            for(int i = 0; i < size; i++)
                this.addInport(this.essentialModel.getInputPort(i));
        }
        if(this.essentialModel.containsOutputPorts())
        {
            size = this.essentialModel.getOutputPortsNumber();
            for(int i = 0; i < size; i++)
                this.addOutport(this.essentialModel.getOutputPort(i));
        }
    }

    private void showName()
    {
        System.out.println("- NAME: " + this.name);
    }

    private void showElements()
    {
        System.out.println("- ELEMENTS: ");
        this.omega.showSpecification();
        this.essentialModel.showSpecification(this.state);
    }

    /**
     * Replaces the framework's large State.INFINITY sentinel with the simulator's own INFINITY
     * before scheduling, so a passive state is never timed out.
     */
    private final void modifyState(State newState)
    {
        if(newState.getSigma() == State.INFINITY)
            newState.setSigma(INFINITY);
        this.state = newState;
        this.holdIn(this.state.getPhase(), this.state.getSigma());
    }

    private boolean restriction1(IdentifiedEvent mi)
    {
        // Accepts an event that is addressed to this node and whose sender is one of Omega's
        // listed possible senders.
        if(mi.mustBeReceivedBy(this.omega.getIdentifier()) && mi.wasSentBy(this.omega.getPossibleSenders()))
            return true;
        else
            return false;
    }

    private boolean restriction2(IdentifiedEvent mi)
    {
        // Accepts an event addressed to this node whose sender ID is 0, even if 0 is not a listed
        // sender.
        if((mi.getSenderID() == 0) && mi.mustBeReceivedBy(this.omega.getIdentifier()))
            return true;
        else
            return false;
    }

    private boolean restriction3()
    {
        // A node with identifier 0 and no listed senders accepts every event, whatever its sender
        // or receivers.
        if(this.is(0) && this.omega.withoutSenders())
            return true;
        else
            return false;
    }

    public final void deltext(double e, message x)
    {
        boolean essentialModelTransition = false;
        int j = 0;
        IdentifiedEvent mi;
        State newState;

        try
        {
            // The base atomic model is told about the elapsed time e, and the tracker's clock is
            // moved forward, before any input is examined.
            Continue(e);
            this.tracker.updateClock(e);

            if(this.essentialModel.containsInputPorts())
            {
                // Iterates over every content in the message bag. j is reset to 0 after each
                // content, so each search for its port starts again from the first input port.
                for(int i = 0, size = this.essentialModel.getInputPortsNumber(); i < x.size(); i++, j = 0)
                {
                    // Finds the index j of the first input port that carries content i. That index
                    // is the port number passed to the essential model.
                    while(j < size && !messageOnPort(x, this.essentialModel.getInputPort(j), i))
                        j++;
                    mi = (IdentifiedEvent) x.getValOnPort(this.essentialModel.getInputPort(j), i);
                    
                    // The three checks are tried in order and stop at the first success. An event
                    // that fails all three is dropped without affecting the state.
                    if(this.restriction1(mi) || this.restriction2(mi) || this.restriction3())
                    {
                        this.tracker.acceptingInputEvent(mi.getSenderID(), mi.getHighLevelType());
                        System.out.println("Event type id=" + mi.getHighLevelType() + " accepted in node id=" + this.omega.getIdentifier() + " from node = " + mi.getSenderID());

                        // The essential model sees the time since the last accepted event. For
                        // example, with e_c = 2.0 from an earlier rejected bag and e = 3.0, it
                        // receives 5.0.
                        newState = this.essentialModel.externalTransitionFunction(this.state, (this.e_c + e), j, mi.getEventContent());
                        // A null result means the essential model ignores this input, so the
                        // current state and its schedule are kept.
                        if(newState != null)
                        {
                            if(newState.getSigma() == State.INFINITY)
                                newState.setSigma(INFINITY);
                            this.modifyState(newState);
                            essentialModelTransition = true;
                        }
                        // Reset whenever an event is accepted, even if the essential model
                        // returned null.
                        this.e_c = 0.0;
                    }
                }
                // With no transition, the old state continues. Its sigma is reduced by e (10.0
                // with e = 4.0 leaves 6.0), it is rescheduled, and e gets added to e_c.
                if(!essentialModelTransition)
                {
                    this.e_c += e;
                    this.state.refreshSigma(e);
                    this.modifyState(this.state);
                }
            }
        }
        catch(UndefinedPortException eUndefPort)
        {
            eUndefPort.addMessage(this.getClass().getName(), this.name, "The deltext() method could not be executed.");
            eUndefPort.showMessages();
        }
        catch(EmptyPortException eEmpPort)
        {
            eEmpPort.addMessage(this.getClass().getName(), this.name, "The deltext() method could not be executed.");
            eEmpPort.showMessages();
        }
    }
    
    public final void deltint()
    {
        // The essential model must return a non-null state here, because its sigma is read
        // straight away.
        State newState = this.essentialModel.internalTransitionFunction(this.state);
        if(newState.getSigma() == State.INFINITY)
            newState.setSigma(INFINITY);
        this.modifyState(newState);
    }
    
    public final message out()
    {
        // The tracker clock is moved forward by sigma, the time the model waited before this
        // internal event.
        this.tracker.updateClock(this.state.getSigma());
        message m = new message();
        try
        {
            Output output = this.essentialModel.outputFunction(this.state);
            IdentifiedEvent mi = new IdentifiedEvent(this.omega.getIdentifier(), output.getHighLevelType());
            // Receivers are chosen by Omega's routing function from the current state, before the
            // internal transition changes it.
            mi.setReceiverID(this.omega.getRoutingInformationFor(state));
            mi.setEventContent(output.getOutputValues());

            // Content pairs the essential model's output port name with the identified event, and
            // it becomes the only entry in the message.
            Content content = new Content(output.getOutputPort(), mi);
            m.add(content);
            
            this.tracker.sendingOutputEvent(this.omega.getIdentifier(), mi.getHighLevelType(), mi.getReceiverID());
            System.out.println("Event type id=" + mi.getHighLevelType() + " sent from node id=" + this.omega.getIdentifier() + " to nodes { " + mi.getReceiverIDAsStringList() + " }");
        }
        catch(RoutedDEVSException e)
        {
            e.addMessage(this.getClass().getName(), this.name, "The out() method could not be executed.");
            e.showMessages();
        }
        // If building the output throws, the message is returned empty.
        return m;
    }

    public final void initialize()
    {
        // Order matters. The base model is reset first, then a fresh state is fetched, the
        // subclass fills it in through initializeState, and modifyState schedules it.
        super.initialize();
        this.state = this.essentialModel.getNewState();
        this.initializeState();
        this.modifyState(this.state);
    }
    
    public EssentialModel getE()
    {
        return this.essentialModel;
    }
    
    /**
     * Inicializa el estado inicial del modelo.
     */
    protected abstract void initializeState();
}
