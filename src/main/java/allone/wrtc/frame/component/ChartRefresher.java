package allone.wrtc.frame.component;

import allone.wrtc.frame.canvas.CanvasBase;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.SwingUtilities;

/**
 * Central repaint of the charts: refresh requests are collected and run once on the event
 * thread, so a burst of quotes or setting changes repaints each canvas one time.
 */
public class ChartRefresher {
	private static final ChartRefresher instance = new ChartRefresher();

	private final Set pending = new LinkedHashSet();
	private boolean scheduled;

	private ChartRefresher() {
	}

	public static ChartRefresher getInstance() {
		return instance;
	}

	/**
	 * Takes the canvas into central drawing and refreshes it.
	 */
	public void register(CanvasBase canvas) {
		refresh(canvas);
	}

	public void refresh(CanvasBase canvas) {
		if (canvas == null)
			return;
		synchronized (this) {
			pending.add(canvas);
			if (scheduled)
				return;
			scheduled = true;
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				CanvasBase[] canvases;
				synchronized (ChartRefresher.this) {
					canvases = (CanvasBase[]) pending.toArray(new CanvasBase[0]);
					pending.clear();
					scheduled = false;
				}
				for (int i = 0; i < canvases.length; i++) {
					try {
						canvases[i].refreshAll();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}
}
