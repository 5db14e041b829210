/*
 * Filter placed on the server's acceptor chain. It holds its own session rate limiter, which is
 * configured once when the filter is built.
 */
package unnamed;

import org.apache.mina.core.filterchain.IoFilterAdapter;

public class AttackFilter extends IoFilterAdapter {
    public static final String FILTER_NAME = "attack filter";

    private SessionRateLimiter rateLimiter = new SessionRateLimiter();

    public AttackFilter() {
        this.rateLimiter.configure(60000L, 60000, 60000L);
    }
}
