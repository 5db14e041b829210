/*
 * Shows a price label for the cross-line on the ordinate canvas. Mouse moves and presses inside
 * the host convert the pointer y into a price and set needsRefresh; setPrice, called from
 * OrdinateLabelListener, does the same from data. refresh turns the price back into location.y and
 * label text, and checkRefresh resets location.x. paint draws a tick, a filled background, a
 * border and the text around location when isVisible allows it, using colours from
 * crossLineProperty.
 */
package allone.wrtc.frame.canvas.component;

import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.frame.canvas.OrdinateCanvas;
import allone.wrtc.frame.canvas.OrdinateType;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.tools.ChartUtil;
import allone.wrtc.frame.tools.NumberFormatter;
import allone.wrtc.frame.tools.NumberFormats;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Locale;

import unnamed.HistoryDataListener2;

/**
 * 纵坐标十字线（层）
 */
public class OrdinateCrossLineComponent extends BaseCanvasComponent implements
		MouseListener, MouseMotionListener {

	/**
	 * Horizontal gap used to place the label box and text after the tick.
	 */
	public static final int LABEL_OFFSET = 2;
	private HistoryDataListener2 listener = null;
	/**
	 * When false, setPrice shows the label without storing the given price.
	 */
	private boolean priceFixed = false;
	protected float price;
	protected String label = "";
	/**
	 * Set by mouse moves, presses, setPrice and checkRefresh on a ready host; refresh recomputes
	 * the label only while it is set.
	 */
	protected boolean needsRefresh = true;
	protected OrdinateCanvas host;
	protected CrossLineProperty crossLineProperty = new CrossLineProperty();

	public OrdinateCrossLineComponent(OrdinateCanvas container) {
		this.host = container;
		// Hidden until a mouse event inside the host or a setPrice call sets visible.
		super.visible = false;
	}

	@Override
	public void paint(Graphics g) {
		if (this.isVisible()) {
			this.drawOverlay(g);
		}
	}

	@Override
	public void refresh() {
		if (needsRefresh) {
			// Cleared after updateLabel, so repeated refreshes reuse the same label until the next
			// change.
			this.updateLabel();
			needsRefresh = false;
		}
	}

	public CrossLineProperty getCrossLineProperty() {
		return this.crossLineProperty;
	}

	public void setCrossLineProperty(CrossLineProperty property) {
		if (property != null) {
			this.crossLineProperty = property;
		}
	}

	@Override
	public void checkRefresh() {
		if (host.isReady()) {
			needsRefresh = true;
		}
		// The x reset follows any pending refresh, including one set earlier by a mouse move.
		if (needsRefresh)
			resetPosition();
	}

	/**
	 * 画覆盖物
	 * 
	 * @param g
	 */
	protected void drawOverlay(Graphics g) {
		Dimension dim = host.getSize();
		Rectangle rect = new Rectangle(dim);
		// Nothing is drawn when location lies outside the host's 0..width by 0..height area.
		if (rect.contains(location)) {
			this.drawTick(g);
			this.paintBackground(g);
			this.drawLabelBorder(g);
			this.drawLabelText(g);
		}
	}

	/**
	 * 画小线标记
	 */
	protected void drawTick(Graphics g) {
		if (host.isTickEnabled()) {
			// The tick runs from 7 pixels left to 5 pixels right of location at y 0.
			int leftEnd = -7;
			int rightEnd = 5;
			g.drawLine(leftEnd, 0, rightEnd, 0);
		}
	}

	@Override
	protected void paintBackground(Graphics g) {// 画背景填充区
		g.setColor(crossLineProperty.getCrossLineLabel_bg());
		// The box starts at x 5 and is centred on y 0: a 16 pixel font height gives y -8 and a box
		// from -8 to 8.
		int x = LABEL_OFFSET + 3;
		int width = g.getFontMetrics().stringWidth(label);
		int height = g.getFontMetrics().getHeight();
		int y = 0 - height / 2;
		g.fillRect(x, y, width, height);
	}

	/**
	 * 画标签边框
	 */
	protected void drawLabelBorder(Graphics g) {
		g.setColor(crossLineProperty.getCrossLineLabelBorderColor());
		// Same box as paintBackground, so the border frames the fill.
		int x = LABEL_OFFSET + 3;
		int width = g.getFontMetrics().stringWidth(label);
		int height = g.getFontMetrics().getHeight();
		int y = 0 - height / 2;
		g.drawRect(x, y, width, height);
	}

	/**
	 * 画标签字符串
	 */
	protected void drawLabelText(Graphics g) {
		g.setColor(crossLineProperty.getCrossLineLabel_fg());
		int height = g.getFontMetrics().getHeight();
		// Text starts at x 6, one pixel inside the box, with the baseline a quarter of the font
		// height below y 0: 4 for a 16 pixel height.
		g.drawString(label, LABEL_OFFSET + 4, height / 4);
	}

	private void resetPosition() {
		// Puts the label x at 7.
		location.x = LABEL_OFFSET * 3 + 1;
	}

	/**
	 * 更新文本标签内容
	 */
	protected void updateLabel() {
		ValueRange vp = host.getData();
		Dimension dim = host.getSize();
		// Converts price to a rounded y over the host's value range and height.
		location.y = ChartUtil.interpolateRound(price, vp.getMaxValue(), vp
				.getMinValue(), 0, dim.height);

		OrdinateType ordType = host.getOrdinateType();
		switch (ordType) {
		case Right_TimeShare: { // 分时数据要特殊处理
			ChartDataTypeParam dtp = host.getCanvas().getChartDataType();
			double yclose = OrigDataCaptain.getInstance().getYclosePrice(
					dtp.getInstrument().getInstrument());
			// The label is the unsigned change from the previous close as a percent: price 10.5
			// against 10 gives 0.05, formatted with 2 digits; a previous close of 0 gives an
			// infinite or NaN ratio.
			double diff = (price - yclose) / yclose;
			double abs = Math.abs(diff);
			label = NumberFormats.formatPercentWithDigits(abs, 2);
			break;
		}
		default:
			// Other ordinate types show the price in the host's price format.
			label = NumberFormatter.formatWithPattern(price, host.getPriceFormat());
			break;
		}
	}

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
		if (host.isMouseInside()) {
			Point p = e.getPoint();
			ValueRange vp = host.getData();
			Dimension dim = host.getSize();
			// Subtracts the host's y to get host coordinates before mapping onto the value range.
			price = (float) ChartUtil.interpolateDouble(
					p.y - host.getLocation().y, vp.getMaxValue(), vp
							.getMinValue(), 0, dim.height);
			needsRefresh = true;
			visible = true;
		} else {
			// A press outside the host hides the label.
			visible = false;
		}
	}

	/**
	 * Drags do not move the label.
	 */
	@Override
	public void mouseDragged(MouseEvent e) {

	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}

	@Override
	public boolean isVisible() {
		boolean enableDrawing = false;
		switch (host.getOrdinateType()) {
		case Right_Common:
		case Right_TimeShare:
			enableDrawing = true;
			break;
		default:
			break;
		}
		// Needs type Right_Common or Right_TimeShare, a displayed host, the visible flag set,
		// canvas type above 0, the mouse inside, and no mouse press.
		return enableDrawing && host.isDisplayed() && visible
				&& host.getCanvas().getCanvasType() > 0
				&& host.isMouseInside() && !host.getCanvas().isMousePressing();
	}

	// ///////////////////////////////////////////////
	// Look And Feel
	// /////////////////////////////////////////////////
	@Override
	public void updateClientColor() {
		// Recreated if null so all four colours can be set.
		if (crossLineProperty == null) {
			crossLineProperty = new CrossLineProperty();
		}
		crossLineProperty.setCrossLineColor(WrtcColor.Color_CrossLine);
		crossLineProperty
				.setCrossLineLabel_bg(WrtcColor.Color_CrossLineLabel_bg);
		crossLineProperty
				.setCrossLineLabel_fg(WrtcColor.Color_CrossLineLabel_fg);
		crossLineProperty
				.setCrossLineLabelBorderColor(WrtcColor.Color_CrossLineLabel_Border);
	}

	@Override
	public void changeLookAndFeel(String lookAndFeel) {
		this.updateClientColor();
	}

	public void applyLocale(Locale locale) {
		this.onLocaleChanged();
	}

	public void onLocaleChanged() {
	}

	/**
	 * 设置标签内容
	 * 
	 * @param price
	 */
	public void setPrice(float price) {
		// The price is stored only when priceFixed is true; the label is shown and marked for
		// refresh either way.
		if (priceFixed)
			this.price = price;
		visible = true;
		needsRefresh = true;
	}

	public void setPriceFixed(boolean fixed) {
		this.priceFixed = fixed;
	}

	/**
	 * 鼠标 移动 事件
	 */
	@Override
	public void mouseMoved(MouseEvent e) {
		// Same conversion as mousePressed, so moving and pressing at the same y give the same
		// price.
		if (host.isMouseInside()) {
			Point p = e.getPoint();
			ValueRange vp = host.getData();
			Dimension dim = host.getSize();
			price = (float) ChartUtil.interpolateDouble(
					p.y - host.getLocation().y, vp.getMaxValue(), vp
							.getMinValue(), 0, dim.height);
			needsRefresh = true;
			visible = true;
		} else {
			visible = false;
		}
	}

	public HistoryDataListener2 getListener() {
		// Created once and reused.
		if (listener == null) {
			listener = new OrdinateLabelListener(this);
		}
		return listener;
	}
}
