/*
 * Paints a horizontal risk bar: a background fill, then green, yellow and red gradient segments
 * that each reach leftward from the right edge by their ratio, then a border. The same paint
 * routine serves the Swing component this painter owns, which calls it on every repaint, and
 * getImage, which renders into an off-screen image kept until a setting changes. Each setter
 * ignores null or unchanged values; otherwise it marks the image dirty and asks the component to
 * repaint. Drawing sizes come from the component when one exists and from the stored size
 * otherwise.
 */
package allone.ex01.station.comm.ui.progressbar.risklevel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

import sun.font.FontDesignMetrics;

import unnamed.GradientUtil;

import allone.ex01.station.comm.ui.progressbar.imgprogressbar.ProgressImagePainter;

public class RiskLevelPainter implements ProgressImagePainter, ComponentProvider, ImageProvider {

  /**
   * The number format.
   */
  private DecimalFormat percentFormat = new DecimalFormat("0.00%");
  private Color textColor = Color.blue;
  private Color lowRiskColor = new Color(0, 255, 0);
  private Color midRiskColor = new Color(255, 255, 0);
  private Color highRiskColor = new Color(255, 0, 0);
  private Color backgroundColor = new Color(255, 255, 255);
  private Color borderColor = Color.BLACK;
  private Font textFont = new Font("Dialog", Font.PLAIN, 11);
  private int strokeWidth = 2;
  private Dimension size = new Dimension(10, 10);
  /**
   * Last rendered image, valid only while imageDirty is false.
   */
  private Image cachedImage;
  private boolean showText = false;
  private RiskLevelImageBar barComponent = null;
  private Object lock = new Object();
  /**
   * Starts true so the first getImage call renders.
   */
  private boolean imageDirty = true;
  /**
   * The bar is inset this many pixels at top and bottom; segments start one pixel lower, at
   * barTop.
   */
  private final int topInset = 3;
  private final int barTop = topInset + 1;
  /**
   * Later segments paint over earlier ones from the same right edge, so all three colours show
   * only while green >= yellow >= red, as these defaults are.
   */
  private double greenRatio = 0.9;
  private double yellowRatio = 0.7;
  private double redRatio = 0.4;

  public static ComponentProvider create() {
    return new RiskLevelPainter(true);
  }

  /**
   * Without a component, getComponent returns null and drawing uses the size given to setSize, 10
   * by 10 by default.
   */
  public static ComponentProvider createHeadless() {
    return new RiskLevelPainter(false);
  }

  private RiskLevelPainter() {
    this(true);
  }

  private RiskLevelPainter(final boolean createComponent) {
    // Fixed at two decimals with no grouping, so 0.4 formats as 40.00%.
    percentFormat.setGroupingUsed(false);
    percentFormat.setMaximumFractionDigits(2);
    percentFormat.setMinimumFractionDigits(2);
    if (createComponent) {
      createBarComponent();
    }
  }

  private void createBarComponent() {
    barComponent = new RiskLevelImageBar(this);
  }

  private void repaintBar() {
    if (barComponent != null) {
      barComponent.repaint();
    }
  }

  protected Image renderImage() {
    // The image uses getSize(), the same size that paint measures with. paint disposes the
    // image's Graphics.
    final Dimension imageSize = getSize();
    final Image image = new BufferedImage(imageSize.width, imageSize.height, BufferedImage.TYPE_INT_RGB);
    paint(image.getGraphics());
    return image;
  }

  @Override
  public Image getImage() {
    // Renders lazily: the flag is cleared before rendering, and later calls reuse cachedImage
    // until a setter calls invalidateImage.
    if (imageDirty) {
      imageDirty = false;
      cachedImage = renderImage();
    }
    return cachedImage;
  }

  private void invalidateImage() {
    synchronized (lock) {
      imageDirty = true;
      repaintBar();
    }
  }

  /**
   * Colour of the bar's empty background, behind the risk segments.
   */
  @Override
  public void setBarColor(final Color barColor) {
    if (barColor == null) {
      return;
    }
    if (!this.backgroundColor.equals(barColor)) {
      this.backgroundColor = barColor;
      invalidateImage();
    }
  }

  @Override
  public Color getBorderColor() {
    return borderColor;
  }

  @Override
  public void setBorderColor(final Color borderColor) {
    if (borderColor == null) {
      return;
    }
    if (!this.borderColor.equals(borderColor)) {
      this.borderColor = borderColor;
      invalidateImage();
    }
  }

  @Override
  public int getStrokeWidth() {
    return strokeWidth;
  }

  @Override
  public void setStrokeWidth(final int strokeWidth) {
    if (strokeWidth <= 0) {
      return;
    }
    if (this.strokeWidth != strokeWidth) {
      this.strokeWidth = strokeWidth;
      invalidateImage();
    }
  }

  @Override
  public Color getTextColor() {
    return textColor;
  }

  @Override
  public void setTextColor(final Color textColor) {
    if (textColor == null) {
      return;
    }
    if (!this.textColor.equals(textColor)) {
      this.textColor = textColor;
      invalidateImage();
    }
  }

  @Override
  public Font getTextFont() {
    return textFont;
  }

  @Override
  public void setTextFont(final Font textFont) {
    if (textFont == null) {
      return;
    }
    if (!this.textFont.equals(textFont)) {
      this.textFont = textFont;
      invalidateImage();
    }
  }

  @Override
  public Dimension getSize() {
    // With a component, its current layout size wins, so setSize only affects headless painting.
    if (barComponent != null) {
      return barComponent.getSize();
    }
    return size;
  }

  public Dimension getInnerSize(final int reservedWidth) {
    // Subtracts the reserved label width plus one pixel; for example, width 200 with no label
    // gives 199.
    return new Dimension(getSize().width - reservedWidth - 1, getSize().height);
  }

  @Override
  public void setSize(final Dimension size) {
    if (size == null) {
      return;
    }
    if (!this.size.equals(size)) {
      this.size = size;
      invalidateImage();
    }
  }

  /**
   * Formats a ratio as a percentage.
   *
   * @param percent
   *          a {@code double}
   * @return a {@code String}
   */
  protected String formatPercent(final double percent) {
    // DecimalFormat is not thread-safe, so all formatting shares its lock.
    synchronized (percentFormat) {
      return percentFormat.format(percent);
    }
  }

  @Override
  public void paint(final Graphics g) {
    paintBar(g);
    // Disposes the Graphics it receives, so callers pass one they own: the component passes a
    // copy, and renderImage passes a fresh one.
    g.dispose();
  }

  private void drawBorder(final Graphics g) {
    final Graphics2D g2 = (Graphics2D) g;
    g2.setColor(getBorderColor());
    final BasicStroke stroke = new BasicStroke(getStrokeWidth());
    g2.setStroke(stroke);
    g2.drawRect(0, topInset, getSize().width, getSize().height - topInset * 2);
  }

  private void paintBar(final Graphics g) {
    // The background spans from topInset over the height minus both insets, one pixel narrower
    // than the border.
    fillRect(new Rectangle(0, topInset, getSize().width - 1, getSize().height - topInset * 2), backgroundColor, g);
    int reservedLabelWidth = 0;
    // When text is shown, the label's pixel width is reserved on the right so the segments end
    // left of it.
    if (showText) {
      reservedLabelWidth = drawLabel(g);
    }

    // Each segment overlays the previous one, so with the defaults red covers the rightmost 40%,
    // yellow shows from 40% to 70%, and green from 70% to 90%.
    paintGreen(g, reservedLabelWidth);
    paintYellow(g, reservedLabelWidth);
    paintRed(g, reservedLabelWidth);
    drawBorder(g);
  }

  private Rectangle greenRect(final int reservedLabelWidth) {
    return segmentRect(getGreenRatio(), reservedLabelWidth);
  }

  // The segment is anchored at the right edge and covers the given fraction of the inner width.
  private Rectangle segmentRect(final double ratio, final int reservedLabelWidth) {
    final Dimension innersize = getInnerSize(reservedLabelWidth);
    final int height = innersize.height - topInset * 2;
    // Example: inner width 199 and ratio 0.4 give x = (int) (199 * 0.6) = 119 and width 80; ratios
    // outside 0 to 1 are not clamped.
    final int x = (int) (innersize.width * (1 - ratio));
    final int width = innersize.width - x;
    final int y = barTop;
    return new Rectangle(x, y, width, height);
  }

  private Rectangle yellowRect(final int reservedLabelWidth) {
    return segmentRect(getYellowRatio(), reservedLabelWidth);
  }

  private Rectangle redRect(final int reservedLabelWidth) {
    return segmentRect(getRedRatio(), reservedLabelWidth);
  }

  private void fillRect(final Rectangle rr, final Color color, final Graphics g) {
    GradientUtil.paintGradient((Graphics2D) g, rr.x, rr.y, rr.width, rr.height, color);
  }

  private void paintGreen(final Graphics g, final int reservedLabelWidth) {
    fillRect(greenRect(reservedLabelWidth), lowRiskColor, g);
  }

  private void paintYellow(final Graphics g, final int reservedLabelWidth) {
    fillRect(yellowRect(reservedLabelWidth), midRiskColor, g);
  }

  private void paintRed(final Graphics g, final int reservedLabelWidth) {
    fillRect(redRect(reservedLabelWidth), highRiskColor, g);
  }

  private int drawLabel(final Graphics g) {
    final Graphics2D g2 = (Graphics2D) g;
    // Shows the red ratio right-aligned, e.g. 40.00%; with height 60 and ascent 12, the baseline
    // is (60 - 3 + 12) / 2 = 34.
    final String s = formatPercent(getRedRatio());
    final Font textFont = getTextFont();
    g2.setFont(textFont);
    g2.setColor(getTextColor());
    final FontMetrics fm = FontDesignMetrics.getMetrics(textFont);
    final int width = fm.stringWidth(s);
    final int ascent = fm.getMaxAscent();
    g2.drawString(s, getSize().width - width, (getSize().height - topInset + ascent) / 2);
    return width;
  }

  @Override
  public JComponent getComponent() {
    return barComponent;
  }

  @Override
  public double getGreenRatio() {
    return greenRatio;
  }

  @Override
  public void setGreenRatio(final double r) {
    // Changes of 0.00001 or less are ignored and trigger no repaint; no range check is applied.
    if (Math.abs(greenRatio - r) > .00001) {
      greenRatio = r;
      invalidateImage();
    }
  }

  @Override
  public double getYellowRatio() {
    return yellowRatio;
  }

  @Override
  public void setYellowRatio(final double r) {
    if (Math.abs(yellowRatio - r) > .00001) {
      yellowRatio = r;
      invalidateImage();
    }
  }

  @Override
  public double getRedRatio() {
    return redRatio;
  }

  @Override
  public void setRedRatio(final double r) {
    if (Math.abs(redRatio - r) > .00001) {
      redRatio = r;
      invalidateImage();
    }
  }

  /**
   * Demo: shows the component in a 200 by 60 window and raises the red ratio by 0.02 every half
   * second, each setter call repainting the bar.
   */
  public static void main(final String[] args) {
    final ComponentProvider rlb = RiskLevelPainter.create();
    final JFrame f = new JFrame();
    f.setSize(new Dimension(200, 60));
    f.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    f.getContentPane().add(rlb.getComponent());
    f.setVisible(true);
    double r = 0.;
    for (int i = 0; i < 150; i++) {
      r += .02;
      rlb.setRedRatio(r);
      try {
        Thread.sleep(500);
      } catch (final InterruptedException e) {
        e.printStackTrace();
      }
    }
  }

}
