/*
 * Wraps one ConnectionListener. start listens on the client socket port from the config captain
 * and returns whether binding succeeded; stop destroys the listener.
 */
package unnamed;

import jedi.v7.CSTS.server.CaptainHolder;

public class ListenerService {

    private ConnectionListener listener;

    public ListenerService() {
        this.listener = new ConnectionListener();
    }

    public boolean start() {
        return this.listener.listen(CaptainHolder.getConfigCaptain().getClientSocketPort());
    }

    public void stop() {

        listener.destroy();
    }
}
