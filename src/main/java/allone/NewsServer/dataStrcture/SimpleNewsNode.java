package allone.NewsServer.dataStrcture;

import java.io.Serializable;

/**
 * A short news item pushed to the clients: its title.
 */
public class SimpleNewsNode implements Serializable {
	private static final long serialVersionUID = 1L;
	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
