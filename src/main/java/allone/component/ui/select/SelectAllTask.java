/*
 * Runs on the event dispatch thread after a component gains focus: for a text component it selects
 * the whole text and, if the component is marked only-once, removes the shared focus listener so
 * later focus gains leave the selection alone.
 */
package allone.component.ui.select;

import com.jidesoft.swing.JideSwingUtilities;

import java.awt.Component;
import java.awt.event.FocusEvent;

import javax.swing.text.JTextComponent;

/** 選取全部任務 */
class SelectAllTask implements Runnable {

	final SelectAllFocusListener listener;

	private final FocusEvent event;

	SelectAllTask(SelectAllFocusListener selectAllFocusListener, FocusEvent e) {
		this.listener = selectAllFocusListener;
		this.event = e;
	}

	@Override
	public void run() {
		final Object source = event.getSource();
		if (source instanceof JTextComponent) {
			((JTextComponent) source).selectAll();
			Object property = ((JTextComponent) source)
					.getClientProperty(SelectAllSupport.ONLY_ONCE_KEY);
			if (Boolean.TRUE.equals(property)) {
				((JTextComponent) source)
						.removeFocusListener(SelectAllSupport.focusListener);
			}
		} else if (source instanceof Component) {
			JideSwingUtilities
					.setRecursively((Component) source, new SelectAllCallback(this));
		}
	}

}
