/*
 * Runnable whose run calls initialize on the target TradeConnection given to its constructor.
 */
package unnamed;

class RunC implements Runnable
{
	final TradeConnection source;

	private TradeConnection target;
	
	RunC(TradeConnection source, TradeConnection target)
	{
		this.source = source;
		this.target = target;
	}
	
	@Override
	public void run() {
		target.initialize();
	}

}
