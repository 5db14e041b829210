package unnamed;

/**
 * Adapts CstsConnection.readLoop to Runnable so it can be handed to a Thread.
 */
class CFeedTask implements Runnable {
    private CstsConnection feed;

    public CFeedTask(CstsConnection feed) {
        this.feed = feed;
    }

    @Override
    public void run() {
        feed.readLoop();
    }
}
