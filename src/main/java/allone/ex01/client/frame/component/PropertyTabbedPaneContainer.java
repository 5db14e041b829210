/*
 * Builds the panel shown for one instrument: a header row with the instrument's tag, icon and
 * expiry text, followed by an InstrumentInfoTabPanel with that instrument's tabs. Everything is
 * stacked top to bottom in a JideBoxLayout. The instrument name passed in is the only input, and
 * it feeds the tag, the icon, the registry lookup and the tab panel.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.GlobeParamSet;
import allone.ex01.client.util.InstrumentIconUtil;
import allone.ex01.client.util.JEDIUIUtil;

import com.jidesoft.swing.JideBoxLayout;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public class PropertyTabbedPaneContainer extends JPanel
{
	
	private String instrument;
	
	
	
	public PropertyTabbedPaneContainer(String instrument)
	{
		this.instrument = instrument;
		initComponent();		
	}

	
	private void initComponent()
	{
		// Each child added with JideBoxLayout.FIX keeps its preferred size along the stacking
		// axis; the 2-pixel strut gives the header a small top margin.
		this.setLayout(new JideBoxLayout(this, JideBoxLayout.Y_AXIS,5));
		this.add(Box.createVerticalStrut(2),JideBoxLayout.FIX);
		
		this.setBackground(ClientColor.Color_TableScroll_bg);
		
		JPanel instrumentNamePanel = new JPanel();
		// The header row is transparent, so the container's table background shows through it.
		instrumentNamePanel.setOpaque(false);
		instrumentNamePanel.setLayout(new JideBoxLayout(instrumentNamePanel, JideBoxLayout.X_AXIS));
		instrumentNamePanel.add(Box.createHorizontalStrut(3),JideBoxLayout.FIX);
		
		JLabel instruNameLabel = new JLabel(GlobeParamSet.getInstrumentTag(this.instrument));
		instruNameLabel.setIcon(InstrumentIconUtil.getInstrumentIcon(this.instrument));
		instrumentNamePanel.add(instruNameLabel,JideBoxLayout.FIX);	
		
		instrumentNamePanel.add(Box.createHorizontalStrut(10));
		
		JLabel expTimeLabel = new JLabel(CommDataUtil.getInstrumentExpireTime(InstrumentRegistry.getInstance().findInstrument(this.instrument)));
		instrumentNamePanel.add(expTimeLabel,JideBoxLayout.FIX);	
		
		instrumentNamePanel.add(Box.createHorizontalStrut(10),JideBoxLayout.FIX);
		
				
		this.add(instrumentNamePanel,JideBoxLayout.FIX);
		
		InstrumentInfoTabPanel tabbedPane = new InstrumentInfoTabPanel(this.instrument);
				
		JEDIUIUtil.initSettingTabPanel(tabbedPane);
		this.add(Box.createVerticalStrut(1),JideBoxLayout.FIX);
		this.add(tabbedPane,JideBoxLayout.FIX);
		
	}
	

}
