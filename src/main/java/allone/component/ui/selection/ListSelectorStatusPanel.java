/*
 * Shows each selected object as a small white panel with a close button on the left and a text
 * label. Pressing the button deselects that object through RemoveItemAction. createStatusComponent
 * builds one such panel per object, and createButton builds the flat, borderless-fill button it
 * places there.
 */
package allone.component.ui.selection;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ListSelectorStatusPanel extends AbstractSelectorStatusPanel
{

	public ListSelectorStatusPanel(MultItemSelector selector)
	{
		super(selector);
	}

	protected JComponent createStatusComponent(Object obj)
	{
		DataTranslator trans = getMultItemSelector().getDataTranslator();
		// Without a translator the label falls back to toString, so obj must not be null.
		String str = (trans == null) ? obj.toString() : trans.translate(obj);
		JButton button = createButton(closeIcon, obj);
		JPanel panel = new JPanel(new BorderLayout(1, 0))
		{

			private static final long serialVersionUID = -7395050705317946157L;

			// keeps the close button's enabled state in step with the panel
			public void setEnabled(boolean enabled)
			{
				super.setEnabled(enabled);
				button.setEnabled(enabled);
			}

		};
		panel.add(button, "West");
		panel.add(new JLabel(str));
		panel.setBackground(Color.WHITE);
		return panel;
	}

	public JButton createButton(Icon icon, Object obj)
	{
		JButton b = new JButton(icon);
		b.setMargin(new Insets(0, 0, 0, 0));
		b.setContentAreaFilled(false);
		b.setBorderPainted(true);
		// Not focusable, so clicking it does not take focus from other controls.
		b.setFocusable(false);
		b.addActionListener(new RemoveItemAction(this, obj));
		return b;
	}

	private static Icon closeIcon = new ImageIcon(ListSelectorStatusPanel.class
			.getResource("close.png"));
	private static final long serialVersionUID = -7397431834092895836L;
}
