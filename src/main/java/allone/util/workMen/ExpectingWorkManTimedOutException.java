package allone.util.workMen;

/**
 * Thrown by WorkManPool.submit when no worker came free within the given wait.
 */
public class ExpectingWorkManTimedOutException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public ExpectingWorkManTimedOutException(long waitTime) {
        super("No idle worker within " + waitTime + "ms");
    }
}
