/*
 * Runnable whose run calls readLoop on the target TradeConnection given to its constructor.
 */
package unnamed;

class RunD implements Runnable
{
	final TradeConnection source;

	private TradeConnection target;
	
	RunD(TradeConnection source, TradeConnection target)
	{
		this.source = source;
		this.target = target;
	}
	
	@Override
	public void run() {
		target.readLoop();
	}

}
