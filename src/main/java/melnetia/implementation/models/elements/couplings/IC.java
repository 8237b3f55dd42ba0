/*
 * Connects two internal models by integer IDs, from an output port of the first model to an input
 * port of the second. The getter names follow the data's direction: getOutputModelID returns the
 * first, sending model, and getInputModelID returns the second, receiving model.
 */
package melnetia.implementation.models.elements.couplings;

public final class IC extends Coupling
{
    //BUILDERS:
    public IC(int firstModel, int outputPortFirstModel, int secondModel, int inputPortSecondModel)
    {
        this.firstModelID = firstModel;
        this.outputPortFirstModelID = outputPortFirstModel;
        this.secondModelID = secondModel;
        this.inputPortSecondModelID = inputPortSecondModel;
    }
    //ATTRIBUTES:
    //  Protected.
    protected int firstModelID;
    protected int outputPortFirstModelID;
    protected int secondModelID;
    protected int inputPortSecondModelID;
    //PUBLIC METHODS:
    //  Select:
    public int getOutputModelID()
    {
        return this.firstModelID;
    }
    public int getInputModelID()
    {
        return this.secondModelID;
    }
    public int getOutputPortID()
    {
        return this.outputPortFirstModelID;
    }
    public int getInputPortID()
    {
        return this.inputPortSecondModelID;
    }
}
