/*
 * Holds the seven colours used to paint history data, each starting from a WrtcColor default and
 * replaced only through the setters. Instances can be serialized, and clone gives a separate
 * holder whose fields can be changed without touching the source.
 */
package allone.wrtc.frame.canvas.chart.pen;

import allone.wrtc.frame.canvas.config.WrtcColor;
import java.awt.Color;
import java.io.Serializable;

/**
 * Colours of the history data line (bars, candles, ticks, time-share line).
 */
public class HisDataLineProperty implements Serializable, Cloneable {
	/**
	 * A fixed version id keeps serialized instances readable even when the compiler would compute
	 * a different default id for a changed class.
	 */
	private static final long serialVersionUID = 1L;

	private Color riseColor;
	private Color fallColor;
	private Color hisDataLine_Tik_Buy_Color;
	private Color hisDataLine_Tik_Sell_Color;
	private Color hisDataLine_TimeShare_Color;
	private Color hisDataLine_YClosePrice;
	private Color hisDataLine_Dot_Color;

	/**
	 * No colour is null once construction ends; a setter can still store null later, since none of
	 * them checks its argument.
	 */
	public HisDataLineProperty() {
		riseColor = WrtcColor.Color_HisDataLine_Rise;
		fallColor = WrtcColor.Color_HisDataLine_Fall;
		hisDataLine_Tik_Buy_Color = WrtcColor.Color_HisDataLine_Tik_Buy;
		hisDataLine_Tik_Sell_Color = WrtcColor.Color_HisDataLine_Tik_Sell;
		hisDataLine_TimeShare_Color = WrtcColor.Color_HisDataLine_TimeShare;
		hisDataLine_YClosePrice = WrtcColor.Color_HisDataLine_YClosePrice;
		hisDataLine_Dot_Color = WrtcColor.Color_HisDataLine_Dot;
	}

	/**
	 * A shallow copy: Color is immutable.
	 */
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// Unreachable while the class implements Cloneable; the checked exception is wrapped
			// so clone needs no throws clause.
			throw new InternalError(e.toString());
		}
	}

	public Color getRiseColor() {
		return riseColor;
	}

	public void setRiseColor(Color riseColor) {
		this.riseColor = riseColor;
	}

	public Color getFallColor() {
		return fallColor;
	}

	public void setFallColor(Color fallColor) {
		this.fallColor = fallColor;
	}

	public Color getHisDataLine_Tik_Buy_Color() {
		return hisDataLine_Tik_Buy_Color;
	}

	public void setHisDataLine_Tik_Buy_Color(Color hisDataLine_Tik_Buy_Color) {
		this.hisDataLine_Tik_Buy_Color = hisDataLine_Tik_Buy_Color;
	}

	public Color getHisDataLine_Tik_Sell_Color() {
		return hisDataLine_Tik_Sell_Color;
	}

	public void setHisDataLine_Tik_Sell_Color(Color hisDataLine_Tik_Sell_Color) {
		this.hisDataLine_Tik_Sell_Color = hisDataLine_Tik_Sell_Color;
	}

	public Color getHisDataLine_TimeShare_Color() {
		return hisDataLine_TimeShare_Color;
	}

	public void setHisDataLine_TimeShare_Color(Color hisDataLine_TimeShare_Color) {
		this.hisDataLine_TimeShare_Color = hisDataLine_TimeShare_Color;
	}

	public Color getHisDataLine_YClosePrice() {
		return hisDataLine_YClosePrice;
	}

	public void setHisDataLine_YClosePrice(Color hisDataLine_YClosePrice) {
		this.hisDataLine_YClosePrice = hisDataLine_YClosePrice;
	}

	public void setHisDataLine_Dot_Color(Color hisDataLine_Dot_Color) {
		this.hisDataLine_Dot_Color = hisDataLine_Dot_Color;
	}
}
