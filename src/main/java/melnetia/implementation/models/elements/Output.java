/*
 * Carries one result of an essential model's output function. It holds the port name to emit on,
 * the event content, and a high-level event type, and RoutingModel.out copies these into the event
 * it sends.
 */
package melnetia.implementation.models.elements;

import melnetia.implementation.models.events.EventContent;

public final class Output
{
    //PROTECTED ATTRIBUTES:
    protected String outputPortName;
    protected EventContent outputValues;
    //PRIVATE ATTRIBUTES:
    private String highLevelType;

    public Output(String outputPort, EventContent values, String event_type)
    {
        this.outputPortName = outputPort;
        this.outputValues = values;
        this.highLevelType = event_type;
    }
    
    public EventContent getOutputValues()
    {
        return this.outputValues;
    }
    
    public String getOutputPort()
    {
        return this.outputPortName;
    }
    
    public String getHighLevelType()
    {
        return this.highLevelType;
    }
}
