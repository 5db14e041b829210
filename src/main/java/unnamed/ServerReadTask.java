/*
 * A Runnable that runs its ClientSession3's readLoop on the executing thread.
 */
package unnamed;

class ServerReadTask implements Runnable {
    private ClientSession3 server;

    public ServerReadTask(ClientSession3 server) {
        this.server = server;
    }

    public void run() {
        server.readLoop();
    }
}
