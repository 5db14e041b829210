/*
 * Builds a weekly chart through HistoryChartLayoutTest.drawnChart and uses its main area to test
 * ChartUtil.buildGuidePoints and ChartUtil.buildDateLabels. It then tests DateFormats on its own:
 * a day's time scale squeezed into 20 pixels, and a time of day formatted and parsed with its
 * seconds. Each Calendar is cleared before it is set, so no field of the current time, such as its
 * milliseconds, leaks into the expected values.
 */
package allone.wrtc.frame.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import allone.wrtc.datastore.guides.GuidesSeries;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.HistoryChartLayoutTest;
import allone.wrtc.frame.canvas.chart.HistoryChart;
import allone.wrtc.frame.comm.ScaleParam;
import allone.wrtc.frame.comm.ValueRange;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.Test;

/**
 * What the chart draws from ChartUtil and DateFormats: guide curves over the visible bars, the
 * month labels under a weekly chart, and the time scale of a narrow intraday chart.
 */
public class ChartAxisAndCurveTest {

	private static final int BARS = 50;

	/** A drawn 800x400 price chart of BARS weekly bars, one each Friday noon from 2021-01-01. */
	private static HistoryChart weeklyChart(Graphics2D g) {
		Calendar c = Calendar.getInstance();
		// Without clear(), the milliseconds of the current time would stay in the first bar's
		// time.
		c.clear();
		c.set(2021, Calendar.JANUARY, 1, 12, 0);
		// The step is a fixed 7 * 86400000 ms, so in a zone with daylight saving later bars can
		// sit an hour off noon in local time.
		return HistoryChartLayoutTest.drawnChart("EURUSD_AXIS", 310, c.getTimeInMillis(), 7 * 86400000L, g);
	}

	@Test
	public void guideCurveIsBuiltForAUsableRange() {
		Graphics2D g = new BufferedImage(800, 400, BufferedImage.TYPE_INT_ARGB).createGraphics();
		ChartCanvas area = weeklyChart(g).getMainArea();
		g.dispose();
		GuidesSeries[] series = new GuidesSeries[BARS];
		for (int i = 0; i < BARS; i++) {
			series[i] = new GuidesSeries("MA");
			// Values 1.00 to 1.49 in steps of 0.01 all lie inside the 1.0 to 1.5 range, so every
			// point should land within the area's height.
			series[i].setValue(1.0f + i / 100f);
		}
		ValueRange range = new ValueRange();
		range.setMaxValue(1.5f);
		range.setMinValue(1.0f);

		// One point per series entry is expected, each at the x that indexToX gives for the same
		// index, so series entry i maps to bar i.
		Point[] points = ChartUtil.buildGuidePoints(series, range, area.getViewport(), area);

		assertNotNull(points);
		assertEquals(BARS, points.length);
		for (int i = 0; i < BARS; i++) {
			assertEquals(ChartUtil.indexToX(i, area), points[i].x);
			assertTrue(points[i].y >= 0 && points[i].y <= area.getSize().height);
		}
	}

	@Test
	public void weeklyChartLabelsEachMonthOnce() {
		Graphics2D g = new BufferedImage(800, 400, BufferedImage.TYPE_INT_ARGB).createGraphics();
		HistoryChart chart = weeklyChart(g);
		// The font metrics are taken before the graphics is disposed.
		FontMetrics fm = g.getFontMetrics();
		g.dispose();

		ScaleParam[] labels = ChartUtil.buildDateLabels(chart.getMainArea(), chart.getHistoryDataArray(), fm);

		// 50 weeks cross eleven month ends; at 8 px a bar some are too close to the previous label.
		assertTrue(labels.length >= 5);
		Set names = new HashSet();
		for (int i = 0; i < labels.length; i++) {
			// Set.add returns false for a name already present, which fails with that name in the
			// message.
			assertTrue("month labelled twice: " + labels[i].name, names.add(labels[i].name));
		}
	}

	@Test
	public void narrowIntradayScaleStillGetsTicks() {
		// A 10x10 image is enough, as only its font metrics are used.
		Graphics2D g = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB).createGraphics();
		FontMetrics fm = g.getFontMetrics();
		g.dispose();
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(2021, Calendar.MARCH, 1, 0, 0);
		Date start = c.getTime();
		Date end = new Date(start.getTime() + 86400000L);

		// 20 px is narrower than one "HH:mm" label.
		List ticks = DateFormats.buildTimeScale(start, end, new SimpleDateFormat("HH:mm", Locale.ENGLISH), 20, fm);

		// Even though one label is wider than the scale, at least one tick is expected, each at an
		// x from 0 to 20 inclusive.
		assertFalse(ticks.isEmpty());
		for (int i = 0; i < ticks.size(); i++) {
			int x = ((ScaleParam) ticks.get(i)).value;
			assertTrue(x >= 0 && x <= 20);
		}
	}

	@Test
	public void timeOfDayKeepsItsSeconds() {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(2021, Calendar.MARCH, 1, 10, 20, 45);

		assertEquals("10:20:45", DateFormats.formatTime(c.getTime()));
		// The remainder after whole minutes keeps only the seconds part: 45 s is 45000 ms.
		assertEquals(45000L, DateFormats.parseTime("10:20:45").getTime() % 60000L);
	}
}
