/*
 * Buffers log records in memory and hands them to a wrapped LogStore, either directly or in
 * batches written by one background thread. The record* methods fill a LogData from their
 * arguments plus text looked up in the config, and save routes it: with buffering enabled it is
 * appended to the pending list, otherwise it is written at once. start launches a single-thread
 * executor running BufferedLogFlusher, which swaps out the pending list and passes it to the
 * store's saveAll. close stops that loop, waits for it, flushes the remainder and then closes the
 * store. Queries go straight to the store, so records still pending are not returned by them.
 */
package unnamed;

import allone.ex01.client.proxy.NamedThreadFactory;
import allone.component.log.bank.comm.db.LogData;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * {@link BufferedLogWriter} implementation which uses internal thread no flush
 * log records to the real storement asynchronous.
 */
public class BufferedLogRecorder implements BufferedLogWriter {
    /**
     * Target of every write and query; also supplies the config through getConfig.
     */
    private LogStore store;
    /**
     * Records waiting for the next flush. enqueue appends to it and flush replaces it with a new
     * list, both under pendingLock.
     */
    LinkedList pending = new LinkedList();
    private Object pendingLock = new Object();
    /**
     * Monitor used only for the flusher's timed wait and its wake-up signal.
     */
    private Object wakeLock = new Object();
    private ExecutorService executor;
    /**
     * Volatile so the flusher thread sees close setting it on its next loop check.
     */
    volatile boolean stopped;
    /**
     * Guarded by the synchronized start; it stays false if the store failed to start.
     */
    private boolean started = false;

    public BufferedLogRecorder(LogStore store) {
        this.store = store;
    }

    @Override
    public LogFacade2 getConfig() {
        return store.getConfig();
    }

    @Override
    public synchronized boolean start() {
        if (started) {
            return true;
        }
        boolean ok = store.start();
        if (ok) {
            // The executor has one thread, so the flusher loop runs at most once per recorder.
            executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("BufferedLogRecordThread"));
            executor.execute(new BufferedLogFlusher(this));
            started = true;
        }
        return ok;
    }

    @Override
    public void enqueue(LogData log) {
        // Appending under pendingLock keeps the record from landing in a list that flush has just
        // swapped out without saving.
        synchronized (pendingLock) {
            pending.addLast(log);
        }
        // Wakes the flusher so a new record need not wait out the five-second poll.
        signalWork();
    }

    @Override
    public void flush() {
        LinkedList left;
        // The lock is held only for the swap. After it, left belongs to this call alone, and
        // enqueue can add to the fresh list while store.saveAll runs. An empty list is passed to
        // saveAll as is.
        synchronized (pendingLock) {
            left = pending;
            pending = new LinkedList();
        }
        store.saveAll(left);
    }

    @Override
    public boolean saveLog(long account,final String logSpec, final String orderUid, final int operate, final int status, final String operSpec, final String bankMsg) {
        // saveLog's operSpec becomes itemSpec, stored as OrderOtherSpec, and no status suffix is
        // added.
        return recordWithStatusSpec(account, logSpec, orderUid, operate, status, operSpec, bankMsg, null);
    }

    @Override
    public boolean recordWithStatusSpec(long account, String logSpec, String orderUid, int operate, int status, String itemSpec, String bankMsg, String statusSpec) {
        // Without an explicit handler or bank code, the config's log type is used as orderHandler
        // and its service name as bankCode.
        return recordFull(account, logSpec, orderUid, operate, status, itemSpec, bankMsg, getConfig().getLogType(), getConfig().getServiceName(), statusSpec);
    }

    @Override
    public boolean recordWithHandler(long account, String logSpec, String orderUid, int operate, int status, String itemSpec, String bankMsg, int orderHandler) {
        return recordWithHandlerStatusSpec(account, logSpec, orderUid, operate, status, itemSpec, bankMsg, orderHandler, null);
    }

    @Override
    public boolean recordWithHandlerStatusSpec(long account, String logSpec, String orderUid, int operate, int status, String itemSpec, String bankMsg, int orderHandler, String statusSpec) {
        // The given handler is used, but bankCode still falls back to the config's service name.
        return recordFull(account, logSpec, orderUid, operate, status, itemSpec, bankMsg, orderHandler, getConfig().getServiceName(), statusSpec);
    }

    @Override
    public boolean recordWithBankCode(long account, String logSpec, String orderUid, int operate, int status, String itemSpec, String bankMsg, String bankCode) {
        return recordWithBankCodeStatusSpec(account, logSpec, orderUid, operate, status, itemSpec, bankMsg, bankCode, null);
    }

    @Override
    public boolean recordWithBankCodeStatusSpec(long account, String logSpec, String orderUid, int operate, int status, String itemSpec, String bankMsg, String bankCode, String statusSpec) {
        // The given bank code is used, and orderHandler falls back to the config's log type.
        return recordFull(account, logSpec, orderUid, operate, status, itemSpec, bankMsg, getConfig().getLogType(), bankCode, statusSpec);
    }

    @Override
    public boolean recordWithHandlerBankCode(long account, String logSpec, String orderUid, int operate, int status, String itemSpec, String bankMsg, int orderHandler, String bankCode) {
        return recordFull(account, logSpec, orderUid, operate, status, itemSpec, bankMsg, orderHandler, bankCode, null);
    }

    @Override
    public boolean recordFull(long account, String logSpec, String orderUid, int operate, int status, String itemSpec, String bankMsg, int orderHandler, String bankCode, String statusSpec) {
        try {
            // Any exception while building or saving the record, including from config lookups, is
            // printed and reported as false.
            LogConfig config = getConfig().getConfig();
            LogData log = new LogData();
            log.setAccount(account);
            log.setBankCode(bankCode);
            log.setBankMsg(bankMsg);
            log.setLogSpec(logSpec);
            log.setLogTime(new Timestamp(System.currentTimeMillis()));
            log.setOrderHandler(orderHandler);
            // The handler, operate and status descriptions are looked up from their numeric codes
            // in the config at record time.
            log.setOrderHandlerSpec(config.getItemSpec(orderHandler));
            log.setOrderOtherSpec(itemSpec);
            log.setOrderOperate(operate);
            log.setOrderOperateSpec(config.getOperateSpec(operate));
            log.setOrderStatus(status);
            String orderStatusSpec = config.getStatusMessage(status);
            // A non-empty statusSpec is appended in brackets. If getStatusMessage(status) returns
            // "Paid" and statusSpec is "retry 2", the stored text is "Paid[retry 2]"; a null or ""
            // statusSpec leaves "Paid".
            if (statusSpec != null && statusSpec.length() != 0) {
                orderStatusSpec = orderStatusSpec + "[" + statusSpec + "]";
            }
            log.setOrderStatusSpec(orderStatusSpec);
            log.setOrderUID(orderUid);
            return save(log);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean save(LogData log) {
        try {
            // The buffering flag is read on every call. When buffering is on, true only means the
            // record was queued; a store failure during the later flush is not reported to this
            // caller.
            if (this.getConfig().getConfig().isBufferedEnabled()) {
                enqueue(log);
            } else {
                store.save(log);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean saveAll(List logs) {
        try {
            // Unlike save, this queues every record whatever isBufferedEnabled says, so they reach
            // the store only through flush. If a later element is not a LogData, the cast fails
            // and false is returned, but earlier elements stay queued.
            for (Iterator itr = logs.iterator(); itr.hasNext();) {
                enqueue((LogData) itr.next());
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void close() {
        // stopped is set first so the flusher loop ends, and close waits for the flusher to
        // finish. The final flush drains what is left before the store closes.
        stopped = true;
        // Wakes a flusher that is waiting now. Otherwise the flusher sees stopped after its wait
        // times out, within 5000 ms.
        signalWork();
        // executor is null when start never succeeded; close then still flushes and closes the
        // store.
        if (executor != null) {
            executor.shutdown();
            try {
                // Long.MAX_VALUE milliseconds means waiting until the flusher loop returns. If
                // interrupted, the interrupt flag is restored and close goes on to flush without
                // waiting further.
                executor.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        flush();
        store.close();
    }

    /**
     * This method should only be called form {@link BufferedLogFlusher}.
     */
    final void awaitWork() {
        synchronized (wakeLock) {
            try {
                // The wait is bounded, so a signal sent just before the flusher reached this point
                // delays it by at most five seconds. Any exception, including an interrupt, is
                // swallowed, and the caller's loop checks stopped and pending again.
                wakeLock.wait(5000);
            } catch (Exception e) {
                // ignored
            }
        }
    }

    private void signalWork() {
        synchronized (wakeLock) {
            // notify wakes a single waiter; in this code the only waiter is awaitWork on the
            // flusher thread.
            wakeLock.notify();
        }
    }

    /* query methods */

    @Override
    public LogData findByUid(long uid) throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException {
        // Query methods pass straight through to the wrapped store and ignore the pending list.
        return store.findByUid(uid);
    }

    @Override
    public List findByOrderUid(String orderUid) throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException {
        return store.findByOrderUid(orderUid);
    }

    @Override
    public List findByTimeRange(Date startTime, Date endTime) throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException {
        return store.findByTimeRange(startTime, endTime);
    }

    @Override
    public List findByRangeAndCriteria(Date startTime, Date endTime, LinkedHashMap criteria) throws ClassNotFoundException, IllegalAccessException, InstantiationException,
            SQLException {
        return store.findByRangeAndCriteria(startTime, endTime, criteria);
    }

    @Override
    public List findByRangeAndOrderUid(Date startTime, Date endTime, String orderUid) throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException {
        return store.findByRangeAndOrderUid(startTime, endTime, orderUid);
    }

    @Override
    public List findBefore(Date time, LinkedHashMap criteria) throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException {
        return store.findBefore(time, criteria);
    }

    @Override
    public List findAfter(Date time, LinkedHashMap criteria) throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException {
        return store.findAfter(time, criteria);
    }

    @Override
    public List findInTableByRange(String tableName, Date startTime, Date endTime) throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException {
        return store.findInTableByRange(tableName, startTime, endTime);
    }

    @Override
    public List findByAccountRange(long account, Date startTime, Date endTime) throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException {
        return store.findByAccountRange(account, startTime, endTime);
    }
}
