package unnamed;

/**
 * Listener slot of the dealer API for quote notices (ListenerRegistry.setQuoteListener).
 */
public interface QuoteListener2 {
}
