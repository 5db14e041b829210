/*
 * Callback pair for text meant for standard output and standard error.
 */
package unnamed;

public interface OutputListener2 {

	public void printOut(String str);
	public void printErr(String str);

}
