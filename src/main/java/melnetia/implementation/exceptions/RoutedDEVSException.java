package melnetia.implementation.exceptions;

import java.util.LinkedList;

/**
 * Collects one message per level the exception passes through, so the printout shows the whole
 * chain from the outermost caller down to the place the error was detected.
 */
public class RoutedDEVSException extends Exception {
	
	// Atributos:
	private static final long serialVersionUID = 8719296486254727863L;
	protected LinkedList messages;
	
	/** 
	 * Initializes a RoutedDEVSException.
	 * 
	 * @param className The model type (Routing, Network, Atomic, etc.).
	 * @param modelName The identifier of the model.
	 * @param text The message that indicates the cause of the exception.
	 */
	
	public RoutedDEVSException (String className, String modelName, String text) {
		// The standard Throwable message stays empty; the text is kept only in the messages list.
		super();

		// Se crea el texto que sera mostrado al disparar la excepcion haciendo uso
		// del nombre de la clase del modelo y el metodo que detecto el error:
		String message = new StringBuffer(String.valueOf(className)).append(" [").append(modelName).append("] : ").append(text).toString();
		
		// Se inicializa la lista donde se almacenan todos los mensajes:
		this.messages = new LinkedList();
		
		// Se agrega el mensaje a la lista:
		this.messages.addFirst(message);
	}
	
	/**
	 * Adds a string message to the messages list. This method is useful for
	 * passing through every level of a routed DEVS instantation to tell information about
	 * the exception's cause.
	 * 
	 * @param className The model type (Routing, Network, Atomic, etc.).
	 * @param modelName The identifier of the model.
	 * @param text The message that indicates the cause of the exception.
	 */
	
	public void addMessage (String className, String modelName, String text) {
		// Se crea el texto que sera mostrado al disparar la excepcion haciendo uso
		// del nombre de la clase del modelo y el metodo que detecto el error:
		String message = new StringBuffer(String.valueOf(className)).append(" [").append(modelName).append("] : ").append(text).toString();
		
		// Se agrega el mensaje a la lista:
		this.messages.addFirst(message);
	}
	
	/**
	 * Prints in the command window every message that was added to the messages
	 * list, starting from the last added message and ending with the one created
	 * where the RoutedDEVSException instance was initialized. The printed messages
	 * are removed from the list.
	 */
	
	public void showMessages() {
		// Se accede a la cantidad de mensajes:
		int size = this.messages.size();
		
		// Messages come out newest first. With "A" given at construction and then addMessage("B"),
		// this prints B, then A. The list is emptied, so a second call prints only the two banner
		// lines.
		System.out.println("*******************************************************************************************************************************************************************************************************************************************************************************************************************");
		
		// Se guardan los mensajes en el buffer de salida de datos segun el orden en que estan dispuestos:
		for (int index = size; index > 0; index--) {
			// size was read before the loop because each removeFirst shrinks the list.
			System.out.println(this.messages.removeFirst());
		}
		
		System.out.println("*******************************************************************************************************************************************************************************************************************************************************************************************************************");
		System.out.println("");
	}
	
}
