package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Events cached per account. AccountAttrHandler clears an account's events when the server reports
 * that its attribute 0 changed; nothing in this client caches events yet, so the cache stays empty.
 */
public class AccountEventCache {

	private static final AccountEventCache instance = new AccountEventCache();

	private final Map<Long, List<Object>> events = new ConcurrentHashMap<Long, List<Object>>();

	public static AccountEventCache getInstance() {
		return instance;
	}

	public void clearAccount(long accountId) {
		events.remove(accountId);
	}
}
