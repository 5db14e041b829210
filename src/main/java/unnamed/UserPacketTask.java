/*
 * A Runnable that passes one IPFather packet to its ClientConnection3's handleIpRequest when run
 * by an executor thread.
 */
package unnamed;

import jedi.v7.comm.datastruct.IPOP.IPFather;

class UserPacketTask implements Runnable {
    private ClientConnection3 user;
    private IPFather packet;

    public UserPacketTask(ClientConnection3 user, IPFather packet) {
        this.user = user;
        this.packet = packet;
    }

    public void run() {
        user.handleIpRequest(packet);
    }
}
