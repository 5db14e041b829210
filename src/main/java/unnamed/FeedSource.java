/*
 * Contract for a feed that has a URL and can produce its current items as an array.
 */
package unnamed;

public interface FeedSource {
	
	String getUrl();
	
	FeedItem[] getItems() ;

}
