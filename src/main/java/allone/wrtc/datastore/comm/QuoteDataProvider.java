package allone.wrtc.datastore.comm;

/**
 * Source of the latest quote of an instrument.
 */
public interface QuoteDataProvider extends QuoteInterface {
	public QuoteData getQuoteData(String instrument);
}
