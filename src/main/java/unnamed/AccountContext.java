package unnamed;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.UserLogin;

/**
 * Account-specific context.
 */
public interface AccountContext {
    /**
     * Gets the underlying {@link AccountStore}.
     * 
     * @return AccountStore
     */
    public AccountStore getAccountStore();

    /**
     * Gets the login ID for which this context was created.
     * 
     * @return login ID.
     */
    public String getLoginId();

    /**
     * Gets the user login of the current context (user).
     * 
     * @return userlogin.
     */
    public UserLogin getUserLogin();
}
