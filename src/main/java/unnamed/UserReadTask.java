/*
 * A Runnable that runs its ClientConnection3's readLoop on the executing thread.
 */
package unnamed;

class UserReadTask implements Runnable {
    private ClientConnection3 user;

    public UserReadTask(ClientConnection3 user) {
        this.user = user;
    }

    public void run() {
        user.readLoop();
    }
}
