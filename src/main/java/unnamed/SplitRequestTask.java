/*
 * Wraps one split-part request as a Runnable, so handleSplitRequest's buffer lookup and reply
 * enqueue can run on a thread other than the caller's.
 */
package unnamed;

import allone.QT.v01.DSTS.comm.IPOP.SplitReq;

class SplitRequestTask implements Runnable {
    private ClientConnection soc;
    private SplitReq spreq;

    public SplitRequestTask(ClientConnection soc1, SplitReq spreq1) {
        this.soc = soc1;
        this.spreq = spreq1;
    }

    @Override
    public void run() {
        soc.handleSplitRequest(spreq);
    }
}
