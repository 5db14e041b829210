package unnamed;

/**
 * Adapts CstsConnection.quoteLoop to Runnable so it can be handed to a Thread.
 */
class EFeedTask implements Runnable {
    private CstsConnection feed;

    public EFeedTask(CstsConnection feed) {
        this.feed = feed;
    }

    @Override
    public void run() {
        feed.quoteLoop();
    }
}
