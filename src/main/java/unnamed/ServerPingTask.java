/*
 * A Runnable that passes one CSTSPing to its ClientSession3's processPing when executed on another
 * thread.
 */
package unnamed;

import jedi.v7.CSTS.comm.CSTSPing;

class ServerPingTask implements Runnable {
    private ClientSession3 server;
    private CSTSPing ping;

    public ServerPingTask(ClientSession3 server, CSTSPing ping) {
        this.server = server;
        this.ping = ping;
    }

    public void run() {
        server.processPing(ping);
    }
}
