/*
 * Keeps mutable static colours at the defaults below until the colour file is applied by
 * reflection; code that reads a field each time it paints sees loaded values, while a copy taken
 * earlier keeps the default.
 */
package allone.station.bank.config;

import java.awt.Color;

/**
 * Colours of the bank client. BankClientColorCaptain overwrites any field whose exact name is a
 * key in config/bank/bankColor.kvresource.
 */
public class BankClientColors {

	public static Color background = Color.WHITE;
	public static Color foreground = Color.BLACK;
	public static Color borderColor = Color.GRAY;
	public static Color gridColor = Color.LIGHT_GRAY;
	public static Color helpBackground = new Color(255, 255, 225);
	public static Color selectionBackground = new Color(184, 207, 229);
	public static Color selectionForeground = Color.BLACK;
	public static Color tipForeground = Color.BLUE;

	/**
	 * The upper-case fields form a second set; a file key sets only the field with its exact
	 * spelling, so DEFAULT_BACKGROUND and background change independently.
	 */
	public static Color DEFAULT_BACKGROUND = Color.WHITE;
	public static Color DEFAULT_FOREGROUND = Color.BLACK;
	public static Color GRID_COLOR = Color.LIGHT_GRAY;
	public static Color HEADER_START_COLOR = new Color(238, 238, 238);
	public static Color HEADER_MID_COLOR = new Color(221, 221, 221);
	public static Color HEADER_END_COLOR = new Color(204, 204, 204);
	public static Color HEADER_FOREGROUND = Color.BLACK;
	public static Color NOTICE_COLOR = Color.RED;
}
