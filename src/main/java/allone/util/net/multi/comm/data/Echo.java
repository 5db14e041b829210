/*
 * Serializable carrier of a begin time and a delay time, both longs with getters and setters;
 * delayTime is set to zero explicitly, which is also Java's default for beginTime.
 */
package allone.util.net.multi.comm.data;

import java.io.Serializable;

public class Echo implements Serializable {
    private static final long serialVersionUID = 6008833158244182913L;
    private long beginTime;
    private long delayTime = 0L;

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }
}
