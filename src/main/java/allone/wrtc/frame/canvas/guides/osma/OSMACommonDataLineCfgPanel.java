/*
 * Builds the OSMA parameter editor as three stacked rows: the lower period, the upper period, and
 * a larger row with the signal period beside the negative and positive bar color pickers. Each row
 * is a BasicCommonDataLineCfgPanel over the same indicator key, line property and GuidesParam.
 * Each row overrides initComponent to lay out its own editors and registers them through
 * addBasicDoubleParamPanel or addBasicColorParamPanel. Each row is then placed on this panel and
 * appended to basicPanelList.
 */
package allone.wrtc.frame.canvas.guides.osma;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.component.BasicColorParamPanel;
import allone.wrtc.frame.canvas.component.BasicCommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.component.BasicDoubleParamPanel;
import allone.wrtc.frame.canvas.component.CommonDataLineCfgPanel;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.component.CommonSplitConstraints;
import allone.wrtc.frame.component.CommonSplitLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

class OSMACommonDataLineCfgPanel extends CommonDataLineCfgPanel {
	public OSMACommonDataLineCfgPanel(GuidesDataLine dl) {
		super(dl);
	}

	@Override
	protected void initComonent() {
		CommonSplitLayout layout = new CommonSplitLayout(CommonSplitLayout.VERTICAL);
		layout.setGap(10);
		setLayout(layout);

		// Shared by all three rows, so every editor reads from the same parameter set of the data
		// line's type.
		GuidesParam guidesParam = guidesDataLine.getDataType().getGuidesParam();

		// LowerPeriod参数
		BasicCommonDataLineCfgPanel basicPanel = new BasicCommonDataLineCfgPanel(
				OsmaGuidesCalculator.indicatorKey,
				guidesDataLine.getProperty(OsmaGuidesCalculator.indicatorKey),
				guidesParam) {
			@Override
			protected void initComponent() {
				CommonSplitLayout layout = new CommonSplitLayout(CommonSplitLayout.HORIZONTAL);
				layout.setGap(10);
				setLayout(layout);

				// The key serves as both label and lookup key; OsmaGuidesPen.createParam seeds 12,
				// 26 and 9 for the three period keys read in these rows.
				BasicDoubleParamPanel doublePanel = new BasicDoubleParamPanel(OsmaGuidesCalculator.lowerPeriodKey, OsmaGuidesCalculator.lowerPeriodKey,
						guidesType
								.getParam(OsmaGuidesCalculator.lowerPeriodKey)
								.doubleValue());
				add(doublePanel);
				// Adding the field only shows it; the separate registration call is what lists it
				// with this row's parameter editors.
				addBasicDoubleParamPanel(doublePanel);
			}
		};

		CommonSplitConstraints spc = new CommonSplitConstraints();
		spc.percent = 1.0f;
		add(basicPanel, spc);

		// Each of the three rows is both laid out and kept in basicPanelList.
		basicPanelList.add(basicPanel);

		// UpperPeriod参数
		basicPanel = new BasicCommonDataLineCfgPanel(
				OsmaGuidesCalculator.indicatorKey,
				guidesDataLine.getProperty(OsmaGuidesCalculator.indicatorKey),
				guidesParam) {
			@Override
			protected void initComponent() {
				CommonSplitLayout layout = new CommonSplitLayout(CommonSplitLayout.HORIZONTAL);
				layout.setGap(10);
				setLayout(layout);

				BasicDoubleParamPanel doublePanel = new BasicDoubleParamPanel(OsmaGuidesCalculator.upperPeriodKey, OsmaGuidesCalculator.upperPeriodKey,
						guidesType
								.getParam(OsmaGuidesCalculator.upperPeriodKey)
								.doubleValue());
				add(doublePanel);
				addBasicDoubleParamPanel(doublePanel);
			}
		};
		spc = new CommonSplitConstraints();
		spc.percent = 1.0f;
		add(basicPanel, spc);

		basicPanelList.add(basicPanel);

		// SignalPeriod参数
		basicPanel = new BasicCommonDataLineCfgPanel(
				OsmaGuidesCalculator.indicatorKey,
				guidesDataLine.getProperty(OsmaGuidesCalculator.indicatorKey),
				guidesParam) {
			@Override
			protected void initComponent() {
				CommonSplitLayout layout = new CommonSplitLayout(CommonSplitLayout.HORIZONTAL);
				layout.setGap(10);
				setLayout(layout);

				BasicDoubleParamPanel doublePanel = new BasicDoubleParamPanel(OsmaGuidesCalculator.signalPeriodKey,OsmaGuidesCalculator.signalPeriodKey,
						guidesType
								.getParam(OsmaGuidesCalculator.signalPeriodKey)
								.doubleValue());
				// Blank labels with equal 0.5 percents above and below the field at 1.0 keep the
				// single signal field centred beside the taller color column.
				JPanel paramPanel = new JPanel(new CommonSplitLayout(CommonSplitLayout.VERTICAL));
				CommonSplitConstraints spc = new CommonSplitConstraints();
				spc.percent = 0.5f;
				paramPanel.add(new JLabel(), spc);

				spc = new CommonSplitConstraints();
				spc.percent = 1.0f;
				paramPanel.add(doublePanel, spc);

				spc = new CommonSplitConstraints();
				spc.percent = 0.5f;
				paramPanel.add(new JLabel(), spc);
				addBasicDoubleParamPanel(doublePanel);
				add(paramPanel);

				// Stacks the negative picker above the positive one; both start from
				// dataLineProperty under the same keys OsmaGuidesPen uses to color bars below and
				// above zero.
				JPanel colorPanel = new JPanel(new CommonSplitLayout(CommonSplitLayout.VERTICAL, 4));
				BasicColorParamPanel basicPanel = new BasicColorParamPanel(OsmaGuidesPen.negativeColorKey,OsmaGuidesPen.negativeColorKey,
						dataLineProperty
								.getColorParam(OsmaGuidesPen.negativeColorKey));
				colorPanel.add(basicPanel);
				addBasicColorParamPanel(basicPanel);
				
				// Reuses the local name for the second picker; the first one is already added and
				// registered.
				basicPanel = new BasicColorParamPanel(OsmaGuidesPen.positiveColorKey,OsmaGuidesPen.positiveColorKey,
						dataLineProperty
								.getColorParam(OsmaGuidesPen.positiveColorKey));
				colorPanel.add(basicPanel);
				add(colorPanel);
				addBasicColorParamPanel(basicPanel);
			}

		};

		spc = new CommonSplitConstraints();
		// Percent 2.0 against 1.0 for each period row, since this row holds the signal field plus
		// two stacked color pickers.
		spc.percent = 2.0f;
		add(basicPanel, spc);

		basicPanelList.add(basicPanel);
	}

}
