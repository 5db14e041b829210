/*
 * Serializable request that captures System.currentTimeMillis() as its begin time when constructed
 * and offers no setter.
 */
package allone.util.net.multi.comm.data;

import java.io.Serializable;

public class PingRequest implements Serializable {
    private static final long serialVersionUID = -8039047644225064030L;
    private long beginTime = System.currentTimeMillis();

    public long getBeginTime() {
        return beginTime;
    }
}
