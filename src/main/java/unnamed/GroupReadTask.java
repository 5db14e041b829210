/*
 * A Runnable that runs its ClientSession3's readLoop on the executing thread.
 */
package unnamed;

class GroupReadTask implements Runnable {
    private ClientSession3 group;

    public GroupReadTask(ClientSession3 group) {
        this.group = group;
    }

    public void run() {
        group.readLoop();
    }
}
