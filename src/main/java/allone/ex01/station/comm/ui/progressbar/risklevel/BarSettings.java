package allone.ex01.station.comm.ui.progressbar.risklevel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

/**
 * Suggests various methods commonly found in an object which can paint itself
 * onto a Graphics object.
 */
public interface BarSettings {

  /**
   * Sets the colour of the bar's empty background, behind the risk segments.
   *
   * @param barColor
   *          the background color to use
   */
  void setBarColor(Color barColor);

  /**
   * Gets the border color of the bar.
   * 
   * @return a {@code Color}
   */
  Color getBorderColor();

  /**
   * Sets the border color of the bar.
   * 
   * @param borderColor
   *          the border color to use
   */
  void setBorderColor(Color borderColor);

  /**
   * This is the width of the border stroke.
   *
   * @return the width of the border stroke.
   */
  int getStrokeWidth();

  /**
   * This is the width of the border stroke.
   *
   * @param strokeWidth
   *          the width of the border stroke.
   */
  void setStrokeWidth(int strokeWidth);

  /**
   * This is the text font color.
   *
   * @return the color of the text.
   */
  Color getTextColor();

  /**
   * This is the text font color.
   *
   * @param textColor
   *          the color of the text.
   */
  void setTextColor(Color textColor);

  /**
   * This is the text font.
   *
   * @return the text font.
   */
  Font getTextFont();

  /**
   * This is the text font.
   *
   * @param textFont
   *          the text font.
   */
  void setTextFont(Font textFont);

  /**
   * The fraction of the bar covered by the green segment, measured from the
   * right edge.
   * 
   * @return the ratio
   */
  double getGreenRatio();

  /**
   * @param r
   *          the fraction of the bar covered by the green segment
   */
  void setGreenRatio(double r);

  /**
   * The fraction of the bar covered by the yellow segment, measured from the
   * right edge.
   * 
   * @return the ratio
   */
  double getYellowRatio();

  /**
   * @param r
   *          the fraction of the bar covered by the yellow segment
   */
  void setYellowRatio(double r);

  /**
   * The fraction of the bar covered by the red segment, measured from the
   * right edge.
   * 
   * @return the ratio
   */
  double getRedRatio();

  /**
   * @param r
   *          the fraction of the bar covered by the red segment
   */
  void setRedRatio(double r);

  /**
   * This is the size of the bar. It'll just be drawn relative to that size.
   *
   * @return the size of the area into which it wants to paint itself.
   */
  Dimension getSize();

  /**
   * This is the size of the bar. It'll just be drawn relative to that size.
   *
   * @param sz
   *          the size of the area into which it wants to paint itself.
   */
  void setSize(Dimension sz);
}
