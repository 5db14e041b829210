/*
 * Bridges a SessionService and a caller-supplied SessionHandler. start stores the handler and
 * connects the service with this object as its message handler. Incoming messages then reach
 * forwardMessage through accept, and IPFather4DCode requests reach handleRequest through
 * transform. sendRequest waits up to 300000 ms (five minutes) for a reply.
 */
package unnamed;

import allone.util.net.multi.exception.NoSessionException;
import allone.util.net.multi.monitor.struct.Monitor_Data;

import dynamic.code.comm.ipop.IPFather4DCode;
import dynamic.code.comm.ipop.OPFather4DCode;

public class SessionClient implements MessageHandler {
    private SessionHandler handler;
    private SessionService service;

    public SessionClient() {
        this.service = new SessionService();
    }

    public boolean start(ClientConfig2 config, SessionHandler handler) {
        // The handler is stored before connecting, so callbacks that arrive during connect can use
        // it.
        this.handler = handler;
        return this.service.connect(config, this);
    }

    public void stop() {
        this.service.disconnect();
    }

    public OPFather4DCode sendRequest(IPFather4DCode request) throws NoSessionException {
        return (OPFather4DCode) this.service.getFromSession((Object) request, 300000L);
    }

    public Monitor_Data getMonitorData() {
        return this.service.getMonitorData();
    }

    @Override
    public void accept(Object rpack) {
        this.handler.forwardMessage(rpack);
    }

    @Override
    public Object transform(Object reqpack) {
        if (reqpack instanceof IPFather4DCode) {
            return this.handler.handleRequest((IPFather4DCode) reqpack);
        }
        // Requests of any other type get no reply object.
        return null;
    }
}
