/*
 * Common base type for internal and external coupling descriptions.
 */
package melnetia.implementation.models.elements.couplings;

public abstract class Coupling
{
    //BUILDERS:
    public Coupling()
    {
       
    }
}
