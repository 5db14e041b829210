/*
 * Serializable reply built from a PingRequest, copying its begin time and storing a caller-given
 * delay; neither value can change after construction.
 */
package allone.util.net.multi.comm.data;

import java.io.Serializable;

public class PingResponse implements Serializable {
    private static final long serialVersionUID = 1246612472683834485L;
    private long beginTime;
    private long delay;

    /**
     * The request must be non-null, or reading its begin time throws NullPointerException.
     */
    public PingResponse(PingRequest request, long delay) {
        beginTime = request.getBeginTime();
        this.delay = delay;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getDelay() {
        return delay;
    }
}
