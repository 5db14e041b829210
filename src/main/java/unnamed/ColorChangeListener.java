/*
 * Single-method callback interface; updateColor takes no arguments and returns nothing.
 */
package unnamed;

public interface ColorChangeListener
{
    public void updateColor();
}
