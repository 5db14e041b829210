/*
 * A QuoteListener3 that discards every quote; ReconnectingClient.main uses it.
 */
package unnamed;

class NoOpQuoteListener implements QuoteListener3 {
    @Override
    public void onQuote(QuoteMessage quote)
    {
    }
}
