package unnamed;

/**
 * Adapts QuoteFeed.runEFeed to Runnable so it can be handed to a Thread.
 */
class EFeedTask implements Runnable {
    private QuoteFeed feed;

    public EFeedTask(QuoteFeed feed) {
        this.feed = feed;
    }

    @Override
    public void run() {
        feed.runEFeed();
    }
}
