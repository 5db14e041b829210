/*
 * One-shot meeting point between the thread that sends a request and the IO thread that receives
 * its reply. The sender blocks in waitForResponse, while complete or fail, called from another
 * thread, records the outcome and wakes it. All state is read and written under the object's
 * monitor.
 */
package unnamed;

import allone.quote.terminal.v01.CQTS.comm.ipop.CQTSIPFather;
import allone.quote.terminal.v01.CQTS.comm.ipop.CQTSOPFather;

public class PendingRequest {
    private boolean received = false;

    private boolean timedOut = false;

    private boolean succeeded = false;

    private String hashId;

    private CQTSOPFather response = null;

    private String failReason;

    public PendingRequest() {
        this.received = false;
    }

    /**
     * If complete or fail already ran, no wait happens and the stored outcome is returned at once.
     * Otherwise only notifyWaiters clears timedOut, so returning from wait with the flag still set
     * means the deadline passed. An interrupt returns a failed response coded Unknown, and a
     * timeout of zero or less waits with no limit.
     */
    public synchronized CQTSOPFather waitForResponse(CQTSIPFather request, long timeout) {
        this.hashId = request.get_HashID();
        try {
            if (!this.received) {
                // stays set unless a response or failure arrives before the wait ends
                this.timedOut = true;
                if (timeout <= 0L) {
                    wait();
                } else {
                    wait(timeout);
                } 
            } 
        } catch (Exception e) {
            CQTSOPFather cQTSOPFather = new CQTSOPFather(request);
            cQTSOPFather.setSucceed(false);
            cQTSOPFather.setErrCode("Unknown");
            cQTSOPFather.setErrMessage(e.toString());
            return cQTSOPFather;
        } 
        if (this.timedOut) {
            CQTSOPFather cQTSOPFather = new CQTSOPFather(request);
            cQTSOPFather.setSucceed(false);
            cQTSOPFather.setErrCode("TimeOut");
            cQTSOPFather.setErrMessage("Timeout");
            return cQTSOPFather;
        } 
        // fail leaves succeeded false, so the reply carries the given reason (NetError when a node
        // is destroyed) as both its code and its message.
        if (!this.succeeded) {
            CQTSOPFather cQTSOPFather = new CQTSOPFather(request);
            cQTSOPFather.setSucceed(false);
            cQTSOPFather.setErrCode(this.failReason);
            cQTSOPFather.setErrMessage(this.failReason);
            return cQTSOPFather;
        } 
        return this.response;
    }

    public synchronized void complete(CQTSOPFather response) {
        this.succeeded = true;
        this.response = response;
        notifyWaiters();
    }

    public synchronized void fail(String reason) {
        this.succeeded = false;
        this.failReason = reason;
        notifyWaiters();
    }

    /**
     * Called only from complete or fail, which already hold the monitor.
     */
    private synchronized void notifyWaiters() {
        this.received = true;
        this.timedOut = false;
        notifyAll();
    }

    public String getHashId() {
        return this.hashId;
    }
}
