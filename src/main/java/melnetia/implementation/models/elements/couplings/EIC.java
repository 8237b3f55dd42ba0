/*
 * Links an input port of the coupled model to an input port of one internal model, using integer
 * IDs for the ports and the internal model. The constructor takes the coupled-model port first.
 */
package melnetia.implementation.models.elements.couplings;

public final class EIC extends ExternalCoupling
{
    //CONSTRUCTORS:
    public EIC(int CoupledModelPortID, int InternalModelID, int InternalModelPortID)
    {
        super(InternalModelID);
        this.inputPortCoupledModelID = CoupledModelPortID;
        this.internalModelInputPortID = InternalModelPortID;
    }

    //ATTRIBUTES:
    //  Protected.
    protected int inputPortCoupledModelID;
    protected int internalModelInputPortID;

    public int getCoupledModelPortID()
    {
        return this.inputPortCoupledModelID;
    }

    public int getInternalModelPortID()
    {
        return this.internalModelInputPortID;
    }
}
