/*
 * Links an output port of one internal model to an output port of the coupled model, using integer
 * IDs. The constructor takes the internal model and its port first, then the coupled-model port.
 */
package melnetia.implementation.models.elements.couplings;

public final class EOC extends ExternalCoupling
{
    //CONSTRUCTORS:
    public EOC(int InternalModelID, int InternalModelPortID, int CoupledModelPortID)
    {
        super(InternalModelID);
        this.internalModelOutputPortID = InternalModelPortID;
        this.outputPortCoupledModelID = CoupledModelPortID;
    }

    //ATTRIBUTES:
    //  Protected.
    protected int outputPortCoupledModelID;
    protected int internalModelOutputPortID;

    public int getCoupledModelPortID()
    {
        return this.outputPortCoupledModelID;
    }

    public int getInternalModelPortID()
    {
        return this.internalModelOutputPortID;
    }
}
