package unnamed;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.AccountStrategy;
import jedi.v7.comm.datastruct.DB.UserLogin;

/**
 * Returns fixed values. getUserLogin returns null, so callers must handle a null login.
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
        AccountStrategy strategy = new AccountStrategy();
        strategy.setAccount(123457);
        strategy.setAeid("WBL");
        AccountStore acc = new AccountStore(strategy);
        return acc;
    }

    @Override
    public UserLogin getUserLogin() {
        return null;
    }
}
