package allone.wrtc.frame.canvas.news;

import static org.junit.Assert.assertTrue;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.frame.canvas.chart.ChartCanvas;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.chart.HistoryChart;
import allone.wrtc.frame.canvas.chart.pen.HisDataLinePainter;
import allone.wrtc.frame.tools.ChartUtil;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.Date;

import javax.swing.JLabel;

import org.junit.Test;

/**
 * A news price line is drawn across the visible bars of the price chart, and the mouse finds it
 * anywhere along it.
 */
public class PriceLineTest {

	/** Paints the item's line on a drawn 800x400 chart of 50 bars and returns the chart's main area. */
	private static ChartCanvas paintLine(PriceLineCanvas line, NewsItem item) {
		HistoryChart chart = new HistoryChart(null);
		chart.setHisLinePen(new HisDataLinePainter());
		JLabel component = new JLabel();
		component.setSize(800, 400);
		chart.setContainer(component);
		ChartDataTypeParam param = new ChartDataTypeParam(true);
		param.setCycle(302);
		param.setInstrument(new Instrument("EURUSD_NEWS", 4, 0));
		chart.switchChartDataType(param);
		CycleData[] bars = new CycleData[50];
		for (int i = 0; i < bars.length; i++) {
			CycleData bar = new CycleData("EURUSD_NEWS", 1000000L + i * 300000L, "2020-01-01", 1.1);
			bar.setOpenPrice(1.100f + i * 0.001f);
			bar.setHighPrice(1.102f + i * 0.001f);
			bar.setLowPrice(1.099f + i * 0.001f);
			bar.setClosePrice(1.101f + i * 0.001f);
			bars[i] = bar;
		}
		chart.setHistoryData(bars);
		Graphics2D g = new BufferedImage(800, 400, BufferedImage.TYPE_INT_ARGB).createGraphics();
		chart.draw(g);
		chart.draw(g);
		ChartCanvas area = (ChartCanvas) chart.getMainArea();
		line.setChart(area);
		line.setItem(item);
		line.paintContent(g);
		g.dispose();
		return area;
	}

	private static Point middleOfLine(ChartCanvas area, double price) {
		return new Point(ChartUtil.indexToX(25, area), ChartUtil.valueToY((float) price, area));
	}

	@Test
	public void priceOnlyLineIsFoundAcrossTheVisibleBars() {
		PriceLineCanvas line = new PriceLineCanvas();
		ChartCanvas area = paintLine(line, new NewsItem(null, 0, 1.12, "news", "text", null, null, null, null));

		assertTrue(line.isNearLine(middleOfLine(area, 1.12)));
	}

	@Test
	public void lineWithOnlyAnEndDateIsPainted() {
		PriceLineCanvas line = new PriceLineCanvas();
		ChartCanvas area = paintLine(line, new NewsItem(null, 0, 1.12, "news", "text", null, null, new Date(1000000L), null));

		assertTrue(line.isNearLine(middleOfLine(area, 1.12)));
	}
}
