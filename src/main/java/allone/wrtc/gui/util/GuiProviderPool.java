package allone.wrtc.gui.util;

import allone.wrtc.frame.canvas.chart.HistoryChart;
import allone.wrtc.frame.canvas.component.BaseCanvasComponent;

/**
 * Property dialogs that a host application may put in place of the chart's own ones. The chart
 * menus ask here first and show their built-in dialog when no provider is set; this program sets
 * none.
 */
public class GuiProviderPool {

	/** Shows the properties of a region or ordinate doc of a chart. */
	public interface PropertyUIProvider {
		void viewPropertyUI(Object doc, HistoryChart chart);
	}

	/** Shows the properties of a selected drawing tool. */
	public interface NotationPropertyUIProvider {
		void viewPropertyUI(Object component);
	}

	/** Shows the notes of an indicator panel. */
	public interface NoteProvider {
		void viewNotation(BaseCanvasComponent component);
	}

	private static PropertyUIProvider regionPropertyUIProvider;
	private static PropertyUIProvider ordinatePropertyUIProvider;
	private static NotationPropertyUIProvider notationPropertyUIProvider;
	private static NoteProvider guidesNoteProvider;

	public static PropertyUIProvider getRegionPropertyUIProvider() {
		return regionPropertyUIProvider;
	}

	public static PropertyUIProvider getOrdinatePropertyUIProvider() {
		return ordinatePropertyUIProvider;
	}

	public static NotationPropertyUIProvider getNotationPropertyUIProvider() {
		return notationPropertyUIProvider;
	}

	public static NoteProvider getGuides_NoteProvider() {
		return guidesNoteProvider;
	}
}
