package allone.newsSource.IPOP;

import java.io.Serializable;

/**
 * Base of the news source's answers: built from its request, it keeps the request's Id and hashId.
 */
public class NewsOPFather implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Id;
	private String hashId;

	public NewsOPFather(NewsIPFather news) {
		this.Id = news.getId();
		this.hashId = news.getHashId();
	}

	public String getId() {
		return Id;
	}

	public String getHashId() {
		return hashId;
	}
}
