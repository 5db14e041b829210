package allone.gateway.comm;

import java.io.Serializable;

/**
 * A new order sent to a trade gateway.
 */
public class ComNewOrder implements Serializable {
	private static final long serialVersionUID = 1L;
}
