/*
 * Assembles the RSI line settings panel from two titled sections stacked in one vertical split,
 * with a preferred size of 300 by 280. The parameters section (参数) holds the RSI-specific editor
 * and sits above the reference-line section (参照线), which holds the index-line editor.
 * buildCommonParamPanel is overridden so the constructor gets the two-row long/short editor.
 */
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

public class RSIDataLineCfgPanel extends DataLineCfgPanel
{
  private static final long serialVersionUID = 598104210150066539L;

  public RSIDataLineCfgPanel(GuidesDataLine guidesDataLine)
  {
    super(guidesDataLine);

    JPanel allPanel = new JPanel(new CommonSplitLayout(CommonSplitLayout.VERTICAL));
    // Both inherited fields are filled after super returns and before they are wrapped, so each
    // wrapper receives a built panel.
    this.indexLineCfgPanel = buildIndexLineCfgPanel(guidesDataLine.getIndices());
    this.commonDataCfgPanel = buildCommonParamPanel(guidesDataLine);

    CommonSplitConstraints paramCons = new CommonSplitConstraints();
    // Weight 4 here against 6 for the reference-line section below sets how the vertical split
    // divides the height.
    paramCons.percent = 4.0F;
    JPanel paramPanel = new JPanel(new BorderLayout());
    TitledBorder paramBorder = new TitledBorder(null, "参数", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null);
    paramPanel.setBorder(paramBorder);
    paramPanel.add(this.commonDataCfgPanel);

    allPanel.add(paramPanel, paramCons);

    CommonSplitConstraints indexLineCons = new CommonSplitConstraints();
    indexLineCons.percent = 6.0F;
    JPanel indexLinePanel = new JPanel(new BorderLayout());
    TitledBorder indexLineBorder = new TitledBorder(null, "参照线", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null);
    indexLinePanel.setBorder(indexLineBorder);
    indexLinePanel.add(this.indexLineCfgPanel);
    allPanel.add(indexLinePanel, indexLineCons);

    add(allPanel);

    setPreferredSize(new Dimension(300, 280));
  }

  @Override
  protected CommonDataLineCfgPanel buildCommonParamPanel(GuidesDataLine guidesDataLine)
  {
    return new RSICommonDataLineCfgPanel(guidesDataLine);
  }
}
