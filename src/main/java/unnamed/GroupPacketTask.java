/*
 * A Runnable that passes one IPFather packet to its ClientSession3's processIpFather, so the call
 * can run on another thread.
 */
package unnamed;

import jedi.v7.comm.datastruct.IPOP.IPFather;

class GroupPacketTask implements Runnable {
    private ClientSession3 group;
    private IPFather packet;

    public GroupPacketTask(ClientSession3 group, IPFather packet) {
        this.group = group;
        this.packet = packet;
    }

    public void run() {
        group.processIpFather(packet);
    }
}
