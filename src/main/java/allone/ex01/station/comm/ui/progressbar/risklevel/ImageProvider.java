package allone.ex01.station.comm.ui.progressbar.risklevel;

import java.awt.Image;

/**
 * Represents an object which can deliver images.
 */
public interface ImageProvider extends BarSettings {
  /**
   * Returns an image.
   *
   * @return an {@code Image}
   */
  Image getImage();
}
