/*
 * Wires the RSI guide into the guides UI. It supplies an RSIGuidesPen for drawing, an
 * RSIGuidesOrdinateArea on the right common ordinate for the 0/50/100 scale, the "RSI" id, and
 * type 2.
 */
package allone.wrtc.frame.canvas.guides.rsi;

import allone.wrtc.frame.canvas.OrdinateType;
import allone.wrtc.frame.canvas.guides.GuidesOrdinateArea;
import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;

public class RSIGuidesUI extends GuidesUI
{
  private static final long serialVersionUID = 5625117562829762453L;

  @Override
  public GuidesPen createGuidesDataLinePen()
  {
    return new RSIGuidesPen();
  }

  @Override
  public GuidesOrdinateArea createGuidesOrdinateArea() {
    return new RSIGuidesOrdinateArea(OrdinateType.Right_Common);
  }

  @Override
  public String getGuidesID() {
    return RSIGuidesDataProvider.guidesId;
  }

  @Override
  public int getType() {
    return 2;
  }
}
