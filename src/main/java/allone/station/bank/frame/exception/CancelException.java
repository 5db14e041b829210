/*
 * A checked exception type with no added state or behaviour.
 */
package allone.station.bank.frame.exception;

public class CancelException extends Exception {

	private static final long serialVersionUID = -513162395489414004L;

}
