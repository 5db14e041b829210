package allone.NewsServer.reqRes.param;

import java.io.Serializable;

/**
 * Base of the requests to the news server. Id is the class name after its last underscore; each
 * request gets its own hashId, by which its ResponseFather is matched.
 */
public class RequestFather implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String hashId;

	public RequestFather() {
		id = this.getClass().getName().substring(this.getClass().getName().lastIndexOf("_") + 1);
		hashId = System.currentTimeMillis() + "_" + Math.random() + "_" + this.hashCode();
	}

	public String getId() {
		return id;
	}

	public String getHashId() {
		return hashId;
	}
}
