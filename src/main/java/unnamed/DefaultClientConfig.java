package unnamed;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.UserLogin;

/**
 * Fixed values: account 123457 as the session holds it. getUserLogin returns null, so callers
 * must handle a null login.
 */
final class DefaultClientConfig implements AccountContext {

    DefaultClientConfig() {
    }

    @Override
    public String getLoginId() {
        return "zh_CN";
    }

    @Override
    public AccountStore getAccountStore() {
        return AccountRegistry.getInstance().getAccount(Long.valueOf(123457));
    }

    @Override
    public UserLogin getUserLogin() {
        return null;
    }
}
