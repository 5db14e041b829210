package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.guides.GuideStore;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.frame.canvas.guides.GuidesPanel2;

/**
 * Panel under the price chart that shows one indicator in a GuidesPanel2. It listens to the
 * guide store for the indicator's data and repaints when new values arrive.
 */
public class GuidesPanel extends CanvasPanel {

	private static final long serialVersionUID = 1L;

	/** The listener registered at the guide store for the current indicator type. */
	protected GuidesPanelListener guidesListener;

	protected Instrument instrument;

	public GuidesPanel() {
		super();
	}

	public void setGuidesCanvas(GuidesPanel2 canvas) {
		super.setCanvas(canvas);
	}

	public GuidesPanel2 getGuidesCanvas() {
		return (GuidesPanel2) canvas;
	}

	public GuidesDataType getGuidesDataType() {
		if (canvas == null) {
			return null;
		}
		return ((GuidesPanel2) canvas).getDataType();
	}

	public Instrument getInstrument() {
		return instrument;
	}

	/**
	 * Shows the indicator for the given type and instrument: the canvas gets the type, and the
	 * guide store listener is replaced by one for the new type. Does nothing without a canvas.
	 */
	public void switchGuidesDataStyle(GuidesDataType type, Instrument instrument) {
		if (canvas == null || type == null) {
			return;
		}
		this.instrument = instrument;
		if (guidesListener != null) {
			GuideStore.getInstance().removeListener(guidesListener);
		}
		((GuidesPanel2) canvas).setDataType(type);
		guidesListener = new GuidesPanelListener(this, type);
		GuideStore.getInstance().addListener(guidesListener);
		this.canvasGUIDataRefresh();
	}

	/** New values of the indicator, from the guide store. */
	public void updateGuidesData(GuidesData data) {
		if (canvas == null) {
			return;
		}
		((GuidesPanel2) canvas).getDataLine().setData(data);
		this.canvasGUIDataRefresh();
	}

	public void destroy() {
		if (guidesListener != null) {
			GuideStore.getInstance().removeListener(guidesListener);
			guidesListener = null;
		}
		super.destroy();
	}
}
