package allone.gateway.comm;

import java.io.Serializable;

/**
 * A position that a trade gateway reports.
 */
public class ComPortfolio implements Serializable {
	private static final long serialVersionUID = 1L;
}
