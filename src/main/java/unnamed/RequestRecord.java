/*
 * Tracks request times for one symbol on behalf of a RequestThrottler and decides whether the
 * latest request is allowed. check records the call time at the head of history, then trims
 * history. It answers locked if the previous refusal lies within lockGap, too frequent if more
 * than maxRequests calls fall within timeGap, and OK otherwise. Both refusals reset the lock time.
 * The throttler's cleanup thread uses isExpired to drop idle records, and history is accessed
 * under its own monitor.
 */
package unnamed;

import java.util.LinkedList;

public class RequestRecord
{

    public RequestRecord(String symbol, RequestThrottler throttler)
    {
        this.throttler = null;
        this.symbol = null;
        history = new LinkedList();
        lastLockTime = 0L;
        lastAccessTime = 0L;
        this.symbol = symbol;
        this.throttler = throttler;
        lastAccessTime = System.currentTimeMillis();
    }

    public String getSymbol()
    {
        return symbol;
    }

    // RequestThrottler.RESULT_OK, RESULT_TOO_FREQUENT or RESULT_LOCKED
    public int check()
    {
        long currTime = System.currentTimeMillis();
        lastAccessTime = currTime;
        synchronized(history)
        {
            // The current call goes into history first, so it counts toward its own frequency
            // test.
            history.addFirst(new Long(currTime));
        }
        trimHistory();
        // lastLockTime starts at 0, so a first call is never locked. Once refused, each call
        // within lockGap of the previous refusal is locked again and restarts the clock; with
        // lockGap 10000, calls every 5 s stay locked indefinitely.
        if(currTime - lastLockTime < throttler.getLockGap())
        {
            lastLockTime = currTime;
            return RequestThrottler.RESULT_LOCKED;
        }
        if(isTooFrequent(currTime))
        {
            lastLockTime = currTime;
            return RequestThrottler.RESULT_TOO_FREQUENT;
        } else
        {
            return RequestThrottler.RESULT_OK;
        }
    }

    public boolean isExpired()
    {
        long curr = System.currentTimeMillis();
        // A record expires after three times the larger of lockGap and timeGap without a check;
        // with the defaults of 10000 and 5000, that is 30 s.
        if(curr - lastAccessTime > 3L * Math.max(throttler.getLockGap(), throttler.getTimeGap()))
            return true;
        else
            return false;
    }

    private void trimHistory()
    {
        synchronized(history)
        {
            // Removes every index above maxRequests, keeping the newest maxRequests+1 entries;
            // that is just enough to tell whether one call too many falls in the window.
            for(int i = history.size() - 1; i > throttler.getMaxRequests(); i--)
                history.remove(i);

        }
    }

    // True when more than maxRequests calls fall within the last timeGap
    private boolean isTooFrequent(long curr)
    {
        int num = 0;
        int maxRequests = throttler.getMaxRequests();
        long timeGap = throttler.getTimeGap();
        synchronized(history)
        {
            // History is newest first, so counting stops at the first entry at least timeGap old.
            // With 5000 ms and maxRequests 2, three calls within 5 s give a count of 3, which
            // exceeds 2, so the third call is too frequent.
            for(int i = 0; i < history.size() && i <= maxRequests; i++)
            {
                long t = ((Long)history.get(i)).longValue();
                if(curr - t >= timeGap)
                    break;
                num++;
            }

            if(num > maxRequests)
                return true;
        }
        return false;
    }

    public String toString()
    {
        long curr = System.currentTimeMillis();
        StringBuffer buff = new StringBuffer();
        buff.append("----------------------------------------\r\n");
        buff.append((new StringBuilder("Symble=")).append(symbol).toString());
        buff.append("\r\n");
        buff.append((new StringBuilder("last time gap=")).append(curr - lastAccessTime).toString());
        buff.append("\r\n");
        buff.append((new StringBuilder("lock time gap=")).append(curr - lastLockTime).toString());
        buff.append("\r\n");
        buff.append((new StringBuilder("check history:")).append(history.size()).toString());
        buff.append("\r\n");
        for(int i = 0; i < history.size(); i++)
        {
            long n = ((Long)history.get(i)).longValue();
            // Each entry shows its index and its age in milliseconds.
            buff.append(i + ":" + (curr - n) + " , ");
        }

        buff.append("\r\n----------------------------------------\r\n");
        return buff.toString();
    }

    private RequestThrottler throttler;
    private String symbol;
    private LinkedList history;
    private long lastLockTime;
    private long lastAccessTime;
}
