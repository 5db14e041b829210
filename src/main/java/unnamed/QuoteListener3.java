package unnamed;

/**
 * Receives the quotes a station quote feed (QuoteClient2) delivers.
 */
public interface QuoteListener3 {
	public void onQuote(QuoteMessage quote);
}
