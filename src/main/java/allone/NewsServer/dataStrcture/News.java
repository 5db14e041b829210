package allone.NewsServer.dataStrcture;

import java.io.Serializable;

/**
 * A news item of the news server, passed on to the listeners as it is.
 */
public class News implements Serializable {
	private static final long serialVersionUID = 1L;
}
