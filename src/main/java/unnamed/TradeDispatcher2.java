/*
 * Answers each trade request packet by finding a TradeOperator for its ID and executing it.
 * dispatch times the work and logs it, while processTrade looks up the operator or creates it by
 * reflection. Operators are cached after their first successful load, in a map guarded by its own
 * lock.
 */
package unnamed;

import allone.quote.terminal.v01.CQTS.comm.ipop.CQTSIPFather;
import allone.quote.terminal.v01.CQTS.comm.ipop.CQTSOPFather;

import java.util.HashMap;

/**
 * Runs and monitors trade operators
 */
public class TradeDispatcher2
{
	/**
	 * For singleton pattern
	 */
	private static final TradeDispatcher2 INSTANCE = new TradeDispatcher2();

	/**
	 * Cache for operators
	 */
	private HashMap operators = new HashMap();

	/**
	 * Singleton pattern
	 */
	public static TradeDispatcher2 getInstance()
	{
		return INSTANCE;
	}

	public boolean isEnabled()
	{
		return true;
	}

	public CQTSOPFather dispatch(CQTSIPFather inPacket)
	{
		long start = System.currentTimeMillis();

		CQTSOPFather outPacket = processTrade(inPacket);
		// The used time covers lookup, any operator creation and execution. Requests with ID
		// CQTS1000, in any letter case, are not logged.
		outPacket.set_tradeUsedTime(System.currentTimeMillis() - start);

		// Log
		if (!inPacket.get_ID().equalsIgnoreCase("CQTS1000"))
		{
			LogFacade.logRecordWithStatus(inPacket.get_ID(), inPacket, outPacket, outPacket.isSucceed());
		}
		return outPacket;
	}

	/**
	 * Processes Trade function
	 * 
	 * @param inPacket -
	 *            Input packet
	 * @return - Output packet
	 */
	private CQTSOPFather processTrade(CQTSIPFather inPacket)
	{
		TradeOperator o = null;
		CQTSOPFather op = null;

		synchronized (operators)
		{

			// Gets the target trade operator instance
			o = (TradeOperator) operators.get(inPacket.get_ID());
			// If not exist, create a new instance
			if (o == null)
			{
				try
				{
					// The class name comes from the ID after its first four characters: for
					// example, CQTS1001 loads Cqts1001Handler. A failed load leaves o null and
					// caches nothing, so the next request retries.
					o = (TradeOperator) Class.forName(TradeOperator.getPackageName() + ".Cqts" + inPacket.get_ID().substring(4) + "Handler")
							.newInstance();
					o.setTradeId(inPacket.get_ID());
					operators.put(inPacket.get_ID(), o);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}

		}

		// An unknown ID gets error code TradeCaptain0001. Execution runs outside the lock, so one
		// cached operator may serve several threads at once.
		if (o == null)
		{
			op = new CQTSOPFather(inPacket);
			op.setSucceed(false);
			op.setErrCode("TradeCaptain0001");
			op.setErrMessage("Given trade ID not find! ID=" + inPacket.get_ID());
		}
		else
		{
			// Executes the operator
			try
			{
				op = o.execute(inPacket);
			}
			catch (Exception e)
			{
				op = new CQTSOPFather(inPacket);
				op.setSucceed(false);
				op.setErrCode("TradeCaptain0002");
				op.setErrMessage("Trade err: exception=" + e);

				LogFacade.logError(e);
			}
		}

		return op;
	}

	public void shutdown()
	{
	}
}
