/*
 * Callbacks for a CSTSPing, answered with a boolean, and for a ServerEvent.
 */
package unnamed;

import jedi.v7.CSTS.comm.CSTSPing;

public interface PingListener {
    public boolean handlePing(CSTSPing ping);

    public void handleEvent(ServerEvent event);
}
