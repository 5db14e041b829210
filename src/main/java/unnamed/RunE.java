/*
 * Runnable whose run calls writeLoop on the target TradeConnection given to its constructor.
 */
package unnamed;

class RunE implements Runnable
{
	final TradeConnection source;

	private TradeConnection target;
	
	RunE(TradeConnection source, TradeConnection target)
	{
		this.source = source;
		this.target = target;
	}
	
	@Override
	public void run() {
		target.writeLoop();
	}

}
