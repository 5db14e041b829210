/*
 * Eagerly created singleton with a private constructor and no state; getInstance always returns
 * the same instance.
 */
package unnamed;

public class SessionRegistry
{

    public static SessionRegistry getInstance()
    {
        return instance;
    }

    private SessionRegistry()
    {
    }

    private static SessionRegistry instance = new SessionRegistry();

}
