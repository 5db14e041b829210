package allone.ex01.station.comm.ui.progressbar.risklevel;

import java.awt.Graphics;

import javax.swing.JComponent;

import allone.ex01.station.comm.ui.progressbar.imgprogressbar.ProgressImagePainter;

/**
 * Defines a simple JComponent that can paint itself on an arbitrary graphics
 * object using the paintable interface.
 **/
public class RiskLevelImageBar extends JComponent {

	/**
	 * The Constant serialVersionUID.
	 */
	private static final long serialVersionUID = -7476659505689609124L;

	/**
	 * The painter used to draw this component.
	 */
	private ProgressImagePainter paintable = null;

	/**
	 * Constructs this component with the painter it should use.
	 * 
	 * @param paintable
	 *            a {@code ProgressImagePainter} the way this component will
	 *            paint itself
	 */
	RiskLevelImageBar(final ProgressImagePainter paintable) {
		this.paintable = paintable;
	}

	/**
	 * Override of paintComponent(). Paints the parent, then delegates to the
	 * painter with a copy of the graphics object.
	 * 
	 * @param graphics
	 *            a {@code Graphics} object for painting
	 */
	@Override
	public void paintComponent(final Graphics graphics) {
		super.paintComponent(graphics);
		// The painter disposes the Graphics it is handed, so it gets a copy; disposing the
		// Swing-supplied object would break painting of siblings and borders that reuse it. A null
		// graphics is passed on as null.
		Graphics g = graphics == null ? null : graphics.create();
		paintable.paint(g);
	}
}
