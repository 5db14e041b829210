package allone.wrtc.gui.util;

import allone.wrtc.frame.canvas.chart.HistoryChart;
import allone.wrtc.frame.canvas.component.BaseCanvasComponent;

/**
 * Property dialogs that a host application may put in place of the chart's own ones. The chart
 * menus ask here first and show their built-in dialog when no provider is set.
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

	public static void setRegionPropertyUIProvider(PropertyUIProvider provider) {
		regionPropertyUIProvider = provider;
	}

	public static PropertyUIProvider getOrdinatePropertyUIProvider() {
		return ordinatePropertyUIProvider;
	}

	public static void setOrdinatePropertyUIProvider(PropertyUIProvider provider) {
		ordinatePropertyUIProvider = provider;
	}

	public static NotationPropertyUIProvider getNotationPropertyUIProvider() {
		return notationPropertyUIProvider;
	}

	public static void setNotationPropertyUIProvider(NotationPropertyUIProvider provider) {
		notationPropertyUIProvider = provider;
	}

	public static NoteProvider getGuides_NoteProvider() {
		return guidesNoteProvider;
	}

	public static void setGuides_NoteProvider(NoteProvider provider) {
		guidesNoteProvider = provider;
	}
}
