package allone.quote.terminal.v01.comm;

import java.io.Serializable;

/**
 * Base of the QT_* table rows sent between the quote gateway, the dealer server and the stations.
 */
public class BasicDBData4QT implements Serializable
{
	private static final long serialVersionUID = -6011735286417466710L;
}
