/*
 * Checks the price axis (QuoteChart) of a HistoryChart. The first test switches an 800x400 chart
 * to cycle 317 and stores a previous close of 1.1035 in the OrigDataCaptain singleton. It gives
 * the axis a 1.08 to 1.12 range, then expects every scale line inside the axis height, none listed
 * twice, and the last line within a pixel of the close. The second test draws a chart through
 * HistoryChartLayoutTest.drawnChart and feeds a quote. It then compares the y of the main area's
 * bid line with the y of the bid label on the axis.
 */
package allone.wrtc.frame.canvas.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.frame.canvas.HistoryChartLayoutTest;
import allone.wrtc.frame.comm.ScaleParam;
import allone.wrtc.frame.comm.ValueRange;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.Test;

/**
 * The price axis of a time-share chart shows percentages from the previous close, with the 0% mark
 * at the close. The latest quote's label on the price axis sits on the quote line.
 */
public class TimeShareScaleTest {

	@Test
	public void zeroPercentMarkSitsOnceAtThePreviousClose() {
		HistoryChart chart = new HistoryChart(null);
		chart.setCanvasSize(new Dimension(800, 400));
		ChartDataTypeParam param = new ChartDataTypeParam(true);
		param.setCycle(317);
		param.setInstrument(new Instrument("EURUSD_TS", 4, 0));
		chart.switchChartDataType(param);
		// Set before the lines are built, since the 0% mark is expected at this close.
		OrigDataCaptain.getInstance().setYClosePrice("EURUSD_TS", 1.1035);
		QuoteChart axis = (QuoteChart) chart.getPrimaryArea();
		axis.setData(new ValueRange(1.12f, 1.08f));

		List lines = axis.buildScaleLines();

		int height = axis.getCanvasSize().height;
		for (int i = 0; i < lines.size(); i++) {
			ScaleParam sp = (ScaleParam) lines.get(i);
			assertTrue("mark " + sp.name + " at " + sp.value, sp.value >= 0 && sp.value <= height);
			// indexOf finds the first element equal to sp, so matching i means no earlier entry
			// equals it.
			assertEquals(i, lines.indexOf(sp));
		}
		ScaleParam zero = (ScaleParam) lines.get(lines.size() - 1);
		// (1.12 - 1.1035) / (1.12 - 1.08) = 0.0165 / 0.04 = 0.4125 of the height from the top; at
		// a height of 400 that is pixel 165.
		int closePixel = Math.round((1.12f - 1.1035f) / (1.12f - 1.08f) * height);
		assertTrue(Math.abs(zero.value - closePixel) <= 1);
	}

	@Test
	public void quoteLabelSitsOnTheQuoteLine() {
		Graphics2D g = new BufferedImage(800, 400, BufferedImage.TYPE_INT_ARGB).createGraphics();
		HistoryChart chart = HistoryChartLayoutTest.drawnChart("EURUSD_QL", 302, 1000000L, 300000L, g);
		QuoteData quote = new QuoteData("EURUSD_QL");
		// A bid at the shown maximum puts the quote at the top of the chart's price range.
		quote.setBid(chart.getMainArea().getData().getMaxValue());
		quote.setAsk(quote.getBid());
		chart.updateQuote(quote);
		chart.draw(g);
		chart.draw(g);
		g.dispose();

		QuoteLineComponent line = ((ChartCanvas) chart.getMainArea()).bidLine;
		// The line's location is refreshed before it is read, so both y values come from the same
		// quote.
		line.refresh();
		int lineY = line.getLocation().y;
		int labelY = ((QuoteChart) chart.getPrimaryArea()).bidLine.getLocation().y;
		assertEquals(lineY, labelY);
	}
}
