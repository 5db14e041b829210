package allone.wrtc.frame.canvas.guides.kdj;

import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.canvas.guides.boll.BOLLDataLineCfgPanel;

/**
 * Config panel for KDJ lines: the same panel as BOLL's, one row per parameter of the indicator and
 * one colour per line, beside the reference-line panel.
 */
public class KDJDataLineCfgPanel extends BOLLDataLineCfgPanel {
	private static final long serialVersionUID = 1L;

	public KDJDataLineCfgPanel(GuidesDataLine dataLine) {
		super(dataLine);
	}
}
