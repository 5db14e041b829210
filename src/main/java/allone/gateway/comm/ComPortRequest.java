package allone.gateway.comm;

import java.io.Serializable;

/**
 * Asks a trade gateway for its positions.
 */
public class ComPortRequest implements Serializable {
	private static final long serialVersionUID = 1L;
}
