/*
 * Checkable tree entry for any object. It holds a check-state integer and shows the object's
 * string form, which is "null" when it was built with null.
 */
package allone.ex01.client.frame.search;

public class ObjectItem extends CheckState {
    public ObjectItem(Object value) {
        this.value = value;
    }

    private Object value;
    private int state;

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value + "";
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }
}
