/*
 * Three status levels, 0 to 2, and a setter for implementers.
 */
package allone.ex01.client.frame.statusbar;

public interface StatusLevel {
    public static final int STATUS_LOW = 0;

    public static final int STATUS_MID = 1;

    public static final int STATUS_HIGH = 2;

    public void setStatus(int status);
}
