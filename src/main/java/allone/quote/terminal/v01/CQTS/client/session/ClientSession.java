/*
 * An empty serializable session type with no state of its own.
 */
package allone.quote.terminal.v01.CQTS.client.session;

import java.io.Serializable;

public class ClientSession implements Serializable
{

	private static final long serialVersionUID = -4587227948900519641L;

	
}
