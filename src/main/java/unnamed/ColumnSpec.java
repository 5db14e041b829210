/*
 * Marker type that ties column specifications to MenuView without adding any members.
 */
package unnamed;

public interface ColumnSpec extends MenuView {

}
