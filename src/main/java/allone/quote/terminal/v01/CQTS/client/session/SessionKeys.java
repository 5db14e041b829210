/*
 * Session attribute key; SessionManager checks the same literal text.
 */
package allone.quote.terminal.v01.CQTS.client.session;

public abstract interface SessionKeys
{
	public static final String SESSION_KEY = "Key_Session";
}
