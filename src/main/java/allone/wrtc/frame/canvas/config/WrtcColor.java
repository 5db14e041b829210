/*
 * Holds the default colors for chart drawing as public static fields, from quote lines and axes to
 * indicator pens and canvas backgrounds. WrtcColorCaptain overwrites these fields by reflection: a
 * key in the color resource that exactly matches a field name replaces that field's value. Because
 * of that, the fields are public and non-final, and renaming one cuts it off from its resource
 * key.
 */
package allone.wrtc.frame.canvas.config;

import java.awt.Color;
import java.io.Serializable;

public class WrtcColor implements Serializable {
	/**
	 * The class has no instance fields; all the state is static and is not part of a serialized
	 * instance.
	 */
	private static final long serialVersionUID = -7631342152413327706L;

	/**
	 * Bid and ask quote lines are told apart by color, blue and red.
	 */
	public static Color Color_Chart_QuoteBidLine = Color.BLUE;
	public static Color Color_Chart_QuoteAskLine = Color.RED;
	public static Color Color_ChartTitle = Color.RED;
	/**
	 * Cross-line colors; the label has separate background, border and foreground entries.
	 */
	public static Color Color_CrossLine = Color.GREEN;
	public static Color Color_CrossLineLabel_bg = Color.BLACK;
	public static Color Color_CrossLineLabel_Border = Color.DARK_GRAY;
	public static Color Color_CrossLineLabel_fg = Color.RED;
	/**
	 * The only non-constant default, given as RGB components.
	 */
	public static Color Color_GriddingLine = new Color(237, 151, 102);
	public static Color Color_GuidesIndexLabel_bg = Color.BLACK;
	public static Color Color_GuidesIndexLabel_border = Color.GREEN;
	public static Color Color_GuidesIndexLabel_fg = Color.GREEN;
	public static Color Color_GuidesIndexLine = Color.BLUE;
	public static Color Color_GuidesName = Color.RED;
	/**
	 * Horizontal-axis colors; the time label has its own background, border and foreground
	 * entries.
	 */
	public static Color Color_HCoordinate_Axis = Color.BLACK;
	public static Color Color_HCoordinate_Label = Color.BLACK;
	public static Color Color_HCoordinate_ScaleLine = Color.BLACK;
	public static Color Color_HCoordinate_TimeLabel_bg = Color.GRAY;
	public static Color Color_HCoordinate_TimeLabel_Border = Color.RED;
	public static Color Color_HCoordinate_TimeLabel_fg = Color.BLACK;
	/**
	 * History data line colors. Fall and Rise color down and up bars, and Tik_Buy and Tik_Sell
	 * color the two tick sides.
	 */
	public static Color Color_HisDataLine_Dot = Color.darkGray;
	public static Color Color_HisDataLine_Fall = Color.RED;
	public static Color Color_HisDataLine_Rise = Color.GREEN;
	public static Color Color_HisDataLine_Tik_Buy = Color.DARK_GRAY;
	public static Color Color_HisDataLine_Tik_Sell = Color.BLUE;
	/**
	 * Ordinate quote label colors and the status bar background.
	 */
	public static Color Color_Ordinate_QuoteLabel_bg = Color.DARK_GRAY;
	public static Color Color_Ordinate_QuoteLabel_border = Color.green;
	public static Color Color_Ordinate_QuoteLabel_text = Color.green;
	public static Color Color_StatusBar_bg = Color.lightGray;
	/**
	 * Backgrounds of the whole canvas, a canvas area, and the ordinate area.
	 */
	public static Color Color_Canvas_bg = Color.WHITE;
	public static Color Color_CanvasArea_bg = Color.WHITE;
	public static Color Color_OrdinateArea_bg = Color.LIGHT_GRAY;
	/**
	 * Per-indicator pen colors. The name after GuidesPen_ is the indicator, and any last part
	 * picks its sub-line, for example MA_MA1 to MA_MA5 for five lines of one indicator.
	 */
	public static Color Color_GuidesPen_BOLL_MID = Color.BLACK;
	public static Color Color_GuidesPen_BOLL_LOW = Color.BLUE;
	public static Color Color_GuidesPen_BOLL_UP = Color.GREEN;
	public static Color Color_GuidesPen_CCI = Color.BLUE;
	public static Color Color_GuidesPen_DMI_ADX = Color.BLUE;
	public static Color Color_GuidesPen_DMI_ADXR = Color.CYAN;
	public static Color Color_GuidesPen_DMI_DM0 = Color.GREEN;
	public static Color Color_GuidesPen_DMI_DM1 = Color.RED;
	public static Color Color_GuidesPen_KDJ_K = Color.BLUE;
	public static Color Color_GuidesPen_KDJ_D = Color.CYAN;
	public static Color Color_GuidesPen_KDJ_J = Color.GREEN;
	public static Color Color_GuidesPen_MA_MA1 = Color.BLUE;
	public static Color Color_GuidesPen_MA_MA2 = Color.CYAN;
	public static Color Color_GuidesPen_MA_MA3 = Color.GREEN;
	public static Color Color_GuidesPen_MA_MA4 = Color.MAGENTA;
	public static Color Color_GuidesPen_MA_MA5 = Color.PINK;
	public static Color Color_GuidesPen_MACD_DIF = Color.GREEN;
	public static Color Color_GuidesPen_MACD_DEA = Color.DARK_GRAY;
	public static Color Color_GuidesPen_MACD_NE = Color.RED;
	public static Color Color_GuidesPen_MACD_PO = Color.BLUE;
	/**
	 * NE and PO suffixes give separate colors for the two signs of a value.
	 */
	public static Color Color_GuidesPen_OSMA_NE = Color.RED;
	public static Color Color_GuidesPen_OSMA_PO = Color.BLUE;
	public static Color Color_GuidesPen_AO_NE = Color.RED;
	public static Color Color_GuidesPen_AO_PO = Color.BLUE;
	public static Color Color_GuidesPen_MTM = Color.RED;
	public static Color Color_GuidesPen_ROC = Color.RED;
	public static Color Color_GuidesPen_PSY = Color.RED;
	public static Color Color_GuidesPen_BIAS = Color.RED;
	public static Color Color_GuidesPen_ATR = Color.RED;
	public static Color Color_GuidesPen_RSI = Color.RED;
	public static Color Color_GuidesPen_ShortRSI = Color.GREEN;
	/**
	 * Separate colors for SAR points in falling and rising phases.
	 */
	public static Color Color_GuidesPen_SAR_Fall = Color.RED;
	public static Color Color_GuidesPen_SAR_Rise = Color.BLUE;
	public static Color Color_GuidesPen_WR = Color.RED;
	/**
	 * Ordinate scale line, axis and label colors.
	 */
	public static Color Color_Ordinate_ScaleLine = Color.BLACK;
	public static Color Color_Ordinate_Axis = Color.BLACK;
	public static Color Color_Ordinate_Label = Color.BLACK;
	/**
	 * Canvas border, focus rectangle and shadow colors.
	 */
	public static Color Color_Canvas_Border = Color.GRAY;
	public static Color Color_Canvas_FocusRectColor = Color.RED;
	public static Color Color_Canvas_Shadow = Color.LIGHT_GRAY;
	/**
	 * Time-share line color, then colors keyed to YClosePrice: its line, the scale lines above and
	 * below it, and its label.
	 */
	public static Color Color_HisDataLine_TimeShare = Color.BLACK;
	public static Color Color_HisDataLine_YClosePrice = Color.LIGHT_GRAY;
	public static Color Color_Ordinate_ScaleLine_Upper_YClose = Color.RED;
	public static Color Color_Ordinate_ScaleLine_Below_YClose = Color.BLUE;
	public static Color Color_Ordinate_YClose_Label = Color.WHITE;

	/**
	 * No instance state; every value lives in the static fields.
	 */
	public WrtcColor() {
	}
}
