/*
 * Eagerly created singleton with a private constructor and no state; getInstance always returns
 * the same instance.
 */
package unnamed;

public class SharedRegistry
{

    public static SharedRegistry getInstance()
    {
        return instance;
    }

    private SharedRegistry()
    {
    }

    private static SharedRegistry instance = new SharedRegistry();

}
