/*
 * Queues a SelectAllTask with invokeLater on each focus gain, so the text is selected after the
 * current focus event has been handled.
 */
package allone.component.ui.select;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.SwingUtilities;

/** 選取全部功能的焦點監聽者 */
class SelectAllFocusListener extends FocusAdapter {

	@Override
	public void focusGained(final FocusEvent e) {
		SwingUtilities.invokeLater(new SelectAllTask(this, e));
	}

}
