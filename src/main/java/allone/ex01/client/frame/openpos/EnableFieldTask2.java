/*
 * Re-enables the input field of the submit action behind the given StopMoveTask2.
 */
package allone.ex01.client.frame.openpos;

class EnableFieldTask2 implements Runnable
{

	final StopMoveTask2	owner;

	EnableFieldTask2(final StopMoveTask2 s2)
	{
		this.owner = s2;
	}

	@Override
	public void run()
	{
		owner.source.field.setEnabled(true);
	}

}
