package allone.wrtc.frame.component;

import com.jidesoft.swing.JideSplitPane;

/**
 * Split pane that stacks the chart panel and its indicator panels, one pane each, separated by
 * draggable dividers.
 */
public class WrtcSplitPane extends JideSplitPane {

	private static final long serialVersionUID = 1L;

	public WrtcSplitPane(int orientation) {
		super(orientation);
	}
}
