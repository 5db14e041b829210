/*
 * Interface for setting an enabled flag by name.
 */
package unnamed;

public interface Switchable {
    void setEnabled(String name,boolean enabled);
}
