/*
 * Declares 39 public static image-key strings, one for each chart action plus one for the template
 * setting icon; each starts as null, as every static reference field without an initializer does
 * in Java.
 */
package allone.wrtc.frame.canvas.config;

/**
 * Image keys of the chart actions. The fields are public, static and non-final because
 * ClientImageCaptain overwrites them by reflection from the "wrtcimage" resource; each value is
 * handed to tools.IconLoader.loadImage.
 */
public class WrtcImage {
	/**
	 * The fields are kept in ASCII order of their names, so keep that order when adding a key.
	 */
	public static String Icon_ActionFactory_AlertPicture;
	/**
	 * Twelve keys share the Analyze_ prefix, running from here through Analyze_TextRect.
	 */
	public static String Icon_ActionFactory_Analyze_Block;
	public static String Icon_ActionFactory_Analyze_Channel;
	public static String Icon_ActionFactory_Analyze_Fibonacci;
	public static String Icon_ActionFactory_Analyze_GanDown;
	public static String Icon_ActionFactory_Analyze_GanUp;
	public static String Icon_ActionFactory_Analyze_Golden;
	public static String Icon_ActionFactory_Analyze_Goldenarch;
	public static String Icon_ActionFactory_Analyze_HorLine;
	public static String Icon_ActionFactory_Analyze_OrdiLine;
	public static String Icon_ActionFactory_Analyze_Regression;
	public static String Icon_ActionFactory_Analyze_Tang;
	public static String Icon_ActionFactory_Analyze_TextRect;
	public static String Icon_ActionFactory_BackPicture;
	public static String Icon_ActionFactory_Crossing;
	public static String Icon_ActionFactory_Del;
	public static String Icon_ActionFactory_DownPicture;
	public static String Icon_ActionFactory_ForwardPicture;
	public static String Icon_ActionFactory_FourPicture;
	public static String Icon_ActionFactory_Gridding;
	public static String Icon_ActionFactory_Guides_RSI;
	public static String Icon_ActionFactory_HisLine_Bar;
	public static String Icon_ActionFactory_HisLine_Candle;
	public static String Icon_ActionFactory_Indent;
	public static String Icon_ActionFactory_Nail;
	public static String Icon_ActionFactory_OnePicture;
	public static String Icon_ActionFactory_RefreshPicture;
	public static String Icon_ActionFactory_SelectPicture;
	public static String Icon_ActionFactory_StopPicture;
	public static String Icon_ActionFactory_ThreePicture;
	public static String Icon_ActionFactory_Time_Day;
	/**
	 * Names are compared character by character, and '3' comes before '5', so MIN30 is listed
	 * before MIN5.
	 */
	public static String Icon_ActionFactory_Time_MIN30;
	public static String Icon_ActionFactory_Time_MIN5;
	public static String Icon_ActionFactory_Time_WEEK;
	public static String Icon_ActionFactory_TwoPicture;
	public static String Icon_ActionFactory_UpPicture;
	public static String Icon_ActionFactory_ZoomIn;
	public static String Icon_ActionFactory_ZoomOut;
	/**
	 * This is the only key outside the Icon_ActionFactory_ prefix, which is why it sorts last.
	 */
	public static String Icon_TemplateSetting;
}
