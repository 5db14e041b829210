/*
 * A Runnable that runs its ClientConnection3's writeLoop on the executing thread.
 */
package unnamed;

class UserWriteTask implements Runnable {
    private ClientConnection3 user;

    public UserWriteTask(ClientConnection3 user) {
        this.user = user;
    }

    public void run() {
        user.writeLoop();
    }
}
