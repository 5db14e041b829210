/*
 * Holds the composite indexes built from the gateway config and feeds them quotes on one
 * background thread. onRecQuote adds each quote to the front of quoteList under a lock. The worker
 * loop takes quotes from the back, so they are handled in arrival order, and passes each quote to
 * every index in turn. init builds and seeds the indexes and then starts the thread; destroy
 * raises the flag that ends the loop.
 */
package allone.quote.terminal.doc;

import allone.quote.terminal.v01.QG.config.SourceIndexNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

import jedi.v7.quote.common.QuoteData;

import unnamed.QuoteGateway2;

public class SourceIndexOperator
    implements Serializable {
    private static final long serialVersionUID = 8931107919232352325L;
    /**
     * Filled by init before the worker starts; read by the worker loop and by
     * getCreatedInstFromGivenInst.
     */
    private ArrayList indexList = new ArrayList();
    private Object lock = new Object();
    /**
     * Volatile so the worker sees destroy without taking the lock.
     */
    private volatile boolean isDestroy = false;
    private Thread thread;
    /**
     * Queue of quotes waiting for the worker; it has no size limit.
     */
    private LinkedList quoteList = new LinkedList();

    public SourceIndexOperator() {

    }

    /**
     * Only empties the index list; the worker thread is left running.
     */
    public void clear() {
        this.indexList.clear();
    }

    /**
     * 初始化
     * @return boolean
     */
    public boolean init() {
        // Re-initialising after destroy first waits for the old worker to finish, then drops the
        // old indexes so they are not built twice. If the wait is interrupted, the interrupt flag
        // is restored and init goes on. Without a prior destroy, new indexes are added after the
        // existing ones.
        if (this.isDestroy) {
            if (this.thread != null) {
                try {
                    this.thread.join();
                }
                catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                }
            }
            this.indexList.clear();
        }
        this.isDestroy = false;

        SourceIndexNode sourceIndexNode;
        SourceIndex sourceIndex;

        Iterator iterL1 = QuoteGateway2.getConfig().getIndexNodes().iterator();
        while (iterL1.hasNext()) {
            sourceIndexNode = (SourceIndexNode) iterL1.next();

            sourceIndex = new SourceIndex();
            sourceIndex.setSourceName(sourceIndexNode.getSourceName());
            sourceIndex.setDigits(sourceIndexNode.getDigits());
            sourceIndex.setFunction(sourceIndexNode.getFunction());
            sourceIndex.setIndexName(sourceIndexNode.getIndexName());
            sourceIndex.setParamMap(sourceIndexNode.getParamMap());
            sourceIndex.setSpreadType(sourceIndexNode.getSpreadType());
            sourceIndex.setSpread(sourceIndexNode.getSpread());

            QuoteData quoteData;

            // Seeds each index with quotes already stored in QuoteDocManager, so it can publish on
            // its first live component quote instead of waiting for all of them; seeding itself
            // publishes nothing.
            Collection params = sourceIndexNode.getParamMap().values();
            Iterator iterL2 = params.iterator();
            while (iterL2.hasNext()) {
                String instrument = (String) iterL2.next();
                quoteData = QuoteDocManager.getInstance().getQuote(instrument);
                if (quoteData != null) {
                    sourceIndex.setQuote(quoteData);
                }
            }
            this.setSourceIndex(sourceIndex);

        }

        // Every successful init starts a new thread and keeps only the latest one in the field.
        this.thread = new Thread(new RecQuoteRunner(this), "SourceIndexOperator");
        this.thread.start();

        return true;
    }

    /**
     * Does not wait for the thread to end; the interrupt cuts short its 100 ms idle sleep.
     */
    public void destroy() {
        this.isDestroy = true;
        if (this.thread != null) {
            this.thread.interrupt();
        }

    }

    /**
     * 添加合成指数
     * @param sourceIndex SourceIndex
     */
    public void setSourceIndex(SourceIndex sourceIndex) {
        this.indexList.add(sourceIndex);
    }

    public void onRecQuote(QuoteData quoteData) {
        synchronized (this.lock) {
            this.quoteList.addFirst(quoteData);
        }

    }

    /**
     * Runs until isDestroy is set. It handles one quote per pass, and an exception from one index
     * is printed without stopping the others.
     */
    void _runOnRecQuote() {
        QuoteData quoteData = null;

        while (!this.isDestroy) {
            quoteData = null;

            synchronized (this.lock) {
                if (!this.quoteList.isEmpty()) {
                    quoteData = (QuoteData) this.quoteList.removeLast();
                }
            }

            // With nothing queued, it sleeps 100 ms and ignores any interrupt; the loop test then
            // sees the destroy flag.
            if (quoteData == null) {
                try {
                    Thread.sleep(100);

                }
                catch (Exception ex) {
                }
                continue;
            }

            Iterator iterator = this.indexList.iterator();
            while (iterator.hasNext()) {
                SourceIndex sourceIndex = (SourceIndex) iterator.next();
                try {
                    sourceIndex.onRecQuote(quoteData);
                }
                catch (Exception ex1) {
                    ex1.printStackTrace();
                }
            }
        }

    }

    /**
     * 获取根据某参数来计算的合成指数
     * @param paramInst String
     * @return String[]
     */
    public String[] getCreatedInstFromGivenInst(String paramInst) {
        ArrayList list = new ArrayList();
        Iterator iter = this.indexList.iterator();
        SourceIndex sourceIndex;
        while (iter.hasNext()) {
            sourceIndex = (SourceIndex) iter.next();
            if (sourceIndex.containsInstParam(paramInst)) {
                list.add(sourceIndex.getIndexName());
            }
        }

        return (String[]) list.toArray(new String[] {});

    }

}
