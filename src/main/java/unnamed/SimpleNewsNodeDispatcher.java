/*
 * Thread that hands one payload to the connection's listener as a SimpleNewsNode; the listener is
 * read when run executes, and a null listener drops the payload.
 */
package unnamed;

import allone.NewsServer.dataStrcture.SimpleNewsNode;

class SimpleNewsNodeDispatcher extends Thread {
    final Object payload;

    final CstsConnection feed;

    SimpleNewsNodeDispatcher(CstsConnection feed, Object payload) {
        this.feed = feed;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (feed.listener != null) {
            feed.listener.onNews((SimpleNewsNode) payload);
        }
    }
}
