/*
 * Runs a connection's send loop on its own thread until the connection is closed.
 */
package unnamed;

class WriteLoop implements Runnable {
    private ClientConnection soc = null;

    public WriteLoop(ClientConnection soc) {
        this.soc = soc;
    }

    @Override
    public void run() {
        soc.sendLoop();
    }
}
