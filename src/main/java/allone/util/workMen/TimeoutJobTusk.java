package allone.util.workMen;

/**
 * A job that the pool's check thread destroys once it has run longer than its timeout.
 */
public interface TimeoutJobTusk extends JobTusk {

    public long getTimeoutSeconds();
}
