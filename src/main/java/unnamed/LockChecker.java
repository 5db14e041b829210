package unnamed;

/**
 * Flood limits of the CSTS's users: pings per user, market trades and other requests per
 * account, each counted in one-minute windows. A result other than 0 means locked.
 */
public class LockChecker {

	private static SessionRateLimiter pingLimiter = new SessionRateLimiter();
	private static SessionRateLimiter mktTradeLimiter = new SessionRateLimiter();
	private static SessionRateLimiter otherTradeLimiter = new SessionRateLimiter();

	public static void configure(int maxPing, int maxMktTrade, int maxOtherTrade) {
		pingLimiter.configure(60000L, maxPing, 300000L);
		mktTradeLimiter.configure(60000L, maxMktTrade, 300000L);
		otherTradeLimiter.configure(60000L, maxOtherTrade, 300000L);
	}

	public static int checkUser(String userName) {
		return pingLimiter.acquire(String.valueOf(userName));
	}

	/**
	 * Market trades (TRADESERV5101) and all other requests are counted apart.
	 */
	public static int checkTrade(String aeid, String reqType) {
		if ("TRADESERV5101".equalsIgnoreCase(reqType))
			return mktTradeLimiter.acquire(String.valueOf(aeid));
		return otherTradeLimiter.acquire(String.valueOf(aeid));
	}
}
