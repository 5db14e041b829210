/*
 * Thread that hands one payload to the connection's listener as an InforFather; the listener is
 * read when run executes, and a null listener drops the payload.
 */
package unnamed;

import jedi.v7.comm.datastruct.information.InforFather;

class InforFatherDispatcher extends Thread {
    final Object payload;

    final CstsConnection feed;

    InforFatherDispatcher(CstsConnection feed, Object payload) {
        this.feed = feed;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (feed.listener != null) {
            feed.listener.onInfor((InforFather) payload);
        }
    }
}
