/*
 * Binds the shared guide parameter configuration to the RSI guide through the "RSI" id.
 */
package allone.wrtc.frame.canvas.guides.rsi;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

public class RSIParamCfg extends GuideParamCfg
{
  private static final long serialVersionUID = -4157888461597552403L;

  @Override
  public String getGuidesID()
  {
    return RSIGuidesDataProvider.guidesId;
  }
}
