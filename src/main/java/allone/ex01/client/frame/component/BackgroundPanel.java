/*
 * Paints a panel's background from an image looked up by name through IconImageFactory, either
 * tiled over the whole panel or drawn once at the top-left corner. The constructors and
 * setImageName call updateImage, which rebuilds both the tiling texture and the plain image from
 * the current name. paintComponent then uses one of them, chosen by drawType. updateImage is also
 * the ImageListener callback, and in icon mode it makes the preferred size follow the image.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.ImageListener;
import allone.ex01.client.frame.util.IconImageFactory;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class BackgroundPanel extends JPanel
  implements ImageListener
{
  private TexturePaint texture;
  private Image drawImage;
  public String imageName;
  public static final int DrawType_Tile = 1;
  public static final int DrawType_Icon = 2;
  /**
   * Tiling is the default. Only DrawType_Tile and DrawType_Icon paint an image; any other value
   * leaves just the normal panel background.
   */
  private int drawType = DrawType_Tile;

  /**
   * Switching to icon mode resizes the preferred size to the image at once, so layouts give the
   * panel room for the whole image.
   */
  public void setDrawType(int drawType) {
    this.drawType = drawType;
    if ((drawType == DrawType_Icon) && (this.drawImage != null))
    {
      setPreferredSize(new Dimension(this.drawImage.getWidth(this), this.drawImage.getHeight(this)));
    }
    repaint();
  }

  public int getDrawType() {
    return this.drawType;
  }

  public BackgroundPanel()
  {
    if (this.texture == null)
      updateImage();
  }

  public BackgroundPanel(String imageName)
  {
    this.imageName = imageName;
    if (this.texture == null)
      updateImage();
  }

  public BackgroundPanel(LayoutManager layout) {
    super(layout);
    if (this.texture == null)
      updateImage();
  }

  public BackgroundPanel(String imageName, LayoutManager layout) {
    super(layout);
    this.imageName = imageName;
    if (this.texture == null)
      updateImage();
  }

  public synchronized void setImageName(String imageName)
  {
    this.imageName = imageName;
    updateImage();
  }

  public String getImageName() {
    return this.imageName;
  }

  public void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D)g;
    // The fields are copied to locals because updateImage is synchronized and this method is not.
    // A replacement made during painting then cannot swap a checked value for a different one.
    TexturePaint texture = this.texture;
    Image drawImage = this.drawImage;
    if ((this.drawType == DrawType_Tile) && (texture != null)) {
      g2.setPaint(texture);
      // The texture is anchored at the origin with the image's own size. A 32x32 image therefore
      // repeats every 32 pixels across and down until the current panel size is filled.
      int width = getSize().width;
      int height = getSize().height;
      g2.fill(new Rectangle(0, 0, width, height));
    } else if ((this.drawType == DrawType_Icon) && (drawImage != null)) {
      g2.drawImage(drawImage, 0, 0, this);
    }
  }

  public Image getImage()
  {
    ImageIcon ii = IconImageFactory.getImageIcon(this.imageName);
    if (ii != null) {
      return ii.getImage();
    }
    return null;
  }

  /**
   * Returns null when the name gives no icon or when building the buffered copy fails.
   */
  public TexturePaint getImageTexture()
  {
    ImageIcon ii = IconImageFactory.getImageIcon(this.imageName);
    if (ii != null)
    {
      Image img = null;
      try
      {
        img = ii.getImage();
        int width = img.getWidth(this);
        int height = img.getHeight(this);
        // The image has no alpha. Transparent pixels take the panel background, passed to
        // drawImage below. A width or height of -1 (not yet loaded) or 0 throws here and yields no
        // texture.
        BufferedImage im = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        im.createGraphics().drawImage(img, 0, 0, getBackground(), this);
        Rectangle anchor = new Rectangle(0, 0, width, height);
        TexturePaint t = new TexturePaint(im, anchor);
        return t;
      }
      catch (Exception e) {
        return null;
      }
    }
    return null;
  }

  /**
   * The texture and image are rebuilt together, so both modes reflect the same image name.
   */
  @Override
  public synchronized void updateImage()
  {
    this.texture = getImageTexture();
    this.drawImage = getImage();
    if ((getDrawType() == DrawType_Icon) && (this.drawImage != null))
      setPreferredSize(new Dimension(this.drawImage.getWidth(this), this.drawImage.getHeight(this)));
  }
}
