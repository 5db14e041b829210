/*
 * Keeps one KeyedState per key in a static map, creating it on first request while holding the
 * map's lock, so concurrent callers receive the same instance.
 */
package unnamed;

import java.util.HashMap;

public class KeyedStateRegistry
{
    private static HashMap entries;

    static
    {
        entries = new HashMap();
    }

    public static KeyedState getEntry(Long key)
    {
        KeyedState entry;
        synchronized(entries)
        {
            entry = (KeyedState)entries.get(key);
            if(entry == null)
            {
                entry = new KeyedState(key.longValue());
                entries.put(key, entry);
            }
        }
        return entry;
    }
}
