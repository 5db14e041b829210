/*
 * Draws the live bid or ask price as a boxed label on the chart's ordinate, with a line joining it
 * to the plot. checkRefresh formats the text with the chart's price format and sets the x offset
 * for the ordinate side, and it marks the position stale when the chart changed. refresh then maps
 * the price to a y pixel in location. paint draws a line, background, border and text around y 0,
 * and skips the label when location falls outside the chart size. Colours come from a property
 * object that is reset from theme colours on construction and on a look-and-feel change.
 */
package allone.wrtc.frame.canvas.chart;

import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.frame.canvas.OrdinateType;
import allone.wrtc.frame.canvas.component.BaseCanvasComponent;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.tools.ChartUtil;
import allone.wrtc.frame.tools.NumberFormatter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Locale;

/**
 * 报价标签
 */
public class QuoteLabelComponent extends BaseCanvasComponent {

	/**
	 * Padding between the label text and its box edges, also used in the x offsets.
	 */
	public static final int LABEL_INSET = 2; // 背景矩形边框

	/**
	 * -1 while there is no quote, which keeps the label out of the chart bounds.
	 */
	protected int labelY = -1;
	protected QuoteData quote;
	protected QuoteChart chart;
	/**
	 * Stays empty until the first checkRefresh that has a quote.
	 */
	protected String text = "";
	/**
	 * Starts true so the first refresh with a quote sets the position.
	 */
	protected boolean needsUpdate = true;
	private QuoteLabelProperty property;
	private QuoteLineType lineType = QuoteLineType.BID;//报价线类型，买价还是卖价 

	public QuoteLabelComponent(QuoteChart chart, QuoteLineType lineType) {
		super();
		this.chart = chart;
		this.lineType = lineType;
		property = new QuoteLabelProperty();
		updateClientColor();
	}

	/**
	 * @return Returns the property.
	 */
	public QuoteLabelProperty getProperty() {
		// Edits to the returned copy take effect only after they are passed to setProperty.
		return (QuoteLabelProperty) property.clone();
	}

	/**
	 * @param property The property to set.
	 */
	public void setProperty(QuoteLabelProperty property) {
		// Stored without copying; every draw method reads it, so it must not be null.
		this.property = property;
	}

	/**
	 * 绘制实时报价标签
	 * 
	 * @param g Graphics
	 */
	@Override
	public void paint(Graphics g) {
		// The text starts empty, so before any quote arrives the line and an empty box can still
		// be drawn if location is inside the chart.
		if (text != null) {
			drawOrdinate(g);
		}
	}

	@Override
	public void refresh() {
		// The flag stays set until a quote arrives, so a stale position is fixed on the first
		// refresh after that.
		if (needsUpdate && quote != null) {
			updatePosition();
		}
	}

	/**
	 * 更新数字显示
	 */
	private void updateText() {
		if (quote != null) {
			// The same bid or ask choice decides which price is shown here and which price sets
			// the y position.
			text = NumberFormatter.formatWithPattern(lineType == QuoteLineType.BID ? quote.getBid() : quote.getAsk(), chart
			        .getPriceFormat());
			OrdinateType type = chart.getOrdinateType();
			// Ordinate types not listed here leave location.x unchanged.
			switch (type) {
			case Right_Common:
				location.x = 7;
				break;
			case Left_Common:
			case Left_TimeShare:
				location.x = 4;
				break;
			}
		}
	}

	/**
	 * 设置报价
	 * 
	 * @param q 报价
	 */
	public void setQuote(QuoteData q) {
		// An equal quote leaves the flag alone, so an unchanged tick does not trigger a new
		// position.
		if (this.quote == null || !this.quote.equals(q)) {
			this.quote = q;
			needsUpdate = true;
		}
	}

	/**
	 * 更新实时报价位置
	 */
	protected void updatePosition() {
		if (needsUpdate) {
			if (quote != null) {
				float price = lineType == QuoteLineType.BID ? quote.getBid() : quote.getAsk();
				ValueRange range = chart.getCanvas().getMainArea().getClippedRange();
				// Uses the main area's clipped range with max at y 0 and min at the chart height, as
				// the quote line does.
				labelY = ChartUtil.interpolateRound(price, range.getMaxValue(), range.getMinValue(), 0, chart.getSize().height);
			} else {
				// -1 lies outside the chart rectangle, so drawLeftLabel and drawRightLabel draw
				// nothing.
				labelY = -1;
			}
			// Drawing happens around y 0, so this y is the only vertical placement the label gets.
			location.y = labelY;
			needsUpdate = false;
		}
	}
	

	/**
	 * 实时报价标签
	 * @param g
	 */
	protected void drawOrdinate(Graphics g) {
		OrdinateType type = chart.getOrdinateType();
		switch (type) {
		case Right_Common:
			drawRightLabel(g);
			break;
		case Left_Common:
		case Left_TimeShare:
			drawLeftLabel(g);
			break;
		}
	}

	/**
	 * 坐标在左
	 * @param g
	 */
	protected void drawLeftLabel(Graphics g) {

		// The rectangle starts at 0,0 with the chart size, so a y of -1 or a y at or below the
		// height hides the label.
		if (new Rectangle(chart.getSize()).contains(location)) {
			drawLeftLine(g);
			drawLeftBackground(g);
			drawLeftBorder(g);
			drawLeftText(g);
		}
	}

	/**
	 * 坐标在右
	 * @param g
	 */
	protected void drawRightLabel(Graphics g) {

		if (new Rectangle(chart.getSize()).contains(location)) {
			drawRightLine(g);
			paintBackground(g);
			drawRightBorder(g);
			drawRightText(g);
		}

	}

	private void drawRightLine(Graphics g) {
		g.setColor(property.getQuoteLineColor(lineType));
		// A short tick from x -7 to x 5 at the label's y, reaching the box that starts at x 5.
		g.drawLine(-7, 0, LABEL_INSET + 3, 0);

	}

	private void drawLeftLine(Graphics g) {
		int width = (int) Math.round(chart.getSize().getWidth());
		g.setColor(property.getQuoteLineColor(lineType));
		int tw = g.getFontMetrics().stringWidth(text);
		// The line starts just past the text box and runs to the chart width; with x 4 and a text
		// width of 40 it starts at x 46.
		g.drawLine(location.x + tw + LABEL_INSET, 0, width, 0);
	}

	/**
	 * @param g
	 */
	@Override
	protected void paintBackground(Graphics g) {
		g.setColor(property.getQuoteLabelbgColor() == null ? WrtcColor.Color_Ordinate_QuoteLabel_bg : property.getQuoteLabelbgColor());
		int tw = g.getFontMetrics().stringWidth(text);
		int th = g.getFontMetrics().getHeight();
		// The box starts at x 5 and begins half a font height above y 0, so it is centred
		// vertically on the price line.
		g.fillRect(LABEL_INSET + 3, 0 - th / 2, tw, th);
	}

	/**
	 * 设置在左
	 * @param g
	 */
	protected void drawLeftBackground(Graphics g) {
		g.setColor(property.getQuoteLabelbgColor() == null ? WrtcColor.Color_Ordinate_QuoteLabel_bg : property.getQuoteLabelbgColor());
		int tw = g.getFontMetrics().stringWidth(text);
		int th = g.getFontMetrics().getHeight();
		// The left box is wider by the inset than the text, matching the border drawn next.
		g.fillRect(location.x, 0 - th / 2, tw + LABEL_INSET, th);
	}

	private void drawLeftBorder(Graphics g) {
		g.setColor(property.getQuoteLineColor(lineType));
		int tw = g.getFontMetrics().stringWidth(text);
		int th = g.getFontMetrics().getHeight();
		g.drawRect(location.x, 0 - th / 2, tw + LABEL_INSET, th);
	}

	private void drawRightBorder(Graphics g) {
		g.setColor(property.getQuoteLineColor(lineType));
		int tw = g.getFontMetrics().stringWidth(text);
		int th = g.getFontMetrics().getHeight();
		g.drawRect(LABEL_INSET + 3, 0 - th / 2, tw, th);

	}

	private void drawRightText(Graphics g) {
		g.setColor(property.getQuoteTextColor());
		int th = g.getFontMetrics().getHeight();
		// The baseline a quarter of the font height below the centre line roughly centres the
		// glyphs in the box.
		g.drawString(text, LABEL_INSET + LABEL_INSET, th / 4);

	}

	private void drawLeftText(Graphics g) {
		g.setColor(property.getQuoteTextColor());
		int th = g.getFontMetrics().getHeight();
		g.drawString(text, location.x + 1, th / 4);
	}

	/**
	 * 是否可见
	 */
	@Override
	public boolean isVisible() {
		// Needs both the chart's displayed state and this component's own visible flag.
		if (chart.isDisplayed() && visible) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 检测是否需要更新实时报价标签
	 */
	@Override
	public void checkRefresh() {
		if (chart.isChanged()) {
			needsUpdate = true;
		}
		// The text is reformatted on every check, even when the chart is unchanged, so a new price
		// format shows at once.
		updateText();
	}

	@Override
	public void updateClientColor() {
		if (property != null) {
			// Overwrites any custom background colour with the theme colour.
			property.setQuoteLabelbgColor(WrtcColor.Color_Ordinate_QuoteLabel_bg);
		}
		// With a null line type only the background is reset, and the line and text colours are
		// left as they were.
		if (lineType != null) {
			Color c = null;
			switch (lineType) {
			case ASK:
				c = WrtcColor.Color_Chart_QuoteAskLine;
				break;
			default:
				c = WrtcColor.Color_Chart_QuoteBidLine;
				break;
			}
			property.setQuoteLineColor(lineType,c);
			property.setQuoteTextColor(WrtcColor.Color_Ordinate_QuoteLabel_text);
		}
	}

	@Override
	public void changeLookAndFeel(String lookAndFeelDefaults) {
		updateClientColor();
	}

	public void onLocaleChanged(Locale newLocale) {
		refreshLocale();
	}

	public void refreshLocale() {
		
		
	}
}
