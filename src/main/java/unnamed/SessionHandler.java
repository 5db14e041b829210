/*
 * Callbacks that SessionClient delegates to: answering decoded requests and receiving other
 * incoming messages.
 */
package unnamed;

import dynamic.code.comm.ipop.IPFather4DCode;
import dynamic.code.comm.ipop.OPFather4DCode;

public interface SessionHandler {
    OPFather4DCode handleRequest(IPFather4DCode reqpack);

    void forwardMessage(Object msg);
}
