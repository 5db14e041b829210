/*
 * Checked subtype of MulitiNetException, adding no message or state.
 */
package allone.util.net.multi.exception;

public class NoSessionException extends MulitiNetException {
    private static final long serialVersionUID = -25828280385907898L;
}
