/*
 * Holds the parts of one multi-part response, numbered 1 to partCount, and lets a thread wait for
 * them. putPart stores and counts a part. When waiting is true, it also sets the ready flag and
 * wakes any thread blocked in awaitReady. getPart and getPartByIndex read parts back by number.
 */
package allone.QT.v01.DSTS.comm;

import java.util.HashMap;

public class ResponseBuffer {
    public static final int PART_TIMEOUT_MILLIS = 30000;

    private String key;
    private int partCount;
    private int receivedCount;
    private long createTime;
    private int timeoutMillis;
    private HashMap parts;
    private Object lock = new Object();
    private boolean ready = false;
    private TradeListener listener;

    public ResponseBuffer(String key, int partCount, boolean reserved) {
        this.key = key;
        this.partCount = partCount;
        this.parts = new HashMap();
        // Allows one 30-second slice per part plus one spare: 3 parts give 30000 * 4 = 120000 ms.
        this.timeoutMillis = PART_TIMEOUT_MILLIS * (partCount + 1);
        this.createTime = System.currentTimeMillis();
    }

    public String getKey() {
        return key;
    }

    public int getPartCount() {
        return partCount;
    }

    public int getReceivedCount() {
        return receivedCount;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void addPart(byte[] part) {
        // Stores the part under the current map size plus one, so on an empty map it becomes part
        // 1. There is no range check here, and receivedCount is not changed.
        parts.put(parts.size() + 1, part);
    }

    public byte[] getPart(int i) {
        if (i < 1 || i > partCount) {
            return null;
        }
        return (byte[]) parts.get(i);
    }

    public synchronized void putPart(int i, byte[] part, boolean waiting) {
        if (i < 1 || i > partCount) {
            return;
        }
        // A repeated index replaces the stored part but still raises receivedCount.
        parts.put(i, part);
        receivedCount++;
        if (waiting) {
            this.signalReady();
        }
    }

    private void signalReady() {
        synchronized (lock) {
            ready = true;
            lock.notifyAll();
        }
    }

    public boolean awaitReady(long timeout) {
        synchronized (lock) {
            if (ready) {
                return true;
            }
            try {
                lock.wait(timeout);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return false;
            }
            // Still false if the wait ended by timeout without a signal. A timeout of 0 waits with
            // no limit, as Object.wait does.
            return ready;
        }
    }

    /**
     * 取得一个序号对应的byte数组，1 <= partNum <= partCount
     */
    public byte[] getPartByIndex(int partNum) {
        if (partNum < 1 || partNum > partCount) {
            return null;
        }
        return (byte[]) parts.get(partNum);
    }

    public TradeListener getListener() {
        return listener;
    }

    public void setListener(TradeListener listener) {
        this.listener = listener;
    }
}
