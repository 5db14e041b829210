package test;

import unnamed.LoginCredentials;

/**
 * Login of the console's gateways: the system properties quote.user and quote.password (empty by
 * default).
 */
public class ConnectionListener implements LoginCredentials {

    @Override
    public String getUsername() {
        return System.getProperty("quote.user", "");
    }

    @Override
    public String getPassword() {
        return System.getProperty("quote.password", "");
    }
}
