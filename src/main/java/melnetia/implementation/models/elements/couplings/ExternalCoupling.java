/*
 * Base for EIC and EOC. It stores the internal model's ID and declares the two port-ID getters, so
 * either coupling direction can be read the same way.
 */
package melnetia.implementation.models.elements.couplings;

public abstract class ExternalCoupling extends Coupling
{
    //CONSTRUCTORS:
    public ExternalCoupling(int InternalModelID)
    {
        this.internalModelID = InternalModelID;
    }

    //ATTRIBUTES:
    //  Protected.
    protected int internalModelID;

    public int getInternalModelID()
    {
        return this.internalModelID;
    }
    
    //METHODS (Polymorphism):
    public abstract int getCoupledModelPortID();
    public abstract int getInternalModelPortID();
    
}
