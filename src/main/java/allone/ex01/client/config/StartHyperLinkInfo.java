/*
 * Holds one link entry offered when the main window starts. The id is fixed when the entry is
 * built; the name, URL and enabled flag come through setters afterwards, and enabled stays false
 * until set.
 */
package allone.ex01.client.config;

import java.io.Serializable;

/**
 * A StartHyperLink entry of clientConfig.xml: a link offered when the main window starts.
 */
public class StartHyperLinkInfo implements Serializable {
	private String id;
	private String name;
	private String url;
	private boolean enabled;

	public StartHyperLinkInfo(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
