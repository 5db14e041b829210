package allone.wrtc.frame.canvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.chart.HistoryChart;
import allone.wrtc.frame.canvas.chart.pen.HisDataLinePainter;
import allone.wrtc.frame.comm.ValueRange;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;

import org.junit.Test;

/**
 * The price chart places its main area between the ordinate areas: only the right-hand price axis
 * on a common chart, and both axes once an ordinate area is shown on the left. Drawing fits the
 * bars into the main area and shows their price range on the price axis.
 */
public class HistoryChartLayoutTest {

	@Test
	public void mainAreaTakesTheWidthTheAxesLeave() {
		HistoryChart chart = new HistoryChart(null);
		chart.setCanvasSize(new Dimension(800, 400));

		assertFalse(chart.secondaryOrdinateArea.isVisible());
		assertEquals(0, chart.getMainArea().getLocation().x);
		assertEquals(800 - CanvasBase.ORDINATE_WIDTH, chart.getMainArea().getSize().width);
		assertEquals(400, chart.getMainArea().getSize().height);
		assertEquals(800 - CanvasBase.ORDINATE_WIDTH, chart.getPrimaryArea().getLocation().x);
		assertTrue(chart.getMainArea().isReady());

		chart.setOrdinateVisible(true);

		assertEquals(CanvasBase.ORDINATE_WIDTH, chart.getMainArea().getLocation().x);
		assertEquals(800 - 2 * CanvasBase.ORDINATE_WIDTH, chart.getMainArea().getSize().width);
	}

	/**
	 * An 800x400 price chart of 50 rising bars of the given instrument and cycle, the first at
	 * firstTime and one every step ms, drawn twice on g (the second pass fits the bars).
	 */
	public static HistoryChart drawnChart(String instrument, int cycle, long firstTime, long step, Graphics2D g) {
		HistoryChart chart = new HistoryChart(null);
		chart.setHisLinePen(new HisDataLinePainter());
		JLabel component = new JLabel();
		component.setSize(800, 400);
		chart.setContainer(component);
		ChartDataTypeParam param = new ChartDataTypeParam(true);
		param.setCycle(cycle);
		param.setInstrument(new Instrument(instrument, 4, 0));
		chart.switchChartDataType(param);
		CycleData[] bars = new CycleData[50];
		for (int i = 0; i < bars.length; i++) {
			CycleData bar = new CycleData(instrument, firstTime + i * step, "2020-01-01", 1.1);
			bar.setOpenPrice(1.100f + i * 0.001f);
			bar.setHighPrice(1.102f + i * 0.001f);
			bar.setLowPrice(1.099f + i * 0.001f);
			bar.setClosePrice(1.101f + i * 0.001f);
			bars[i] = bar;
		}
		chart.setHistoryData(bars);
		chart.draw(g);
		chart.draw(g);
		return chart;
	}

	@Test
	public void drawingShowsTheBarsAndTheirRangeOnThePriceAxis() {
		Graphics2D g = new BufferedImage(800, 400, BufferedImage.TYPE_INT_ARGB).createGraphics();
		HistoryChart chart = drawnChart("EURUSD_LAYOUT", 302, 1000000L, 300000L, g);
		g.dispose();

		assertEquals(0, chart.getMainArea().getViewport().getFirstDataUnit());
		assertEquals(49, chart.getMainArea().getViewport().getLastDataUnit());
		ValueRange shown = chart.getMainArea().getData();
		assertTrue(shown.getMinValue() <= 1.099f && shown.getMaxValue() >= 1.151f);
		assertEquals(shown, chart.getPrimaryArea().getData());
	}
}
