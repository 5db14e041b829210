/*
 * Bottom strip of a quote tile. On the left are a click-trade checkbox and a trade-units spinner;
 * on the right are the checkbox and spinner of a FloatGapPanel. The spinners are usable only while
 * the checkbox is ticked and the panel is enabled, as resetComponentState applies. Typed units are
 * parsed from the editor text and rated by CommDataUtil.isTradeUnitsValid: -1 means unparsable, 0
 * valid and 1 out of range. refreshTradeUnitsSpinner turns that rating into a background colour.
 * Click-trade state changes from outside are applied on the event thread.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.ClickTradeItem;
import allone.ex01.client.ClickTradeListener;
import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.DBClientConfig;
import allone.ex01.client.config.Lang;
import allone.ex01.client.config.model.InstrumentConfig;
import allone.ex01.client.frame.component.NumberEditorFormatter;
import allone.ex01.client.util.CommDataUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultFormatterFactory;

import jedi.v7.comm.datastruct.DB.OtherClientConfig;

import unnamed.FloatGapPanel;
import unnamed.TradeDataCache;

/**
 * 报价显示面板底部的 进退价 限价 点击交易
 *
 */
public class PricePairsBottomPanel extends JPanel implements ClickTradeListener
{
	JCheckBox clickTradeBox;  //是否为点击交易
	JSpinner tradeUnitSpinner;
	private FloatGapPanel priceMoveGap; //增加减少进退价控件
	
	String instrument;
	
	boolean initFlag = false;
	
	public PricePairsBottomPanel(String instrument)
	{
		this.instrument = instrument;
		// initComponent creates the spinner and checkbox that layoutComponent places;
		// resetComponentState then needs both.
		initComponent();
		layoutComponent();
		resetComponentState();
	}
	
	@Override
	public String getInstrument()
	{
	    return this.instrument;
	}
	
	private void initComponent()
	{
		initTradeUnitSpinner();
		initClickTradeBox();
	}
	
	public boolean isClickTrade()
	{
		return clickTradeBox.isSelected();
	}
	
	/**
	 * 创建报价显示面板底部控件 增加减少进退价
	 * @return
	 */
	final FloatGapPanel getPriceMoveGap()
	{
		// Created once on first use and reused, so layout, state resets and destroy all act on the
		// same gap panel.
		if(priceMoveGap == null)
		{
			priceMoveGap = new FloatGapPanel(InstrumentConfig
					.getInstance().getInstrument(instrument));
		}
		return priceMoveGap; 
	}
	
	private void initClickTradeBox()
	{
		clickTradeBox = new JCheckBox();
		clickTradeBox.setOpaque(false);
		clickTradeBox.addChangeListener(new ClickTradeBoxListener(this));
		clickTradeBox.addActionListener(new ClickTradeToggleListener(this));
	}
	
	/**
	 *动态控制组件启用、禁用
	 */
	final void resetComponentState()
	{
		// Both controls follow the same rule: checkbox ticked AND panel enabled.
		tradeUnitSpinner.setEnabled(clickTradeBox.isSelected() && isEnabled());
		getPriceMoveGap().setControlsEnabled(clickTradeBox.isSelected() && isEnabled());
	}
	
	private void layoutComponent()
	{
		setLayout(new BorderLayout(0, 0));
		
		JPanel priceMoveGapPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 3, 0));
		priceMoveGapPanel.setOpaque(false);
		priceMoveGapPanel.add(getPriceMoveGap().getCheckBox());
		priceMoveGapPanel.add(getPriceMoveGap().getSpinner());
		
		JPanel clickTradePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 3, 0));
		clickTradePanel.setOpaque(false);
		clickTradeBox.setText(Lang.CommLabel_TradeUnits);
		clickTradePanel.add(clickTradeBox);
		clickTradePanel.add(tradeUnitSpinner);
		
		add(clickTradePanel, BorderLayout.WEST);
		add(priceMoveGapPanel, BorderLayout.EAST);
		
		addAncestorListener(new PricePairsBottomAncestorListener(this));
	}
	
	private void initTradeUnitSpinner()
	{
		// Limits come from the default account for this instrument.
		long account = CommDataUtil.getDefaultAccount();
		double maxLots = CommDataUtil.getMaxLots(account, instrument);
		double minLots = CommDataUtil.getMinLots(account, instrument);
		
		// SpinnerNumberModel rejects a start value outside min..max, so the stored click units
		// must lie between 0 and maxLots plus the slack. The 0.00001 slack lets a value reached by
		// summing steps still fit, e.g. 0.1+0.1+0.1 = 0.30000000000000004 against maxLots 0.3.
		tradeUnitSpinner = new JSpinner(new SpinnerNumberModel(
				CommDataUtil.getClickTradeUnits(CommDataUtil.getDefaultAccount(), instrument), //初始值
				0.0, //最小值  
				(maxLots + 0.00001) * 1.0d, //最大值  
				minLots * 1.0d //增减值  
		));
		JSpinner.NumberEditor editor = (JSpinner.NumberEditor)tradeUnitSpinner.getEditor();
		// The editor format follows the step. A whole minLots such as 1.0 gives "#0";
		// a fractional one such as 0.5 or 0.01 gives "#0.0#####".
		final boolean validStepValue = (minLots == Math.rint(minLots));
		final SpinnerNumberModel model = (SpinnerNumberModel) tradeUnitSpinner.getModel();
		NumberEditorFormatter formatter = new NumberEditorFormatter(model, 
				new DecimalFormat(validStepValue ? "#0" : "#0.0#####"));

		JFormattedTextField.AbstractFormatterFactory factory =
			new DefaultFormatterFactory(formatter);
		editor.getTextField().setFormatterFactory(factory);
		// The document listener reacts to each keystroke before the value is committed; the change
		// listener below fires on committed values.
		editor.getTextField().getDocument().addDocumentListener(new TradeUnitsDocumentListener(this, validStepValue, editor));
		editor.getTextField().setColumns(5);
		tradeUnitSpinner.addChangeListener(new TradeUnitsChangeListener(this));
	}
	
	final void refreshTradeUnitsSpinner(boolean modifiedStateChanged)
	{
		JSpinner.NumberEditor editor = (JSpinner.NumberEditor)tradeUnitSpinner.getEditor();
		// Only the -1 case touches the text, and only when modifiedStateChanged is true. It tries
		// to commit, and on failure it puts back the model's last value. In that case the
		// background colour is left as it was.
		switch(isTradeUnitsValid())
		{
		case -1: // 无法解析
			if (modifiedStateChanged)
			{
				try
				{
					tradeUnitSpinner.commitEdit();
				}
				catch (Exception exception)
				{
					editor.getTextField().setValue(tradeUnitSpinner.getValue());
				}
			}
			break;
		case 0: // 有效
			editor.getTextField().setBackground(ClientColor.Color_InputValid);
			break;
		case 1: // 超出范围
			editor.getTextField().setBackground(ClientColor.Color_InputError);
			break;
		default:
			break;
		}
	}
	
	final double precalcTradeUnits() throws ParseException
	{
		JSpinner.NumberEditor editor = (JSpinner.NumberEditor)tradeUnitSpinner.getEditor();
		// Reads the raw editor text, not the model value, so it reflects uncommitted typing.
		// Parsing uses the editor's own format, which throws ParseException only when no leading
		// number is found, so "2x" reads as 2.
		return editor.getFormat().parse(editor.getTextField().getText()).doubleValue();
	}
	
	public int isTradeUnitsValid()
	{
		try
		{
			// Any exception, parse failure included, is reported as -1.
			return CommDataUtil.isTradeUnitsValid(precalcTradeUnits(), instrument);
		}
		catch(Exception e)
		{
			return -1;
		}
	}
	
	public double getTradeUnits() throws ParseException
	{
		// Callers must handle ParseException; the value may not match the committed spinner value.
		return precalcTradeUnits();
	}
	
	/**
	 * SwingUtilities.invokeLater
	 */
	@Override
	public void clickTradeStateChanged(ClickTradeItem item, int eventType)
	{	      
		// Notifications can come from outside the event thread, so applying them is deferred.
		SwingUtilities.invokeLater(new ClickTradeApplyTask(this, item, eventType));
	}
	
	public String getLowFloatPip()
	{
		// Returns null when the config entry or its value is missing.
		String lowpip = null;
		OtherClientConfig config = TradeDataCache.getClientConfig(DBClientConfig.
				getClientConfigKey("TableLowFloatPip"));
		if(config != null && config.getValue() != null)
		{
			lowpip = config.getValue();
		}
		return lowpip;
	}
	
	@Override
	public void setEnabled(boolean value)
	{
		super.setEnabled(value);
		// Guards calls made before initComponent has created the checkbox. Afterwards the spinner
		// states are recomputed so they follow the new enabled flag.
		if (clickTradeBox != null)
		{
			clickTradeBox.setEnabled(value);
			resetComponentState();
		}
		
	}
	
	public void destroy()
	{
		// Uses the lazily created gap panel, which the constructor has already built.
		getPriceMoveGap().detach();
	}
}
