package unnamed;

/**
 * Interface for a value listener.
 */
public interface ValueListener {
	/**
	 * Called when a value has been changed.
	 * @param name The name of the value.
	 * @param value The value.
	 */
	void onValueChanged(String name, int value);
}
