/*
 * Draws a horizontal line across the owner canvas at the current bid or ask price. setQuote marks
 * the position stale, and checkRefresh also marks it when the owner changed. refresh maps the
 * price into the owner's clipped range to get location.y. paint draws only when isVisible finds a
 * quote whose price lies inside the owner's data range and the owner displayed. It uses the
 * property colour, or the theme colour when that is null.
 */
package allone.wrtc.frame.canvas.chart;

import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.frame.canvas.component.BaseCanvasComponent;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.tools.ChartUtil;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.util.Locale;

/**
 * 实时报价线
 */
public class QuoteLineComponent extends BaseCanvasComponent {

	protected QuoteData quote;
	protected boolean needsUpdate = true;
	private ChartCanvas owner;
	protected Stroke stroke;
	protected QuoteLineProperty property = new QuoteLineProperty();
	private QuoteLineType lineType = QuoteLineType.BID;//报价线类型，买价还是卖价 

	public QuoteLineComponent(ChartCanvas owner, QuoteLineType lineType) {
		super();
		this.owner = owner;
		this.lineType = lineType;
		updateClientColor();
	}

	/**
	 * @return Returns the property.
	 */
	public QuoteLineProperty getProperty() {
		return (QuoteLineProperty) property.clone();
	}

	/**
	 * @param property The property to set.
	 */
	public void setProperty(QuoteLineProperty property) {
		this.property = property;
	}

	/**
	 * 绘制报价线
	 */
	@Override
	public void paint(Graphics g) {
		if (!isVisible())
			return;
		// Drawing on a copy that is disposed in finally keeps the colour change off the caller's
		// Graphics.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			Color c;
			switch (lineType) {
			case ASK:
				c = property.getAskLineColor() == null ? WrtcColor.Color_Chart_QuoteAskLine : property.getAskLineColor();
				break;
			default:
				c = property.getBidLineColor() == null ? WrtcColor.Color_Chart_QuoteBidLine : property.getBidLineColor();
			}
			g2.setColor(c);
			// Both ends are shifted by -location.x; with location.x 10 and an owner width of 300
			// the line runs from -10 to 290.
			g2.drawLine(0 - location.x, 0, owner.getSize().width - location.x, 0);

		} finally {
			g2.dispose();
		}

	}

	/**
	 * 更新绘制线
	 */
	@Override
	public void refresh() {
		updatePosition();
	}

	/**
	 * 设置实时数据
	 */
	public void setQuote(QuoteData q) {
		if (this.quote == null || !this.quote.equals(q)) {
			this.quote = q;
			needsUpdate = true;
		}
	}

	/**
	 * 更新绘制线位置
	 */
	protected void updatePosition() {
		if (needsUpdate) {
			ValueRange range = owner.getClippedRange();
			// Without a range or quote, y keeps its old value, yet the flag is still cleared, so
			// the line stays put until the next change.
			if (range != null && quote != null) {
				location.y = ChartUtil.interpolateRound(lineType == QuoteLineType.BID ? quote.getBid() : quote.getAsk(), range.getMaxValue(),
						range.getMinValue(), 0, owner.getSize().height);
			}
			needsUpdate = false;
		}
	}

	@Override
	public boolean isVisible() {
		if (quote == null) {
			return false;
		}
		// Visibility is tested against the owner's data range while position uses the clipped
		// range; this range is assumed non-null.
		ValueRange range = owner.getData();
		double price = lineType == QuoteLineType.BID ? quote.getBid() : quote.getAsk();
		// Bounds are inclusive: with a range of 1.10 to 1.20, a price of 1.20 is visible and 1.21
		// is hidden.
		boolean visible = price <= range.getMaxValue() && price >= range.getMinValue();

		if (owner.isDisplayed() && visible && this.visible) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void checkRefresh() {
		if (owner.isChanged()) {
			needsUpdate = true;
		}

	}

	@Override
	public void updateClientColor() {
		// Recreates the property if setProperty left it null, so paint can read colours again.
		if (property == null) {
			property = new QuoteLineProperty();
		}
		// Only the colour for this line's type is reset, and the other colour keeps its value.
		if (lineType != null) {
			Color c = null;
			switch (lineType) {
			case ASK:
				c = WrtcColor.Color_Chart_QuoteAskLine;
				property.setAskLineColor(c);
				break;
			default:
				c = WrtcColor.Color_Chart_QuoteBidLine;
				property.setBidLineColor(c);
				break;
			}
		}
	}

	@Override
	public void changeLookAndFeel(String lookAndFeelDefaults) {
	}

	public void onLocaleChanged(Locale newLocale) {
		refreshLocale();
	}

	public void refreshLocale() {

	}
}
