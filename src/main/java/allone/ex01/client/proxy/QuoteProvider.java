/*
 * Quote data provider that APIDataChangeListenerProxy creates and sets on OrigDataCaptain. It
 * keeps a reference to the proxy and answers every getQuoteData lookup with null.
 */
package allone.ex01.client.proxy;

import allone.wrtc.datastore.AbstractQuoteDataProvider;
import allone.wrtc.datastore.comm.QuoteData;

class QuoteProvider extends AbstractQuoteDataProvider {
	final APIDataChangeListenerProxy proxy;

	QuoteProvider(APIDataChangeListenerProxy proxy) {
		this.proxy = proxy;
	}

	@Override
	public QuoteData getQuoteData(String instrumentSymbol) {
		return null;
	}

}
