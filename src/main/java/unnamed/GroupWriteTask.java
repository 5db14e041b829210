/*
 * A Runnable that runs its ClientSession3's writeLoop on the executing thread.
 */
package unnamed;

class GroupWriteTask implements Runnable {
    private ClientSession3 group;

    public GroupWriteTask(ClientSession3 group) {
        this.group = group;
    }

    public void run() {
        group.writeLoop();
    }
}
