package unnamed;

import org.gnu.stealthp.rsslib.RSSChannel;
import org.gnu.stealthp.rsslib.RSSHandler;

/**
 * Collects the channel of one RSS document for RssFeedSource.
 */
public class RssFeedHandler extends RSSHandler {

	public RSSChannel getFeed() {
		return getRSSChannel();
	}
}
