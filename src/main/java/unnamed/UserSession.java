/*
 * A mutable holder for a user name, a user key and a long time value, all set in the constructor
 * and changeable through setters. It does no validation or synchronization, so sharing one
 * instance across threads needs outside locking.
 */
package unnamed;

public class UserSession {
    private String userName;
    private String userKey;
    private long lastTime;

    public UserSession(String userName, String userKey, long lastTime) {
        this.userName = userName;
        this.userKey = userKey;
        this.lastTime = lastTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }
}
