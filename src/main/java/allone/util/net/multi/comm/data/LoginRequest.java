package allone.util.net.multi.comm.data;

import java.io.Serializable;

/**
 * Serializable login request of a client: its id, its password and the time it started the login.
 */
public class LoginRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    private String clientID;
    private String password;
    private long startTime;

    public String getClientID() {
        return clientID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
