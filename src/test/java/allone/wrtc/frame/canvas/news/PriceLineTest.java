package allone.wrtc.frame.canvas.news;

import static org.junit.Assert.assertTrue;

import allone.wrtc.frame.canvas.HistoryChartLayoutTest;
import allone.wrtc.frame.canvas.chart.ChartCanvas;
import allone.wrtc.frame.canvas.chart.HistoryChart;
import allone.wrtc.frame.tools.ChartUtil;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.Date;

import org.junit.Test;

/**
 * A news price line is drawn across the visible bars of the price chart, and the mouse finds it
 * anywhere along it.
 */
public class PriceLineTest {

	/** Paints the item's line on a drawn 800x400 chart of 50 bars and returns the chart's main area. */
	private static ChartCanvas paintLine(PriceLineCanvas line, NewsItem item) {
		Graphics2D g = new BufferedImage(800, 400, BufferedImage.TYPE_INT_ARGB).createGraphics();
		HistoryChart chart = HistoryChartLayoutTest.drawnChart("EURUSD_NEWS", 302, 1000000L, 300000L, g);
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
