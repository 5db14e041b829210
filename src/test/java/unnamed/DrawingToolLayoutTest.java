package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.frame.canvas.CanvasBase;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.HistoryChartLayoutTest;
import allone.wrtc.frame.canvas.OrdinateCanvas;
import allone.wrtc.frame.canvas.chart.HistoryChart;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.tools.ChartUtil;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import org.junit.Before;
import org.junit.Test;

/**
 * Drawing tools keep their place as data (unit, price), so the canvas's calculate and layout
 * passes put them back on the same price after the scale changed. The pointer is taken in the
 * main area's own coordinates.
 */
public class DrawingToolLayoutTest {
	private ChartCanvas canvas;
	private final JPanel source = new JPanel();

	@Before
	public void setUp() {
		canvas = new ChartCanvas() {
			@Override
			protected ValueRange computeRange() {
				return null;
			}

			@Override
			protected boolean isOverShape(Point p) {
				return false;
			}

			@Override
			public HistoryData[] getHistoryData() {
				return null;
			}
		};
		canvas.setCanvas(new CanvasBase(null) {
			@Override
			protected ChartCanvas createMainArea() {
				return null;
			}

			@Override
			protected OrdinateCanvas createPrimaryOrdinateArea() {
				return null;
			}

			@Override
			protected OrdinateCanvas createSecondaryOrdinateArea() {
				return null;
			}
		});
		canvas.onResize(new Dimension(400, 200));
		// price 2.0 at the top pixel, 1.0 at the bottom one
		canvas.setData(new ValueRange(2.0f, 1.0f));
	}

	private MouseEvent press(int x, int y) {
		return new MouseEvent(source, MouseEvent.MOUSE_PRESSED, 0L, 0, x, y, 1, false,
				MouseEvent.BUTTON1);
	}

	@Test
	public void horizontalLineStaysOnItsPriceWhenTheScaleChanges() {
		HorizontalLine line = new HorizontalLine();
		line.setCanvas(canvas);
		// a click at y 100 puts the line on price 1.5
		line.mousePressed(press(50, 100));
		assertTrue(line.hitTest(new Point(200, 100)));

		// the range grows to 3.0 .. 1.0, where 1.5 lies at y 150
		canvas.setData(new ValueRange(3.0f, 1.0f));
		line.doCalculate();
		line.doLayout();

		assertTrue(line.hitTest(new Point(200, 150)));
		assertFalse(line.hitTest(new Point(200, 100)));
	}

	@Test
	public void textBoxMovesOneUnitWhenANewBarArrives() {
		TextRectArea box = new TextRectArea();
		box.setCanvas(canvas);
		box.setText("note");
		box.mousePressed(press(100, 50));
		// painting sizes the box from its text
		box.render(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB).createGraphics());
		int unit = canvas.getUnitWidth();
		Point leftOfBox = new Point(100 - unit + 1, 52);
		assertFalse(box.hitTest(leftOfBox));

		// a new bar: every unit is one further from the newest bar, so the box moves one unit left
		box.onChanged();
		box.doLayout();

		assertTrue(box.hitTest(leftOfBox));
	}

	@Test
	public void draggedLineEndSnapsToTheBarUnderThePointerBesideTheLeftAxis() {
		// the main area starts 60 px right of the canvas edge, as with the left price axis shown
		canvas.onMoved(new Point(60, 0));
		LineAnalyzeShape line = new LineAnalyzeShape();
		line.setCanvas(canvas);
		line.mousePressed(press(60 + 100, 50));
		line.mousePressed(press(60 + 300, 150));
		// painting puts the handles on the line's ends
		line.paint(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB).createGraphics());
		int endX = (int) line.analyzeLine.getX2();
		line.mousePressed(press(60 + endX, 150));

		line.mouseDragged(new MouseEvent(source, MouseEvent.MOUSE_DRAGGED, 0L, 0, 60 + 250, 120, 0,
				false, MouseEvent.BUTTON1));

		assertEquals(ChartUtil.indexToX(ChartUtil.findIndex(250, canvas, true), canvas),
				(int) line.analyzeLine.getX2());
	}

	@Test
	public void verticalLineRightOfTheNewestBarPaints() {
		Graphics2D g = new BufferedImage(800, 400, BufferedImage.TYPE_INT_RGB).createGraphics();
		HistoryChart chart = HistoryChartLayoutTest.drawnChart("EURUSD_ORD", 302, 1000000L, 300000L, g);
		ChartCanvas area = chart.getMainArea();
		OrdinateLine line = new OrdinateLine();
		line.setCanvas(area);
		// one unit right of the newest bar: no bar there, so the line has no time label
		int x = area.getViewport().getFirstDataPos() + area.getUnitWidth() + area.getLocation().x;
		line.mousePressed(press(x, 100));

		line.paint(g);
	}
}
