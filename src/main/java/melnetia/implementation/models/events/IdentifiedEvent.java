package melnetia.implementation.models.events;

import GenCol.entity;

/**
 * This class extends entity, encapsulating its value by the name of the event
 * and the identification of the model which generated or must receive it
 * (which ever the case!).
 * 
 */
public final class IdentifiedEvent extends entity {
	private String highLevelType;
	private EventContent eventContent;
	private int senderID;
	private int[] receiversID;
	
	public IdentifiedEvent(int senderID, String highLevelType){
		super("(IdentifiedEvent)");
		this.senderID = senderID;
		// The type is stored uppercased, and a null type throws NullPointerException.
		this.highLevelType = highLevelType.toUpperCase();
	}
	
	public void setReceiverID( int[] receiversID ){
		this.receiversID = receiversID;
	}
	
	public int[] getReceiverID(){
		return receiversID;
	}
	
	public void setEventContent( EventContent eventContent ){
		this.eventContent = eventContent;
	}
	
	public int getSenderID(){
		return senderID;
	}
	
	public EventContent getEventContent(){
		return eventContent;
	}
	
	/**
	 * This returns false for null or empty receivers. For example, receivers {2,5} with modelID 5
	 * gives true.
	 */
	public boolean mustBeReceivedBy( int modelID ){
		boolean ret = false;
		if (receiversID != null && receiversID.length > 0){ //maybe this check for length is not necessary.
			int i;
			int size = receiversID.length;
			
			for (i=0; i < size; i++){
				if (receiversID[i] == modelID)
					break;
			}
			// The loop breaks on a match, so i equals size only when the id was not found.
			if ( i != size ) //the modelID was found.
				ret = true;
		}
		return ret;
	}
	
	/**
	 * The event content must be set before this is called.
	 */
	public String getName(){
		//Name of the wrapped event content.
		return eventContent.getName();
	}
	
	/**
	 * possibleSenders must not be null, and an empty array gives false.
	 */
	public boolean wasSentBy(int[] possibleSenders){
		for (int i=0; i< possibleSenders.length; i++){
			if (possibleSenders[i] == senderID)
				return true;
		}
		return false;
	}
	
	public void setFromExternalSource(){
		senderID = 0; //EXTERNAL model.
	}
	
	/**
	 * For example, receivers {1,4} give "1,4" because the trailing comma is trimmed, and an empty
	 * array gives "".
	 */
	public String getReceiverIDAsStringList(){
		String ret = "";
		int cant = receiversID.length;
		
		for (int i=0; i < cant; i++){
			ret += receiversID[i] + ",";
		}
		if (ret.length() > 0)
			ret = ret.substring(0, ret.length()-1);
		return ret;
	}
	
	public String getHighLevelType(){
		return highLevelType;
	}
}
