package allone.ex01.station.comm.ui.progressbar.imgprogressbar;

import java.awt.Graphics;

/**
 * Paints a progress image onto the graphics that a bar component hands it.
 */
public interface ProgressImagePainter {

	void paint(Graphics g);
}
