/*
 * Stacks two titled panes vertically: the parameter and colour rows built by
 * buildCommonParamPanel, above the inherited index-line panel. buildCommonParamPanel makes one row
 * per field name of the data line. Only the first row carries the parameter editors, one per key
 * of the type's GuidesParam, and every row ends with a colour picker for its line. Each editor is
 * also registered through addBasicDoubleParamPanel or addBasicColorParamPanel, and each row is
 * kept in basicPanelList.
 */
package allone.wrtc.frame.canvas.guides.boll;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.component.BasicColorParamPanel;
import allone.wrtc.frame.canvas.component.BasicCommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.component.BasicDoubleParamPanel;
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
 * Config panel for BOLL lines: one row per parameter of the indicator and one colour per line,
 * beside the reference-line panel.
 */
public class BOLLDataLineCfgPanel extends DataLineCfgPanel {
	private static final long serialVersionUID = 1L;

	public BOLLDataLineCfgPanel(GuidesDataLine dataLine) {
		super(dataLine);

		JPanel contentPane = new JPanel(new CommonSplitLayout(CommonSplitLayout.VERTICAL));
		CommonSplitConstraints csc = new CommonSplitConstraints();
		// Split weight 5, set against 4 for the index-line pane below.
		csc.percent = 5.0F;
		JPanel commonParamPane = new JPanel(new BorderLayout());
		commonParamPane.setBorder(new TitledBorder(null, "\u53c2\u6570", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
		commonParamPane.add(this.commonDataCfgPanel);
		contentPane.add(commonParamPane, csc);

		csc = new CommonSplitConstraints();
		csc.percent = 4.0F;
		JPanel indexLinePane = new JPanel(new BorderLayout());
		indexLinePane.setBorder(new TitledBorder(null, "\u53c2\u7167\u7ebf", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
		indexLinePane.add(this.indexLineCfgPanel);
		contentPane.add(indexLinePane, csc);

		add(contentPane);
		setPreferredSize(new Dimension(360, 230));
	}

	@Override
	protected CommonDataLineCfgPanel buildCommonParamPanel(GuidesDataLine dataLine) {
		return new CommonDataLineCfgPanel(dataLine) {
			private static final long serialVersionUID = 1L;

			@Override
			protected void initComonent() {
				setLayout(new CommonSplitLayout(CommonSplitLayout.HORIZONTAL));
				// One GuidesParam, read from the line's current data type, is shared by every row.
				final GuidesParam gp = this.guidesDataLine.getDataType().getGuidesParam();
				String[] lines = this.guidesDataLine.getFieldNames();
				// With no field names the panel stays empty.
				if (lines == null) {
					return;
				}
				for (int i = 0; i < lines.length; i++) {
					// Each parameter is shown once, however many lines there are. With three
					// fields, row 0 gets the editors and a colour, while rows 1 and 2 get only a
					// colour.
					final boolean withParams = i == 0;
					final String line = lines[i];
					BasicCommonDataLineCfgPanel basicPanel = new BasicCommonDataLineCfgPanel(line,
							this.guidesDataLine.getProperty(line), gp) {
						private static final long serialVersionUID = 1L;

						@Override
						protected void initComponent() {
							setLayout(new CommonSplitLayout(CommonSplitLayout.HORIZONTAL));
							if (withParams) {
								// Each key serves as both the name and the label of its editor,
								// which starts from the parameter's current value.
								String[] keys = guidesType.getAllParamKey();
								for (int k = 0; k < keys.length; k++) {
									BasicDoubleParamPanel p = new BasicDoubleParamPanel(keys[k], keys[k],
											guidesType.getParam(keys[k]).doubleValue());
									add(p);
									addBasicDoubleParamPanel(p);
								}
							}
							BasicColorParamPanel c = new BasicColorParamPanel(line, line,
									dataLineProperty.getLineColor());
							add(c);
							addBasicColorParamPanel(c);
						}
					};
					add(basicPanel);
					// The row is kept in basicPanelList as well as being added to the layout.
					this.basicPanelList.add(basicPanel);
				}
			}
		};
	}
}
