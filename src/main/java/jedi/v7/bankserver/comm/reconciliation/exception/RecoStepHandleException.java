package jedi.v7.bankserver.comm.reconciliation.exception;

/**
 * A step of a reconciliation failed; the message says why.
 */
public class RecoStepHandleException extends Exception
{
	private static final long serialVersionUID = 1L;

	public RecoStepHandleException(String message)
	{
		super(message);
	}
}
