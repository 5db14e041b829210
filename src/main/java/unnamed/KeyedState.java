/*
 * Holds a boolean flag, starting false, for a long key that is fixed at construction and has no
 * setter.
 */
package unnamed;

public class KeyedState {
    private boolean flag;
    private long key;

    public KeyedState(long key) {
        flag = false;
        this.key = key;
        flag = false;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public long getKey() {
        return key;
    }

}
