package unnamed;

/**
 * Adapts QuoteFeed.runDFeed to Runnable so it can be handed to a Thread.
 */
class DFeedTask implements Runnable {
    private QuoteFeed feed;

    public DFeedTask(QuoteFeed feed) {
        this.feed = feed;
    }

    @Override
    public void run() {
        feed.runDFeed();
    }
}
