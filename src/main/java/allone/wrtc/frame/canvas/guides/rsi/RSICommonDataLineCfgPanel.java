/*
 * Lays out the RSI parameter editor as two stacked rows, one per RSI line. Each row is an
 * anonymous BasicCommonDataLineCfgPanel bound to a series key and that line's property, holding a
 * period field and a color field side by side. Each row is both added to the layout and kept in
 * basicPanelList. Its fields are also passed to the addBasic... methods, so the inherited panel
 * code can reach them.
 */
package allone.wrtc.frame.canvas.guides.rsi;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.component.BasicColorParamPanel;
import allone.wrtc.frame.canvas.component.BasicCommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.component.BasicDoubleParamPanel;
import allone.wrtc.frame.canvas.component.CommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.component.CommonSplitConstraints;
import allone.wrtc.frame.component.CommonSplitLayout;

class RSICommonDataLineCfgPanel extends CommonDataLineCfgPanel
{
  private static final long serialVersionUID = -4403854221661732031L;

  public RSICommonDataLineCfgPanel(GuidesDataLine guidesDataLine)
  {
    super(guidesDataLine);
  }

  @Override
  protected void initComonent()
  {
    CommonSplitLayout layout = new CommonSplitLayout(CommonSplitLayout.VERTICAL);
    layout.setGap(10);
    setLayout(layout);

    // The same GuidesParam is handed to both rows. The period fields then read their start values
    // under "LongPeriod" and "ShortPeriod", the names RSIGuidesPen.createParam fills with 14 and
    // 9.
    GuidesParam guidesParam = this.guidesDataLine.getDataType().getGuidesParam();

    BasicCommonDataLineCfgPanel longPanel = new BasicCommonDataLineCfgPanel(RSIGuidesDataProvider.longRsiKey, this.guidesDataLine.getProperty(RSIGuidesDataProvider.longRsiKey), guidesParam)
    {
      private static final long serialVersionUID = -4597757484269270087L;

      @Override
      protected void initComponent()
      {
        CommonSplitLayout layout = new CommonSplitLayout(CommonSplitLayout.HORIZONTAL);
        layout.setGap(15);
        setLayout(layout);

        BasicDoubleParamPanel periodPanel = new BasicDoubleParamPanel("LongPeriod", "LongPeriod", this.guidesType.getParam("LongPeriod").doubleValue());
        add(periodPanel);
        // add only places the field in the row, while addBasicDoubleParamPanel hands it to the
        // base panel as well.
        addBasicDoubleParamPanel(periodPanel);

        this.dataLineProperty.getLineColor();
        // The color field is keyed by longRsiKey with an empty label and starts from the line's
        // current color.
        BasicColorParamPanel colorPanel = new BasicColorParamPanel(RSIGuidesDataProvider.longRsiKey, "", this.dataLineProperty.getLineColor());
        add(colorPanel);
        addBasicColorParamPanel(colorPanel);
      }
    };
    CommonSplitConstraints longConstraints = new CommonSplitConstraints();
    // Both rows get the same weight of 1, so neither is favoured in the vertical split.
    longConstraints.percent = 1.0F;
    add(longPanel, longConstraints);

    this.basicPanelList.add(longPanel);
    BasicCommonDataLineCfgPanel shortPanel = new BasicCommonDataLineCfgPanel(RSIGuidesDataProvider.shortRsiKey, this.guidesDataLine.getProperty(RSIGuidesDataProvider.shortRsiKey), guidesParam)
    {
      private static final long serialVersionUID = -5937297225202012540L;

      @Override
      protected void initComponent()
      {
        CommonSplitLayout layout = new CommonSplitLayout(CommonSplitLayout.HORIZONTAL);
        layout.setGap(15);
        setLayout(layout);

        // Mirrors the long row but reads "ShortPeriod" and binds to shortRsiKey.
        BasicDoubleParamPanel periodPanel = new BasicDoubleParamPanel("ShortPeriod", "ShortPeriod", this.guidesType.getParam("ShortPeriod").doubleValue());
        add(periodPanel);
        addBasicDoubleParamPanel(periodPanel);
        this.dataLineProperty.getLineColor();
        BasicColorParamPanel colorPanel = new BasicColorParamPanel(RSIGuidesDataProvider.shortRsiKey, "", this.dataLineProperty.getLineColor());
        add(colorPanel);
        addBasicColorParamPanel(colorPanel);
      }
    };
    CommonSplitConstraints shortConstraints = new CommonSplitConstraints();
    shortConstraints.percent = 1.0F;
    add(shortPanel, shortConstraints);

    this.basicPanelList.add(shortPanel);
  }
}
