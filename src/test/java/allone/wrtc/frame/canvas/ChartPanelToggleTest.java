package allone.wrtc.frame.canvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.trendjudge.GuideTrendStore;
import allone.wrtc.datastore.trendjudge.TrendCacheManager;
import allone.wrtc.datastore.trendjudge.TrendComputer;
import allone.wrtc.datastore.trendjudge.TrendResult;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.trendAllGuides.TrendAllGuidesPen;
import allone.wrtc.frame.canvas.trendsResults.TrendPanel;

import org.junit.Test;

import unnamed.GuidesResultProvider;

/**
 * The tool bar, the menus and the cross-line keys read the cross-line state back from the chart
 * panel after switching it, and the zoom buttons step from the zoom they read back. A trend panel the tool bar deletes from the chart window gets no
 * more results.
 */
public class ChartPanelToggleTest {

	@Test
	public void crossLineStateFollowsTheSwitch() {
		ChartPanel panel = new ChartPanel(null, false);

		panel.changeDrawCrossState(true);
		assertTrue(panel.isDrawCrossing());
		assertFalse(panel.isSetIndent());

		panel.changeDrawCrossState(false);
		assertFalse(panel.isDrawCrossing());
	}

	@Test
	public void zoomOutStepsFromTheCurrentZoom() {
		ChartPanel panel = new ChartPanel(null, false);
		panel.adjustZoomX(4);

		// as the zoom-out action does
		panel.adjustZoomX(panel.getZoomX() + 1);

		assertEquals(ScaleConstants.SECONDARY_STEPS[5], panel.getCanvas().getCycleWidth());
	}

	@Test
	public void deletedTrendPanelGetsNoMoreResults() {
		CanvasAreaContainer container = new CanvasAreaContainer(false, false);
		ChartPanel chartPanel = new ChartPanel(null, false);
		container.init(chartPanel);
		ChartDataTypeParam param = new ChartDataTypeParam(true);
		param.setCycle(302);
		param.setInstrument(new Instrument("EURUSD_TRENDDEL", 4, 0));
		chartPanel.getChartCanvas().switchChartDataType(param);
		TrendAllGuidesPen pen = new TrendAllGuidesPen();
		assertTrue(container.addTrendAllAsPanel(pen));
		TrendPanel panel = (TrendPanel) container.trendPanelList.get(0);
		TrendComputer computer = TrendCacheManager.getInstance().getComputer();
		TrendCacheManager.getInstance().setComputer(new TrendComputer() {
			public TrendResult[] compute(GuideTrendStore store, GuidesResultProvider result) {
				return new TrendResult[] { new TrendResult() };
			}
		});
		try {
			container.delTrendPanel(pen.getGuidesIDKey());
			// The store change makes the trend cache compute and hand out a result.
			pen.getTrendJudge().removeParam("MACD");

			assertEquals(0, panel.getCanvas().getCanvasType());
		} finally {
			TrendCacheManager.getInstance().setComputer(computer);
		}
	}
}
