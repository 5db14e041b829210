/*
 * Runs a connection's receive loop on its own thread until the connection is closed.
 */
package unnamed;

class ReadLoop implements Runnable {
    private ClientConnection soc = null;

    public ReadLoop(ClientConnection soc) {
        this.soc = soc;
    }

    @Override
    public void run() {
        soc.receiveLoop();
    }
}
