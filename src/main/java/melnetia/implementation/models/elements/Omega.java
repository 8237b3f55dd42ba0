/*
 * Holds a node's routing identity: its integer identifier, the IDs of the nodes it may receive
 * from, and the routing function that maps a state to receiver IDs. RoutingModel checks incoming
 * events against the identifier and senders, and asks getRoutingInformationFor where to send
 * output.
 */
package melnetia.implementation.models.elements;

import melnetia.implementation.exceptions.UndefinedRoutingFunctionException;
import melnetia.implementation.exceptions.UndefinedStateException;
import melnetia.implementation.models.elements.functions.RoutingFunction;

public final class Omega
{
    //ATTRIBUTES:
    //  Private.
    private int identifier;
    private int[] possibleSenders;
    private RoutingFunction routingFunction;

    public Omega(int U, int[] SenderID, RoutingFunction delta_r) throws UndefinedRoutingFunctionException
    {
        this.identifier = U;
        this.possibleSenders = SenderID;
        this.routingFunction = delta_r;

        // The fields are assigned before this check, so the exception message can include the
        // identifier.
        if(this.routingFunction == null)
            throw new UndefinedRoutingFunctionException(this.getClass().getName(), "u = " + this.identifier, "Omega()");
    }

    public int getIdentifier()
    {
        return this.identifier;
    }

    public void showSpecification()
    {
        System.out.println("OMEGA");
        System.out.println("- U: " + this.identifier);
        if(!this.withoutSenders())
        {
            for(int i = 0; i < this.possibleSenders.length; i++)
                System.out.println("- SENDER Nº " + (i + 1) + ": ID " + this.possibleSenders[i]);
        }
        System.out.println("- DELTA R: ");
        this.routingFunction.showSpecification();
    }

    public int[] getRoutingInformationFor(State S) throws UndefinedStateException
    {
        return this.routingFunction.getReceivers(S);
    }

    public int[] getPossibleSenders()
    {
        // Returns the stored array itself, so changes made by a caller affect this Omega.
        return this.possibleSenders;
    }

    public boolean withoutSenders()
    {
        // An empty sender list makes identifier 0 accept all events in RoutingModel.
        if(this.possibleSenders.length == 0)
            return true;
        else
            return false;
    }
}
