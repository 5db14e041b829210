/*
 * A Runnable that passes one CSTSPing to its ClientConnection3's ping method when executed.
 */
package unnamed;

import jedi.v7.CSTS.comm.CSTSPing;

class UserPingTask implements Runnable {
    private ClientConnection3 user;
    private CSTSPing ping;

    public UserPingTask(ClientConnection3 user, CSTSPing ping) {
        this.user = user;
        this.ping = ping;
    }

    public void run() {
        user.ping(ping);
    }
}
