/*
 * Checked exception base type for this package, adding no message, fields or constructors.
 */
package allone.util.net.multi.exception;

public class MulitiNetException extends Exception {
    private static final long serialVersionUID = -8498607090485441909L;
}
