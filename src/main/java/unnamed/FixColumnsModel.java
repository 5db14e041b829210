package unnamed;

/**
 * Ping statistics of the dealer-station link, built by PingTracker: the last round trip, the
 * average and the share of slow pings.
 */
public class FixColumnsModel {
    private long lastLatency;
    private int average;
    private double slowRatio;

    public void setLastLatency(long lastLatency) {
        this.lastLatency = lastLatency;
    }

    public void setAverage(int average) {
        this.average = average;
    }

    public void setSlowRatio(double slowRatio) {
        this.slowRatio = slowRatio;
    }
}
