/*
 * Serializable login reply holding a success flag and a long server time, with plain accessors;
 * until set, the flag is false and the time zero.
 */
package allone.util.net.multi.comm.data;

import java.io.Serializable;

public class LoginResult implements Serializable {
    private static final long serialVersionUID = -5538224213702260561L;
    private boolean succeed;
    private long servTime;

    public boolean isSucceed() {
        return succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public long getServTime() {
        return servTime;
    }

    public void setServTime(long servTime) {
        this.servTime = servTime;
    }
}
