package allone.ex01.client.frame.util;

/**
 * Switches the recent trade frame to its recenttrade content, as RecentTradeAction does.
 */
final class OpenRecentTradeAction extends RecentTradeAction {
}
