/*
 * Callback contract with one method, updateImage, for objects told to refresh an image.
 */
package allone.ex01.client.config;

public interface ImageListener {
	public abstract void updateImage();
}
