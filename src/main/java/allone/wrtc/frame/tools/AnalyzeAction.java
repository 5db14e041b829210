/*
 * Adds or removes a trend-analysis line for the guide shown in the selected canvas panel. A click
 * first resolves a GuidesDataType. A GuidesPanel supplies its own, while a ChartPanel gets a new
 * one built from its selected guide line type and history data type; any other panel, or none,
 * ends the click with nothing changed. The click then registers its guides-type listener on that
 * panel or on the chart. Using the guide ID as key, it either adds a TrendGuidesPen under it or
 * deletes the trend panel with that name, depending on isSelect.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.trendjudge.GuideTrendStore;
import allone.wrtc.datastore.trendjudge.TrendResult;
import allone.wrtc.frame.canvas.CanvasPanel;
import allone.wrtc.frame.canvas.ChartPanel;
import allone.wrtc.frame.canvas.GuidesPanel;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.canvas.trendsResults.TrendGuidesPen;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;

import unnamed.GuidesDataTypeListener;

class AnalyzeAction extends WrtcAction {
	boolean isToolAction;

	boolean isSelect;

	final ActionFactory actionFactory;

	GuideTrendStore trendJudgeSet = new GuideTrendStore();

	/**
	 * Both listeners are built once with this action, so the guides-type listener handed to the
	 * container is the same object on every click.
	 */
	private TrendJudgeAnalyzeListener trendResultChangeList = new TrendJudgeAnalyzeListener(
			this);

	private GuidesDataTypeListener guidesTypeChangeList = new TrendJudgeGuideListener(
			this);

	String name;

	private TrendResult[] TrendResult;

	/**
	 * Replaced by the GuidesPanel and ChartPanel branches of each click; the remaining branch
	 * returns and leaves the previous value.
	 */
	private GuidesDataType guidesDataType = null;

	public AnalyzeAction(ActionFactory actionFactory, boolean isToolAction,
			boolean isSelect) {
		super();
		this.actionFactory = actionFactory;
		if (!isToolAction) {
			putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.NameAction_Analyze_MACD));
		}
		this.isSelect = isSelect;
		this.isToolAction = isToolAction;
	}

	public void actionPerformed(ActionEvent e) {
		TrendGuidesPen tjd = null;
		CanvasPanel canvas = actionFactory.canvasContainer
				.getSelectedCanvasPanel();
		if (canvas instanceof GuidesPanel) {
			GuidesPanel guidesPanel = (GuidesPanel) canvas;
			guidesDataType = guidesPanel.getGuidesDataType();
			actionFactory.canvasContainer.addGuidesDataTypeChangeListenerToGuides(guidesPanel, guidesTypeChangeList);
		} else if (canvas instanceof ChartPanel) {
			ChartPanel chartPanel = (ChartPanel) canvas;
			guidesDataType = new GuidesDataType();
			guidesDataType
					.setGuidesParam(chartPanel.getSelectedGuidesLineType());
			guidesDataType.setHisDataType(chartPanel.getHisDataType());
			actionFactory.canvasContainer.addGuidesDataTypeChangeListenerToChart(guidesTypeChangeList);
		} else {
			return;
		}
		name = guidesDataType.getGuidesParam().getGuideID();
		// isSelect is fixed when the factory builds the action, so one instance only ever adds and
		// another only ever removes.
		if (!isSelect) {
			tjd = new TrendGuidesPen();
			tjd.setKey(name);
			tjd.setGuidesData(guidesDataType);
			actionFactory.canvasContainer.addTrendataLine(tjd);
		} else {
			actionFactory.canvasContainer.delTrendPanel(name);
		}
	}

	public void changeLanguage(Locale locale) {
		updateUIText();
	}

	public void updateUIText() {
		if (!isToolAction) {
			putValue(Action.NAME, WrtcLangCaptain
					.getLangItem(WrtcLang.NameAction_Analyze_MACD));
		}
	}

	public void guidesDataTypeChanged(GuidesDataType oldValue,
			GuidesDataType newValue) {
	}

}
