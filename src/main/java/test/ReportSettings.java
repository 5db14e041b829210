package test;

/**
 * Counts, over all gateways of the console, the connections up and the quotes received; "print"
 * shows them.
 */
public class ReportSettings {
    private static ReportSettings instance = new ReportSettings();

    private int connected;
    private long quotes;

    public static ReportSettings getInstance() {
        return instance;
    }

    public synchronized void onConnected() {
        connected++;
    }

    public synchronized void onDisconnected() {
        connected--;
    }

    public synchronized void onQuote() {
        quotes++;
    }

    public synchronized String describe() {
        return "Connected:" + connected + " Quotes:" + quotes;
    }
}
