/*
 * Shows a right-aligned text label beside a CButton colour swatch, and reports the button's
 * current colour together with the key given at construction. The key, colour and label are stored
 * before initComponent runs, because it reads them to build the children.
 */
package allone.wrtc.frame.canvas.component;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class BasicColorParamPanel extends JPanel {
	private static final long serialVersionUID = 3275391054785370430L;

	private CButton cbutton ;
	private String colorKey = null;
	private Color color =null;
	private String label ;
	
	public BasicColorParamPanel(String key ,String label,Color color)
	{
		this.colorKey = key;
		this.color = color;
		this.label = label;
		
		BorderLayout l = new BorderLayout();
		l.setHgap(10);
		
		setLayout(l);
		initComponent() ;
	}

	private void initComponent() {
		
		cbutton = new CButton(color);
		
		JLabel ctxt = new JLabel(label) ;
		ctxt.setHorizontalAlignment(SwingConstants.RIGHT);
		
		// The label must not be null, since trim is called on it; a blank or whitespace-only label
		// keeps its natural size, while any other label is fixed at 45 by 20 pixels.
		if(this.label.trim().length()>0)
		ctxt.setPreferredSize(new Dimension(45,20));
		
		add(ctxt,BorderLayout.WEST);
		add(cbutton);
		
	}
	
	/**
	 * Reads from the button rather than the stored field, so whatever colour the button holds now
	 * is returned, not the one passed to the constructor.
	 */
	public Color getColor() {
		return cbutton.getColor();
	}

	public String getColorKey() {
		return colorKey;
	}
}
