/*
 * Ties one logged-in connection to its SessionManager. Every received object goes to
 * owner.dispatch, tagged with the client name as its group and this session's id, and closing
 * removes the session from the manager by id. The name, host and start time are copied from the
 * SocketConnection once.
 */
package unnamed;

public class ClientSession2 extends AbstractSession{
    private SessionManager owner;
    private String         clientName;
    
    private String     hostAddress;

    private long startTime;
    public ClientSession2(SessionManager owner, ServerConfig config, SocketConnection conn) {
        super(conn, config);
        this.owner = owner;
        this.clientName = conn.getClientName();
        this.startTime = conn.getTimestamp();
        this.hostAddress  = conn.getHostAddress();
    }

    @Override
    protected String getHostName() {
        return hostAddress;
    }

    @Override
    protected String getID() {
        return clientName;
    }
    
    @Override
    protected void handleData(Object data) {
        owner.dispatch(clientName, this.sessionId, data);
    }

    @Override
    protected void onClose() {
        owner.removeSession(this.getSessionId());
    }

    public String getClientName() {
        return clientName;
    }

    public long getStartTime() {
        return startTime;
    }
    
}
