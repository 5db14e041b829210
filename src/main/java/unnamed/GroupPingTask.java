/*
 * A Runnable that passes one CSTSPing to its ClientSession3's processPing when executed on another
 * thread.
 */
package unnamed;

import jedi.v7.CSTS.comm.CSTSPing;

class GroupPingTask implements Runnable {
    private ClientSession3 group;
    private CSTSPing ping;

    public GroupPingTask(ClientSession3 group, CSTSPing ping) {
        this.group = group;
        this.ping = ping;
    }

    public void run() {
        group.processPing(ping);
    }
}
