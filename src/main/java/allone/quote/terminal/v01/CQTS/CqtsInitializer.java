/*
 * Starts the server's subsystems in a fixed order: configuration, quote source login, quote
 * facade, trade dispatcher, then client manager. Configuration gets one attempt. Each later step
 * is retried every 5 seconds until it succeeds or stop() has been called. The volatile stopped
 * flag is the only state shared between the thread running init and the thread calling stop.
 */
package allone.quote.terminal.v01.CQTS;

import unnamed.LogFacade;
import unnamed.QuoteClientManager;
import unnamed.ConfigLoader;
import unnamed.QuoteFacade;
import unnamed.QuoteService2;
import unnamed.TradeDispatcher2;

public class CqtsInitializer
{
	private static final CqtsInitializer instance = new CqtsInitializer();
	/**
	 * Volatile so that a stop() from another thread is seen by the retry loops in init.
	 */
	private volatile boolean stopped = false;

	public static CqtsInitializer getInstance()
	{
		return instance;
	}

	/**
	 * Returns false if configuration fails or if a stop is seen while waiting. Otherwise it blocks
	 * until every step succeeds. An interrupted sleep is swallowed, and the loop simply checks
	 * again.
	 */
	public boolean init(String appDir)
	{
		System.out.println("[CQTS] start to init");

		if (!ConfigLoader.getInstance().init(appDir))
		{
			return false;
		}

		LogFacade.logInfo("[CQTS] Start to init source captain");

		while (!QuoteService2.getInstance().login())
		{
			if (stopped)
			{
				return false;
			}
			try
			{
				Thread.sleep(5000L);
			}
			catch (Exception e)
			{
			}

		}
		LogFacade.logInfo("[CQTS] Start to init Doc captain");

		while (!QuoteFacade.getInstance().initialize())
		{
			if (stopped)
			{
				return false;
			}
			try
			{
				Thread.sleep(5000L);
			}
			catch (Exception e)
			{
			}
		}

		LogFacade.logInfo("[CQTS] Start to init trade captain");

		while (!TradeDispatcher2.getInstance().isEnabled())
		{
			if (stopped)
			{
				return false;
			}
			try
			{
				Thread.sleep(5000L);
			}
			catch (Exception e)
			{
			}

		}

		LogFacade.logInfo("[CQTS] Start to init client captain");

		while (!QuoteClientManager.getInstance().start())
		{
			if (stopped)
			{
				return false;
			}
			try
			{
				Thread.sleep(5000L);
			}
			catch (Exception e)
			{
			}

		}

		LogFacade.logInfo("[CQTS] init finished");
		// Still reports false if stop() ran after the last step succeeded but before this check.
		return !stopped;
	}

	/**
	 * The flag is set first so that a running init leaves its loop at the next check. Teardown
	 * runs in the reverse order of startup.
	 */
	public void stop()
	{
		stopped = true;

		QuoteClientManager.getInstance().stop();
		TradeDispatcher2.getInstance().shutdown();
		QuoteFacade.getInstance().clearCache();
		QuoteService2.getInstance().logout();
	}

	public boolean isStopped()
	{
		return stopped;
	}
}
