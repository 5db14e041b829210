package allone.wrtc.frame.canvas.guides.rsi;

import allone.wrtc.frame.canvas.component.CommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.component.DataLineCfgPanel;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.component.CommonSplitConstraints;
import allone.wrtc.frame.component.CommonSplitLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * Configuration body for the RSI guide. A titled parameter box and a titled reference-line box sit
 * side by side in a two-slot split.
 */
public class RSIDataLineCfgPanel extends DataLineCfgPanel
{
  private static final long serialVersionUID = 598104210150066539L;

  public RSIDataLineCfgPanel(GuidesDataLine paramGuidesDataLine)
  {
    super(paramGuidesDataLine);

    // Both panels are assigned to the inherited fields before they are wrapped in the titled boxes
    // below.
    JPanel localJPanel1 = new JPanel(new CommonSplitLayout(2));
    this.indexLineCfgPanel = buildIndexLineCfgPanel(paramGuidesDataLine.getIndices());
    this.commonDataCfgPanel = buildCommonParamPanel(paramGuidesDataLine);

    CommonSplitConstraints localCommonSplitConstraints1 = new CommonSplitConstraints();
    // Percent 4 here against 6 for the reference-line box sets their relative share of the split.
    localCommonSplitConstraints1.percent = 4.0F;
    JPanel localJPanel2 = new JPanel(new BorderLayout());
    TitledBorder localTitledBorder1 = new TitledBorder(null, "参数", 0, 0, null, null);
    localJPanel2.setBorder(localTitledBorder1);
    localJPanel2.add(this.commonDataCfgPanel);

    localJPanel1.add(localJPanel2, localCommonSplitConstraints1);

    CommonSplitConstraints localCommonSplitConstraints2 = new CommonSplitConstraints();
    localCommonSplitConstraints2.percent = 6.0F;
    JPanel localJPanel3 = new JPanel(new BorderLayout());
    TitledBorder localTitledBorder2 = new TitledBorder(null, "参照线", 0, 0, null, null);
    localJPanel3.setBorder(localTitledBorder2);
    localJPanel3.add(this.indexLineCfgPanel);
    localJPanel1.add(localJPanel3, localCommonSplitConstraints2);

    add(localJPanel1);

    // The preferred size is fixed at 300 by 280 pixels.
    setPreferredSize(new Dimension(300, 280));
  }

  @Override
  protected CommonDataLineCfgPanel buildCommonParamPanel(GuidesDataLine paramGuidesDataLine)
  {
    // The constructor above calls this to fill commonDataCfgPanel.
    return new RSICommonDataLineCfgPanel(paramGuidesDataLine);
  }
}
