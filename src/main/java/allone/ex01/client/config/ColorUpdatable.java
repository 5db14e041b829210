/*
 * Callback contract for components that reapply their colors through updateColor.
 */
package allone.ex01.client.config;

public interface ColorUpdatable {
	public void updateColor();
}
