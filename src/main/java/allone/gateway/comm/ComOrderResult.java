package allone.gateway.comm;

import java.io.Serializable;

/**
 * The result of an order that a trade gateway reports.
 */
public class ComOrderResult implements Serializable {
	private static final long serialVersionUID = 1L;
}
