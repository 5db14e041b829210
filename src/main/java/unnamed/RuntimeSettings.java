/*
 * One process-wide instance, from getInstance, holds the gateway's switches; each setter only
 * stores its value, with no locking or checking.
 */
package unnamed;

/**
 * Run-time switches of the quote gateway, set by QuoteDocManager when its workers have started.
 */
public class RuntimeSettings {
    private static final RuntimeSettings INSTANCE = new RuntimeSettings();

    private boolean debugEnabled;
    private boolean autoReconnect;
    private boolean keepAlive;
    /**
     * Stored as given, so zero and negative values are not rejected here.
     */
    private long checkIntervalMillis;
    private boolean checkEnabled;

    public static RuntimeSettings getInstance() {
        return INSTANCE;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public void setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
    }

    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    public void setCheckIntervalMillis(long checkIntervalMillis) {
        this.checkIntervalMillis = checkIntervalMillis;
    }

    public void setCheckEnabled(boolean checkEnabled) {
        this.checkEnabled = checkEnabled;
    }
}
