/*
 * MenuView for groups built from lists; declares nothing of its own.
 */
package unnamed;

public interface MenuListView extends MenuView {
}
