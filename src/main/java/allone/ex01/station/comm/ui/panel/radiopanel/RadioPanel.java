package allone.ex01.station.comm.ui.panel.radiopanel;

import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.util.LinkedHashMap;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * A row of radio buttons, each with an ID and a value. Exactly one is selected at a time; the
 * action listener hears every button.
 */
public class RadioPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final ButtonGroup group = new ButtonGroup();

	/** ID to button, in the order the buttons were added. */
	private final LinkedHashMap buttons = new LinkedHashMap();

	/** ID to value. */
	private final LinkedHashMap values = new LinkedHashMap();

	private ActionListener actionListener;

	public RadioPanel() {
		super(new FlowLayout(FlowLayout.LEFT));
		setOpaque(false);
	}

	public void addButton(Object id, String label, Object value) {
		JRadioButton button = new JRadioButton(label);
		button.setOpaque(false);
		group.add(button);
		if (actionListener != null) {
			button.addActionListener(actionListener);
		}
		buttons.put(id, button);
		values.put(id, value);
		add(button);
	}

	/**
	 * Replaces the listener on every button, including those added later.
	 */
	public void setActionListener(ActionListener listener) {
		Object[] bs = buttons.values().toArray();
		for (int i = 0; i < bs.length; i++) {
			JRadioButton button = (JRadioButton) bs[i];
			if (actionListener != null) {
				button.removeActionListener(actionListener);
			}
			if (listener != null) {
				button.addActionListener(listener);
			}
		}
		actionListener = listener;
	}

	/**
	 * Selects the button of this ID, as a click would, so the listener hears it.
	 */
	public void select(Object id) {
		JRadioButton button = (JRadioButton) buttons.get(id);
		if (button != null) {
			button.doClick();
		}
	}

	/**
	 * The value of the selected button, or null when none is selected.
	 */
	public Object getSelectedValue() {
		Object[] ids = buttons.keySet().toArray();
		for (int i = 0; i < ids.length; i++) {
			if (((JRadioButton) buttons.get(ids[i])).isSelected()) {
				return values.get(ids[i]);
			}
		}
		return null;
	}
}
