/*
 * Estimates the typical size of a mid-price move for one symbol from bid/ask quotes. Each nonzero
 * change of the mid is pushed into four sliding windows holding the last 9, 19, 39 and 79 moves.
 * The median of each full window is blended into a weighted mean that favours the shortest window.
 * Recalculation is throttled by elapsed time and sample count, and getDistance fails until the
 * 9-move window has filled.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

public class DistanceEstimator implements DistanceSource {

    private static final long MAX_AGE_MS = 10000l;
    private static final long MIN_SAMPLES = 3l;

    private String name;
    private long lastUpdateCount = 0l;
    /**
     * Every quote is counted, including those skipped as unchanged, so repeated quotes still
     * advance the sample-based throttle.
     */
    private long sampleCount = 0l;

    private LinkedList recent10;
    private LinkedList recent20;
    private LinkedList recent40;
    private LinkedList recent80;
    private double lastMid = - 1d;
    private double estimate = -1d;
    private double median10 = -1d;
    private double median20 = -1d;
    private double median40 = -1d;
    private double median80 = -1d;
    private long lastTime = -1l;

    DistanceEstimator(String name) {
        recent10 = new LinkedList();
        recent20 = new LinkedList();
        recent40 = new LinkedList();
        recent80 = new LinkedList();
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addSample(double bid, double ask) {
        sampleCount ++;
        double mid = (bid + ask) / 2d;
        // The first quote only seeds lastMid, which gives a zero difference that is dropped below.
        if (lastMid <= 0d) {
            lastMid = mid;
        } 
        double diff = Math.abs(mid - lastMid);
        lastMid = mid;
        // Changes under 1e-7 are not recorded, so the windows hold only real moves.
        if (diff < 0.0000001d)
            return;
        recent10.addLast(Double.valueOf(diff));
        recent20.addLast(Double.valueOf(diff));
        recent40.addLast(Double.valueOf(diff));
        recent80.addLast(Double.valueOf(diff));

        // Trimming while the size is above 9 keeps at most 9 entries; the other windows likewise
        // keep 19, 39 and 79.
        while (recent10.size() > 9) {
            recent10.removeFirst();
        }
        while (recent20.size() > 19) {
            recent20.removeFirst();
        }
        while (recent40.size() > 39) {
            recent40.removeFirst();
        }
        while (recent80.size() > 79) {
            recent80.removeFirst();
        }
        updateEstimate();
    }

    private void updateEstimate() {
        long now = System.currentTimeMillis();
        long timeAge = now - lastTime;
        long numAge = sampleCount - lastUpdateCount;
        // A recompute happens after more than 10 s, or after more than 3 new samples once over 1 s
        // has passed. With lastTime at -1, the first check always passes.
        if (timeAge > MAX_AGE_MS || (numAge > MIN_SAMPLES && timeAge > 1000l)) {
            computeMedians();
            // Without a full 9-move window the estimate is reset and the timestamps are not
            // advanced, so the next sample retries at once.
            if (median10 < 0d) {
                estimate = -1d;
                return;
            }
            lastUpdateCount = sampleCount;
            lastTime = now;
            ArrayList medians = new ArrayList(4);
            // All windows receive the same moves and the larger ones fill later, so this list is
            // always a prefix that starts at median10.
            if (median10 >= 0d) medians.add(Double.valueOf(median10));
            if (median20 >= 0d) medians.add(Double.valueOf(median20));
            if (median40 >= 0d) medians.add(Double.valueOf(median40));
            if (median80 >= 0d) medians.add(Double.valueOf(median80));

            // weighted mean, shorter windows weigh more
            double num = 0d;
            double den = 0d;
            for(int i=0;i<medians.size();i++) {
                // Weights count down from the list size: with four medians they are 4, 3, 2 and 1
                // over a total of 10. With two medians of 0.0002 and 0.0003, the estimate is
                // (2×0.0002 + 0.0003)/3 ≈ 0.000233.
                int weight = medians.size() - i;
                den += weight;
                num += weight * ((Double)medians.get(i)).doubleValue();
            }
            estimate = num / den;
        }
    }
 
    private void computeMedians() {
        if (recent10.size() < 9) {
            median10 = -1d;
        } else {
            median10 = median(recent10);
        }

        if (recent20.size() < 19) {
            median20 = -1d;
        } else {
            median20 = median(recent20);
        }
        if (recent40.size() < 39) {
            median40 = -1d;
        } else {
            median40 = median(recent40);
        }
        if (recent80.size() < 79) {
            median80 = -1d;
        } else {
            median80 = median(recent80);
        }
    }

    /**
     * Sorts a copy and takes the middle value, or the mean of the two middle values for even
     * sizes, so [1,2,3,4] gives (3+2)/2 = 2.5. An empty list gives -1.
     */
    private static double median(LinkedList samples) {
        if (samples.size() == 0) {
            return -1d;
        }
        if (samples.size() == 1) {
            return ((Double)samples.get(0)).doubleValue();
        }
        if (samples.size() == 2) {
            return (((Double)samples.get(0)).doubleValue() +
                    ((Double)samples.get(1)).doubleValue()) / 2d;
        }
        Double[] arr = (Double[]) samples.toArray(new Double[0]);
        Arrays.sort(arr);
        int k = arr.length / 2;
        if (arr.length % 2 == 0) {
            return (arr[k].doubleValue() + arr[k -1].doubleValue()) / 2d;
        } else {
            return arr[k].doubleValue();
        }
    }

    public double getDistance() {
        // A negative estimate means it was never computed or has been reset, so callers get an
        // undeclared checked exception instead of the -1 sentinel.
        if (estimate < 0d) {
            // thrown as a checked exception without declaring it
            throw sneakyThrow(new Exception("Distance not init"));
        }
        return estimate;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
}
