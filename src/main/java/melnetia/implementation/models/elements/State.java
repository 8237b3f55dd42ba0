/*
 * Base for essential-model states. It holds the DEVS phase name and sigma, the time left until the
 * next internal transition. Subclasses add the model's own variables, a display method and
 * equality.
 */
package melnetia.implementation.models.elements;

public abstract class State
{
    //TIME ADVANCE:
    //  Fields:
    //      Protected.
    protected String phase;
    protected double sigma;
    //  Constants:
    //      Public.
    public static double INFINITY = 100000.0;

    //BUILDERS:
    public State() //Initial state is left undefined.
    {
        this.phase = null;
        this.sigma = 0.0;
    }
    public State(String phase, double sigma)
    {
        this.phase = phase;
        this.sigma = sigma;
    }
    //PUBLIC METHODS:
    //  Select:
    public final String getPhase()
    {
        return this.phase;
    }
    public final double getSigma()
    {
        return this.sigma;
    }
    //  Modify:
    public final void setPhase(String newPhase)
    {
        this.phase = newPhase;
    }
    public final void setSigma(double newSigma)
    {
        this.sigma = newSigma;
    }
    public final void refreshSigma(double e)
    {
        // Subtracts elapsed time. With sigma 10.0 and e 4.0, 6.0 remains.
        this.sigma -= e;
    }
    //  Miscellaneous:
    public abstract void showDefinition();
    public abstract boolean equals(State comparedState);
}
