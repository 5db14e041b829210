package unnamed;

/**
 * No-op base class for value listener.
 */
public class NoOpValueListener implements ValueListener {
	/**
	 * No operation method for a value listener.
	 * @param name The name of the value.
	 * @param value The value.
	 */
	@Override
	public void onValueChanged(String name, int value) {
		
	}
}
