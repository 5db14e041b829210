/*
 * Serializable wrapper around one Monitor_SessionContainer_Info snapshot, read and replaced
 * through a getter and setter; the field stays null until setSessionContainerInfo is called.
 */
package allone.util.net.multi.monitor.struct;

import java.io.Serializable;

public class Monitor_Data implements Serializable {
    private static final long serialVersionUID = -2538456479949692389L;
    private Monitor_SessionContainer_Info sessionContainerInfo;

    public Monitor_SessionContainer_Info getSessionContainerInfo() {
        return sessionContainerInfo;
    }

    public void setSessionContainerInfo(Monitor_SessionContainer_Info sessionContainerInfo) {
        this.sessionContainerInfo = sessionContainerInfo;
    }
}
