package jedi.v7.trade.service.doc.exception;

/**
 * Thrown when a doc holds no entry for the key asked for; the message is the key.
 */
public class KeyNotFindException extends Exception {
	private static final long serialVersionUID = 1L;

	public KeyNotFindException(String key) {
		super(key);
	}
}
