package unnamed;

public class ClientSession2 extends AbstractSession{
    private SessionManager owner;
    private String         sessionId2;
    
    private String     clientGroup;

    private long startTime;
    public ClientSession2(SessionManager owner, ServerConfig config, SocketConnection conn) {
        super(conn, config);
        this.owner = owner;
        this.sessionId2 = conn.getClientName();
        this.startTime = conn.getTimestamp();
        this.clientGroup  = conn.getHostAddress();
    }

    @Override
    protected String getHostName() {
        return clientGroup;
    }

    @Override
    protected String getID() {
        return sessionId2;
    }
    
    @Override
    protected void handleData(Object data) {
        owner.dispatch(sessionId2, this.sessionId, data);
    }

    @Override
    protected void onClose() {
        owner.removeSession(this.getSessionId());
    }

    public String getClientName() {
        return sessionId2;
    }

    public long getStartTime() {
        return startTime;
    }
    
}
