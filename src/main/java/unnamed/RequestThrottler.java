/*
 * Per-symbol request rate limiter. checkRequest gives each symbol its own RequestRecord, created
 * on first use, and returns RESULT_OK, RESULT_TOO_FREQUENT or RESULT_LOCKED. The records map is
 * shared between callers and the thread itself, which every timeGap milliseconds removes the
 * records that isExpired reports idle. configure sets the limits and starts that thread, so it can
 * be called only once per instance, as Thread.start allows. main is a console driver that reads
 * the limits and then checks one symbol per input line.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Scanner;

public class RequestThrottler extends Thread
{

    public RequestThrottler()
    {
        // By default, two requests per 5000 ms are allowed and the third is refused; after a
        // refusal, calls are locked for 10000 ms.
        timeGap = 5000L;
        maxRequests = 2;
        lockGap = 10000L;
        records = new HashMap();
        stopped = false;
    }

    public int checkRequest(String symbol)
    {
        RequestRecord record = null;
        synchronized(records)
        {
            if(records.containsKey(symbol))
                record = (RequestRecord)records.get(symbol);
            else
            {
                record = new RequestRecord(symbol, this);
                records.put(symbol, record);
            }
        }
        // Only the lookup or creation of the record holds the map lock; the check itself runs
        // outside it, so calls for different symbols do not wait on each other.
        return record.check();
    }

    public void configure(long timeGap, int maxRequests, long lockGap)
    {
        this.timeGap = timeGap;
        this.maxRequests = maxRequests;
        this.lockGap = lockGap;
        stopped = false;
        start();
    }

    /**
     * Only sets the flag; the thread sees it after its current sleep and one more cleanup pass, so
     * stopping can take up to timeGap.
     */
    public void destroy()
    {
        stopped = true;
    }

    public String toString()
    {
        StringBuffer buff = new StringBuffer();
        buff.append((new StringBuilder("FASession : ")).append(records.size()).toString());
        buff.append("\r\n");
        synchronized(records)
        {
            ArrayList list = new ArrayList();
            for(Iterator iterator = records.values().iterator(); iterator.hasNext();)
            {
                RequestRecord rr = (RequestRecord)iterator.next();
                buff.append(rr);
            }

        }
        return buff.toString();
    }

    // Periodically drops records that have not been used for a while
    public void run()
    {
        while(!stopped)
        {
            try
            {
                // An interrupt only ends the sleep early; the loop goes on until destroy sets the
                // flag.
                Thread.sleep(timeGap);
            }
            catch(InterruptedException e) { }
            try
            {
                // Exceptions from cleanup are swallowed, so one failing pass does not end the
                // thread.
                removeExpired();
            }
            catch(Exception exception) { }
        }
    }

    public long getTimeGap()
    {
        return timeGap;
    }

    public long getLockGap()
    {
        return lockGap;
    }

    public int getMaxRequests()
    {
        return maxRequests;
    }

    private void removeExpired()
    {
        synchronized(records)
        {
            // Expired symbols are collected first and removed after the scan, since removing from
            // a HashMap while iterating its values would throw ConcurrentModificationException.
            ArrayList garbage = new ArrayList();
            for(Iterator iterator = records.values().iterator(); iterator.hasNext();)
            {
                RequestRecord rr = (RequestRecord)iterator.next();
                if(rr.isExpired())
                    garbage.add(rr.getSymbol());
            }

            for(int i = 0; i < garbage.size(); i++)
                records.remove(garbage.get(i));

        }
    }

    public static void main(String args[])
    {
        RequestThrottler hd = new RequestThrottler();
        Scanner sc = new Scanner(System.in);
        System.out.println("Input params:(TimeGap,MaxNum,LockGap)");
        String p[] = sc.nextLine().split(",");
        // The input must be three comma-separated numbers, such as 5000,2,10000; anything else
        // throws and ends main.
        hd.configure(Long.parseLong(p[0]), Integer.parseInt(p[1]), Long.parseLong(p[2]));
        do
        {
            System.out.println("Cmd:");
            String cmd = sc.nextLine();
            if(cmd.equalsIgnoreCase("exit"))
                break;
            // "log" prints the throttler's dump, "exit" quits, and any other line is checked as a
            // symbol.
            if(cmd.equalsIgnoreCase("log"))
                System.out.println(((Object) (hd)));
            else
            {
                int r = hd.checkRequest(cmd);
                if(r == RESULT_LOCKED)
                    System.out.println("__locked");
                else
                if(r == RESULT_OK)
                    System.out.println("__ok");
                else
                if(r == RESULT_TOO_FREQUENT)
                    System.out.println("__TooFrequent");
            }
        } while(true);
        sc.close();
        // The cleanup thread is not a daemon, so without this the JVM would keep running after
        // main returns.
        hd.destroy();
    }

    public static final int RESULT_OK = 0;
    public static final int RESULT_TOO_FREQUENT = 1;
    public static final int RESULT_LOCKED = 2;
    private long timeGap;
    private int maxRequests;
    private long lockGap;
    private HashMap records;
    private volatile boolean stopped;
}
