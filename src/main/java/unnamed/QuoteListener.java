/*
 * Callback interface that receives quote data, with or without a topic, and plain text messages.
 */
package unnamed;

import jedi.v7.quote.common.QuoteData;

/**
 * 行情回调接口
 */
public interface QuoteListener
{
	public void onQuote(QuoteData qd);
	
	public void onQuoteTopic(QuoteData qd, String topic);

	public void onMessage(String msg);
}
