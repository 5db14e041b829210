package unnamed;

/**
 * Runs the group session's write loop on its own thread.
 */
class GroupWriteTask implements Runnable {
    private ClientSession4 group;

    public GroupWriteTask(ClientSession4 group) {
        this.group = group;
    }

    public void run() {
        group.writeLoop();
    }
}
