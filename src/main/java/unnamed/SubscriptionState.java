/*
 * Holds login status, user name, password, token, lists keyed by an int type and a map of further
 * values, along with int codes for states.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class SubscriptionState {
    /**
     * loggedIn starts false, and the name and password start empty. The token stays null until
     * set.
     */
    private boolean loggedIn = false;
    private String userName = "";
    private String password = "";
    private String token;
    private HashMap listsByType;
    private HashMap extras;
    public static final int STATE_IDLE = 1;
    public static final int STATE_LOGIN = 3;
    public static final int STATE_ACTIVE = 4;
    public static final int STATE_CLOSED = 5;
    public static final int STATE_ERROR = 6;

    public SubscriptionState() {
        this.listsByType = new HashMap();
        this.extras = new HashMap();
    }

    public boolean isLoggedIn() {
        return this.loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns the live map, not a copy.
     */
    public HashMap getListsByType() {
        return this.listsByType;
    }

    public void setListsByType(HashMap listsByType) {
        this.listsByType = listsByType;
    }

    /**
     * The int key is boxed to Integer, so lookups must use Integer keys too. A second list for the
     * same type replaces the first.
     */
    public void putList(int type, ArrayList list) {
        this.listsByType.put(type, list);
    }

    public HashMap getExtras() {
        return this.extras;
    }

    public void setExtras(HashMap extras) {
        this.extras = extras;
    }
}
