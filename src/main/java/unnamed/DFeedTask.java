package unnamed;

/**
 * Adapts CstsConnection.writeLoop to Runnable so it can be handed to a Thread.
 */
class DFeedTask implements Runnable {
    private CstsConnection feed;

    public DFeedTask(CstsConnection feed) {
        this.feed = feed;
    }

    @Override
    public void run() {
        feed.writeLoop();
    }
}
