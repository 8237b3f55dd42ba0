package melnetia.implementation.tracker.enums;

/* 
 * An enumerated type
 */
public enum TypeEvent 
{ 
    /**
     * Declaration order fixes the ordinals: Internal is 0 and External is 1.
     */
    Internal, 
    External
}
