/*
 * Receives a boolean flag and an integer level through separate setters.
 */
package unnamed;

public interface LevelSetter {

	public void setFlag(boolean flag);

	public void setLevel(int level);
}
