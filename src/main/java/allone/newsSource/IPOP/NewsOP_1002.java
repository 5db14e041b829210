/*
 * Message type wrapping a NewsIPFather; construction is fully delegated to NewsOPFather.
 */
package allone.newsSource.IPOP;

import java.io.Serializable;

/**
 * 类名: NewsOP_1002
 * 
 */

public class NewsOP_1002 extends NewsOPFather implements Serializable {
	private static final long serialVersionUID = -973113477405807211L;

	public NewsOP_1002(NewsIPFather news) {
		super(news);
	}

}
