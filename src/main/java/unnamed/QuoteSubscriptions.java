package unnamed;

/**
 * The instruments whose quotes the trade client asks for; null means all instruments. QuoteManager
 * subscribes again each time the quote server connection comes up.
 */
public class QuoteSubscriptions {
    private static final QuoteSubscriptions INSTANCE = new QuoteSubscriptions();

    private String[] instruments;

    public static QuoteSubscriptions getInstance() {
        return INSTANCE;
    }

    public synchronized void subscribe(String[] instruments) {
        this.instruments = instruments;
    }
}
