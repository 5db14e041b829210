package allone.ex01.client.frame.search;

/**
 * The default object set to the Node, to embody the whole node state
 */
public abstract class CheckState {
    /**
     * Fixed state codes compared with ==. getState must return one of these three.
     */
    final public static int CHECKED = 1;
    final public static int PARTIAL = 2;
    final public static int UNCHECKED = 3;


    /**
     * Gets the node's state
     * @return state
     */
    public abstract int getState();
    /**
     * Sets the node states
     * @param state
     */
    public abstract void setState(int state);
}
