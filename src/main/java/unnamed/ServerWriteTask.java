/*
 * A Runnable that runs its ClientSession3's writeLoop on the executing thread.
 */
package unnamed;

class ServerWriteTask implements Runnable {
    private ClientSession3 server;

    public ServerWriteTask(ClientSession3 server) {
        this.server = server;
    }

    public void run() {
        server.writeLoop();
    }
}
