package allone.gateway.comm;

import java.io.Serializable;

/**
 * Cancels an order at a trade gateway.
 */
public class ComCancelOrder implements Serializable {
	private static final long serialVersionUID = 1L;
}
