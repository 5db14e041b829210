/*
 * Draws an icon for one SimpleNewsItem on a chart and, while the mouse hovers over it, a
 * TextShowPanel callout with the item's text. Each paintContent first checks isReady.
 * computePosition then turns the price into a y coordinate and the start date into a bar index and
 * x coordinate, and the icon is drawn with its right edge at x and its top at y. mouseMoved sets
 * the hovered flag through isHit, which uses the same x, y, width and height, so hit testing
 * follows the last painted position. refresh and onUpdate drive a separate cached position.y
 * through the needsRefresh flag.
 */
package allone.wrtc.frame.canvas.news;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.frame.canvas.chart.ChartCanvas;
import allone.wrtc.frame.canvas.chart.HistoryChart;
import allone.wrtc.frame.canvas.component.BaseComponent;
import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.comm.DataUnitRange;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.tools.ChartUtil;
import allone.wrtc.frame.tools.IconLoader;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

public class NewsMarker extends BaseComponent {

	private String iconPath = WrtcImage.Icon_ActionFactory_AlertPicture;
	// TODO 现在我是默认已经有一个item了，
	// 是否需要对其进行判断=_=!!!?
	private SimpleNewsItem item = new SimpleNewsItem();
	// 对象会用到里面的相关东西。
	private ChartCanvas chart;
	/**
	 * Set by onUpdate when the chart is ready and cleared by updatePosition, so position.y is
	 * recomputed at most once per update.
	 */
	private boolean needsRefresh = true;

	// 是否鼠标在上面，图像调用的时候会判断是否需要显示文字。
	private boolean hovered = false;

	private int width, height; // 图像尺寸

	private int x, y; // 图标位置

	private Image image; // 会出现的图像

	private TextShowPanel textPanel = null;

	public NewsMarker(ChartCanvas chart) {
		this.chart = chart;
		// /TEST
		item.setText("fggdgdgf");
		// The icon size is read here and again in setItem. If the icon fails to load, width and
		// height stay 0 and the hit area is empty.
		ImageIcon icon = IconLoader.loadImage(iconPath);
		if (icon != null) {
			item.setImage(icon.getImage());
		}

		image = item.getImage();
		if (image != null) {
			width = image.getWidth(null);
			height = image.getHeight(null);
			// computePosition overwrites this y on every paint.
			y = ChartUtil.valueToY((float) item.getPrice(), chart);
		}
		// The panel is built from the text at construction time; setItem later rebuilds it and
		// takes the new item's image.
		textPanel = new TextShowPanel(item.getText());

	}

	/** 设置该component对应的新闻条 */
	public void setItem(SimpleNewsItem item) {
		this.item = item;
		// A new item without an image keeps the previous image and its size.
		if (item.getImage() != null) {
			image = item.getImage();
			width = image.getWidth(null);
			height = image.getHeight(null);
		}
		// The panel is rebuilt, not updated, so it has no start point until the next
		// computePosition.
		textPanel = new TextShowPanel(item.getText());
	}

	/** 获得该component对应的新闻条 */
	public SimpleNewsItem getItem() {
		return item;
	}

	@Override
	public void refresh() {
		updatePosition();
	}

	protected void updatePosition() {
		if (needsRefresh == true) {
			ValueRange range = chart.getClippedRange();
			// A price of exactly zero or a missing clipped range leaves position.y unchanged, but
			// the flag is still cleared below.
			if (range != null && item.getPrice() != 0) {
				boolean isBid = chart.getChartParam().isBid();
				position.y = ChartUtil
						.interpolateRound((float) item.getPrice(), range
								.getMaxValue(), range.getMinValue(), 0, chart
								.getCanvasSize().height);
			}
			needsRefresh = false;
		}
	}

	private void computePosition() {
		DataUnitRange range = chart.getViewport();
		ValueRange values = chart.getData();
		// 表示没有创建，不在chart上显示
		if (item.getPrice() < 0) {
			x = 0;
		}
		if (item.getStartDate() == null) {
			x = ChartUtil
					.indexToX(range.getFirstDataUnit(), (allone.wrtc.frame.canvas.ChartCanvas) chart);
		}
		// A price of zero or less places the icon at the y of the data range's maximum instead of
		// at its own price.
		if (item.getPrice() <= 0) {
			y = ChartUtil.valueToY(values.getMaxValue(), chart);
		} else {
			y = ChartUtil.valueToY((float) item.getPrice(), chart);
			// 会在第一个显示出来。
			HistoryData[] bars = ((HistoryChart) chart.getCanvas())
					.getHistoryDataArray();
			// Index stays 0 when no bar time matches the start date exactly; with several matches
			// the last one wins.
			int index = 0;
			// The bar search needs CycleData entries because they carry the data time compared
			// with the start date.
			if (item.getStartDate() != null && bars instanceof CycleData[]) {
				CycleData[] cycleDataArray = (CycleData[]) bars;
				for (int i = 0; i < cycleDataArray.length; i++) {
					if (item.getStartDate().getTime() == cycleDataArray[i]
							.getDataTime()) {
						index = i;
					}
				}
			}
			x = ChartUtil.indexToX(index, (allone.wrtc.frame.canvas.ChartCanvas) chart);
		}
		// The callout is anchored at the icon's left edge and bottom, the corner of the same
		// rectangle isHit tests.
		textPanel.setStartX(x - width);
		textPanel.setStartY(y + height);
	}

	@Override
	public void paintContent(Graphics g) {
		if (isReady() == false) {
			return;
		}
		computePosition();
		Graphics2D g2d = (Graphics2D) g.create();// 防止影响原来的Graphics
		try {
			// 图像的左上角设为画布的y
			g2d.drawImage(image, x - width, y, null);
			if (hovered) {
				textPanel.paintComponent(g2d);
			}
		} finally {
			g2d.dispose();
		}
	}

	@Override
	public boolean isReady() {
		// A negative price or index, or a missing instrument or start date, makes the marker ready
		// without the price range, display or visibility checks.
		if (item.getPrice() < 0) { // TODO 会不会不需要这个判断？
			return true;
		}
		if (item.getInstrument() == null) {
			return true;
		}
		if (item.getIndex() < 0) {
			return true;
		}
		if (item.getStartDate() == null) {
			return true;
		}

		ValueRange range = chart.getData();
		// 第一个条件是看价格是否在区域内
		boolean boo = (item.getPrice() <= range.getMaxValue()
				&& item.getPrice() >= range.getMinValue());
		return (chart.isDisplayed() && boo && visible);
	}

	@Override
	public void onUpdate() {
		if (chart.isReady()) {
			needsRefresh = true;
		}
	}

	@Override
	public void changeLookAndFeel(String lf) {
	};

	@Override
	public void updateClientColor() {
	};

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}

	@Override
	public void mouseDragged(MouseEvent e) {
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		if (isHit(e.getPoint())) {
			hovered = true;
		} else {
			hovered = false;
		}
	}

	@Override
	public void keyPressed(KeyEvent e) {
	}

	@Override
	public void keyReleased(KeyEvent e) {
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	@Override
	public boolean isHit(Point pt) {
		// Strict inequalities exclude the edge pixels, e.g. with x 100 and width 16 only pt.x 85
		// to 99 hits.
		boolean xRight = pt.x < x && pt.x > x - width;
		boolean yelow = pt.y > y && pt.y < y + height;
		return xRight && yelow;
	}

}
