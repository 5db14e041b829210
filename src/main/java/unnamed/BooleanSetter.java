/*
 * Abstract base whose subclasses receive a single on or off flag through setFlag.
 */
package unnamed;

public abstract class BooleanSetter {
	public abstract void setFlag(boolean on);
}
