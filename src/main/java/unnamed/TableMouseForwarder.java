/*
 * A mouse listener that passes release, move and click events to an AOTable's handler methods and
 * swallows any exception those methods throw, so event dispatch carries on.
 */
package unnamed;

import allone.component.ui.table.AOTable;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class TableMouseForwarder extends MouseAdapter {
    private AOTable table;

    public TableMouseForwarder(AOTable table) {
        this.table = table;
    }

    public void mouseReleased(MouseEvent e) {
        try {
            this.table.__onMouseRealse(e);
        } catch (Exception excp) {
        }
    }

    /**
     * MouseAdapter also implements MouseMotionListener, but this method receives events only if
     * the forwarder is registered as a motion listener too.
     */
    public void mouseMoved(MouseEvent e) {
        try {
            this.table.__onMouseMove(e);
        } catch (Exception excp) {
        }
    }

    public void mouseClicked(MouseEvent e) {
        try {
            this.table.__onMouseClicked(e);
        } catch (Exception e1) {
        }
    }
}
