/*
 * Message type wrapping a NewsIPFather; construction is fully delegated to NewsOPFather.
 */
package allone.newsSource.IPOP;

import java.io.Serializable;

/**
 * 类名: NewsOP_1001
 * 
 */

public class NewsOP_1001 extends NewsOPFather implements Serializable {
	private static final long serialVersionUID = 5778103877464088293L;

	public NewsOP_1001(NewsIPFather news) {
		super(news);
	}

}
