/*
 * An eagerly created singleton with no state; getInstance always returns the same object.
 */
package unnamed;

public class SharedInstance {
    private static SharedInstance instance = new SharedInstance();

    private SharedInstance() {
    }

    public static SharedInstance getInstance() {
        return instance;
    }
}
