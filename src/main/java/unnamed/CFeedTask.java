package unnamed;

/**
 * Adapts QuoteFeed.runCFeed to Runnable so it can be handed to a Thread.
 */
class CFeedTask implements Runnable {
    private QuoteFeed feed;

    public CFeedTask(QuoteFeed feed) {
        this.feed = feed;
    }

    @Override
    public void run() {
        feed.runCFeed();
    }
}
