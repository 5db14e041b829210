/*
 * Singleton wrapper around the probe monitoring facade. startMonitor connects using configuration
 * loaded from the monitor subdirectory of the gateway's config directory, so gateway config must
 * be initialised first. stopMonitor stops the facade, and reportQuote forwards a quote as
 * monitoring data.
 */
package unnamed;

import allone.probe.comm.basicdata.MoniteQuoteData;
import allone.proxy.probe.api.ProbeConfig;
import allone.proxy.probe.api.ProbeFacade;

import java.io.File;

import jedi.v7.quote.common.QuoteData;

/**
 * @Description:监控信息处理单元
 */
public class ProbeClient {

	private static ProbeClient instance = new ProbeClient();

	public static ProbeClient getInstance() {
		return instance;
	}

	/**
	 * 开启监控服务
	 */
	public boolean startMonitor() {
		// Loading or connecting failures are printed and reported as false instead of thrown.
		try {
			ProbeConfig config = ProbeConfig.load(QuoteGateway2.getConfig().getConfigDir()
					 + File.separator + "monitor");
			ProbeFacade.getInstance().connect(config);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * 关闭监控服务
	 */
	public void stopMonitor() {
		ProbeFacade.getInstance().stop();
	}

	/**
	 * 报价信息上报
	 * @param quote
	 */
	public void reportQuote(QuoteData quote) {
		// Copies five quote fields into a MoniteQuoteData and sends it under type QUOTE. Any
		// Exception, including one from a null quote, is swallowed, so reporting failures never
		// reach the caller.
		try {
			MoniteQuoteData quoteInfo = new MoniteQuoteData();
			quoteInfo.setInstrument(quote.getInstrument());
			quoteInfo.setLastBid(quote.getLastBid());
			quoteInfo.setQuoteTime(quote.getQuoteTime());
			quoteInfo.setAsk(quote.getAsk());
			quoteInfo.setBid(quote.getBid());
			
			ProbeFacade.getInstance().sendData("QUOTE", quoteInfo);
		} 
		catch (Exception e) {
		}
	}
	
}
