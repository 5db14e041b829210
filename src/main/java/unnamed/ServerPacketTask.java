/*
 * A Runnable that passes one IPFather packet to its ClientSession3's processIpFather when run by
 * an executor thread.
 */
package unnamed;

import jedi.v7.comm.datastruct.IPOP.IPFather;

class ServerPacketTask implements Runnable {
    private ClientSession3 server;
    private IPFather packet;

    public ServerPacketTask(ClientSession3 server, IPFather packet) {
        this.server = server;
        this.packet = packet;
    }

    public void run() {
        server.processIpFather(packet);
    }
}
