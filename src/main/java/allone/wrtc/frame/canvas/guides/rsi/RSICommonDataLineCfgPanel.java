package allone.wrtc.frame.canvas.guides.rsi;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.component.BasicColorParamPanel;
import allone.wrtc.frame.canvas.component.BasicCommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.component.BasicDoubleParamPanel;
import allone.wrtc.frame.canvas.component.CommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.component.CommonSplitConstraints;
import allone.wrtc.frame.component.CommonSplitLayout;

/**
 * Parameter panel for the RSI guide. It holds one sub-panel per line, long first and short second,
 * each with its period field and its line colour.
 */
class RSICommonDataLineCfgPanel extends CommonDataLineCfgPanel
{
  private static final long serialVersionUID = -4403854221661732031L;

  public RSICommonDataLineCfgPanel(GuidesDataLine paramGuidesDataLine)
  {
    super(paramGuidesDataLine);
  }

  @Override
  protected void initComonent()
  {
    // Two slots, one per line. Both sub-panels below use percent 1.0, so they are given the same
    // share.
    CommonSplitLayout localCommonSplitLayout = new CommonSplitLayout(2);
    localCommonSplitLayout.setGap(10);
    setLayout(localCommonSplitLayout);

    GuidesParam localGuidesParam = this.guidesDataLine.getDataType().getGuidesParam();

    BasicCommonDataLineCfgPanel local1 = new BasicCommonDataLineCfgPanel(RSIGuidesDataProvider.longRsiKey, this.guidesDataLine.getProperty(RSIGuidesDataProvider.longRsiKey), localGuidesParam)
    {
      private static final long serialVersionUID = -4597757484269270087L;

      @Override
      protected void initComponent()
      {
        CommonSplitLayout localCommonSplitLayout = new CommonSplitLayout(1);
        localCommonSplitLayout.setGap(15);
        setLayout(localCommonSplitLayout);

        // The field name "LongPeriod" is the same key that RSIGuidesDataProvider reads as the long
        // period, and that RSIGuidesPen.createParam sets by default.
        BasicDoubleParamPanel localBasicDoubleParamPanel = new BasicDoubleParamPanel("LongPeriod", "LongPeriod", this.guidesType.getParam("LongPeriod").doubleValue());
        add(localBasicDoubleParamPanel);
        // Besides being laid out by add, the field is registered with the base panel through
        // addBasicDoubleParamPanel.
        addBasicDoubleParamPanel(localBasicDoubleParamPanel);

        this.dataLineProperty.getLineColor();
        BasicColorParamPanel localBasicColorParamPanel = new BasicColorParamPanel(RSIGuidesDataProvider.longRsiKey, "", this.dataLineProperty.getLineColor());
        add(localBasicColorParamPanel);
        addBasicColorParamPanel(localBasicColorParamPanel);
      }
    };
    CommonSplitConstraints localCommonSplitConstraints = new CommonSplitConstraints();
    localCommonSplitConstraints.percent = 1.0F;
    add(local1, localCommonSplitConstraints);

    // basicPanelList ends up holding the long panel first, then the short panel.
    this.basicPanelList.add(local1);
    BasicCommonDataLineCfgPanel local2 = new BasicCommonDataLineCfgPanel(RSIGuidesDataProvider.shortRsiKey, this.guidesDataLine.getProperty(RSIGuidesDataProvider.shortRsiKey), localGuidesParam)
    {
      private static final long serialVersionUID = -5937297225202012540L;

      @Override
      protected void initComponent()
      {
        CommonSplitLayout localCommonSplitLayout = new CommonSplitLayout(1);
        localCommonSplitLayout.setGap(15);
        setLayout(localCommonSplitLayout);

        // "ShortPeriod" must match the key the data provider reads for the short series.
        BasicDoubleParamPanel localBasicDoubleParamPanel = new BasicDoubleParamPanel("ShortPeriod", "ShortPeriod", this.guidesType.getParam("ShortPeriod").doubleValue());
        add(localBasicDoubleParamPanel);
        addBasicDoubleParamPanel(localBasicDoubleParamPanel);
        this.dataLineProperty.getLineColor();
        BasicColorParamPanel localBasicColorParamPanel = new BasicColorParamPanel(RSIGuidesDataProvider.shortRsiKey, "", this.dataLineProperty.getLineColor());
        add(localBasicColorParamPanel);
        addBasicColorParamPanel(localBasicColorParamPanel);
      }
    };
    CommonSplitConstraints local2Constraints = new CommonSplitConstraints();
    local2Constraints.percent = 1.0F;
    add(local2, local2Constraints);

    this.basicPanelList.add(local2);
  }
}
