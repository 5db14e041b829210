/*
 * Builds the yellow body of the reached-warning dialog from one PriceWarning. It shows three rows:
 * an icon with the instrument tag, the warning price, and the reach time. The constructor creates
 * all labels in initComponent before initLayout places them in rows, and the row builders rely on
 * those labels already existing.
 */
package allone.ex01.client.frame.pricewarning;

import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.util.DecimalUtil;
import allone.ex01.client.util.GlobeParamSet;
import allone.ex01.client.util.TimeUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public class PriceWarningReachedInfoDialog_panel extends JPanel {

	private static final long serialVersionUID = 2059389575027212994L;
	
	/**
	 * The warning is read once, in initComponent; the labels hold strings taken from it at that
	 * moment.
	 */
	private PriceWarning pw;
	
	private JLabel iconLabel;
	private JLabel instrLabel;
	private JLabel showInstrLabel;
	private JLabel priceWaringLabel;
	private JLabel showPriceWaringLabel;
	private JLabel timeLabel;
	private JLabel showTimeLabel;

	public PriceWarningReachedInfoDialog_panel(PriceWarning pw){
		super();
		this.pw = pw;
		initComponent();
		initLayout();
	}

	private void initComponent() {	
		iconLabel = new JLabel();
		iconLabel.setIcon(IconImageFactory.getImageIcon(ClientImage.Icon_PriceWarning));
		instrLabel = new JLabel(Lang.TableHeader_Instrument);
		showInstrLabel = new JLabel(GlobeParamSet.getInstrumentTag(pw.getInstrument()));
		priceWaringLabel = new JLabel(Lang.TableHeader_WarningPrice);
		// The instrument must be found in the registry, because its digits are read with no null
		// check. The number of decimals is digits plus extra digit; for example, digits 4 and
		// extra digit 1 format the price with 5 decimals.
		Instrument instrument = InstrumentRegistry.getInstance().findInstrument(pw.getInstrument());
		String pr = DecimalUtil.formatDoubleParam(pw.getPrice(), instrument.getDigits()+instrument.getExtraDigit());
		showPriceWaringLabel = new JLabel(pr);
		timeLabel = new JLabel(Lang.TableHeader_ReachTime);
		// The reach time is shown exactly as the string the warning carries, with no extra
		// formatting.
		showTimeLabel = new JLabel(pw.getReachTime());
		
		
		
	}

	private JPanel createInstrPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout());
		panel.setBackground(Color.YELLOW);
		panel.add(iconLabel);
		panel.add(instrLabel);
		panel.add(showInstrLabel);
		return panel;
	}
	
	private JPanel createPricePanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout());
		panel.setBackground(Color.YELLOW);
		panel.add(priceWaringLabel);
		panel.add(showPriceWaringLabel);
		return panel;
	}
	
	private JPanel createTimePanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout());
		panel.setBackground(Color.YELLOW);
		panel.add(timeLabel);
		panel.add(showTimeLabel);
		return panel;
	}

	/**
	 * The three rows go into BorderLayout north, center and south. Each row panel is also yellow,
	 * so the whole body has one background colour.
	 */
	private void initLayout() {
		this.setLayout(new BorderLayout());
		this.setBackground(Color.YELLOW);
		this.add(createInstrPanel(), BorderLayout.NORTH);
		this.add(createPricePanel(),BorderLayout.CENTER);
		this.add(createTimePanel(),BorderLayout.SOUTH);
	}
}
