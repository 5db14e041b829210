/*
 * Holds a deposit URL; setting the URL also marks it ready, so without one urlReady stays false.
 */
package unnamed;

public class DepositResult extends BaseResult {
	private boolean urlReady = false;
	
	private String url;

	public boolean isUrlReady() {
		return urlReady;
	}

	public void setUrlReady(boolean urlReady) {
		this.urlReady = urlReady;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
		this.urlReady = true;
	}
}
