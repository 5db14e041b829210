package allone.wrtc.frame.canvas.component;

import allone.wrtc.datastore.util.EventListenerUtil;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.event.EventListenerList;

/**
 * A colour-swatch button. Clicking it opens a modal chooser preset to the current colour.
 */
public class CButton extends JButton implements ActionListener {
	private static final long serialVersionUID = 8215650047826129781L;
	Color color = Color.red;
	JColorChooser jcc;

	private EventListenerList listenerList = new EventListenerList();

	public CButton(Color c) {
		super();
		// Listen for actions on the button.
		addActionListener(this);

		setPreferredSize(new Dimension(60, 22));

		color = c;
	}

	/**
	 * Repaints only. Registered ColorChangeListeners are told of changes solely through
	 * colorChanged.
	 */
	public void setColor(Color c) {
		color = c;
		repaint();
	}

	/**
	 * Adds a <code>Listener</code> to the button.
	 */
	public void addColorChangeListener(ColorChangeListener l) {
		EventListenerUtil.addListener(l, ColorChangeListener.class, listenerList);
	}

	/**
	 * Notifies all listeners that the colour has changed.
	 * 
	 * @param c
	 *            the new colour
	 */
	final void colorChanged(Color c) {
		// An exception from any listener is reported and does not stop the listeners after it
		// from being notified.
		ColorChangeListener[] listeners=listenerList.getListeners(ColorChangeListener.class);
		for (ColorChangeListener listener : listeners) {
			try{
				listener.colorChanged(c);
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public Color getColor() {
		return color;
	}

	// Override paintComponent and a little area
	// that is inside the borders of the button,except the margins.
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g); // Paint background colour, if any.

		// Only draw the little rectangle if the button is enabled.
		if (this.isEnabled()) {
			g.setColor(color);
			// The swatch is inset 10 px left and right and 5 px top and bottom. At the 60x22
			// preferred size this fills a 40x12 rectangle.
			int left = 10;
			int width = this.getWidth();
			int right = width - left * 2;
			int up = 5;
			int height = this.getHeight();
			int down = height - up * 2;
			g.fillRect(left, up, right, down);
		}

	}

	/** Listens to the button. */
	@Override
	public void actionPerformed(ActionEvent e) {
		// Create a dialog and set it up.
		jcc = new JColorChooser();
		// The OK button is handled by ColorChooserAction. Cancel has no listener, so cancelling
		// leaves color unchanged.
		JDialog dialog = JColorChooser.createDialog(CButton.this,
				WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_Color_config), true, jcc, 
				new ColorChooserAction(CButton.this), null);

		jcc.setColor(color);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// The dialog is modal, so this call blocks until the chooser closes.
		dialog.setVisible(true);
	}

}
