/*
 * Shows the outcome of a trade request inside the trade dialog: a header with a success or failure
 * icon and text, the result's details in a property table or a one-line message, and an OK button
 * next to a timer panel. The result may be an ActionResult, OrderResult or CloseResult, and for
 * each of them a return code of 0 counts as success. createPropTableModel both builds the table
 * model and fills the header, but it fills the header only once the label exists; initComponent
 * ensures this by adding the header before the table.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientFont;
import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.JEDIUIUtil;

import com.jidesoft.grid.JideTable;
import com.jidesoft.grid.PropertyTable;
import com.jidesoft.grid.PropertyTableModel;
import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableModel;

import unnamed.ActionResult;
import unnamed.CloseResult;
import unnamed.OrderResult;

public class TradeResultPanel extends AbstractTradeResultPanel
{
	protected JTable resultTable;
	protected JLabel resultHeaderLabel;
	private Object result;
	private int tradeType;
	/**
	 * Reset to false each time the close-timer panel is built.
	 */
	boolean calcelCounter=false;

	/**
	 * tradeType is set before updateTradeResult because the model built from the result needs it.
	 * updateTradeResult runs before initComponent, while resultTable is still null, so it only
	 * stores the result; initComponent then builds the table from it.
	 */
	public TradeResultPanel(Object tradeResult,int tradeType)
	{
		
		super();
		this.tradeType=tradeType;
		updateTradeResult(tradeResult);
		initComponent();
		JEDIUIUtil.setContainerLimpidity(this);
	}

	public void initComponent()
	{
		this.setLayout(new JideBoxLayout(this, JideBoxLayout.Y_AXIS,3));
		
		//Header
		this.add(createResultHeadPanel());
		//Table
		JPanel tablePanel = new JPanel();
		tablePanel.setOpaque(false);
		tablePanel.setLayout(new JideBoxLayout(tablePanel, JideBoxLayout.X_AXIS,3));
		tablePanel.add(Box.createHorizontalStrut(5),JideBoxLayout.FIX);
		
		JPanel centralPanel = new JPanel();
		centralPanel.setLayout(new JideBoxLayout(centralPanel, JideBoxLayout.Y_AXIS,3));
		centralPanel.add(createResultTablePanel());
		
		//Button
		centralPanel.add(createButtonPanel()	);
		tablePanel.add(centralPanel);
		tablePanel.add(Box.createHorizontalStrut(5),JideBoxLayout.FIX);
		
		this.add(tablePanel);
		
		
		this.setPreferredSize(new Dimension(400,350));
	}

	private JPanel createResultHeadPanel()
	{
		JPanel resultHeadPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));

		resultHeaderLabel = new JLabel();
		resultHeadPanel.add(resultHeaderLabel);

		return resultHeadPanel;
	}
	
	private JPanel createResultTablePanel()
	{
		JPanel tablePanel = new JPanel(new java.awt.BorderLayout());
		// Chooses between the table and a message. An ActionResult with code 0 and no order
		// history, or an OrderResult with code 0 and no order, shows the message. Any non-zero
		// code shows the table. A CloseResult or any other type leaves distinct at true and goes
		// to the table.
		boolean distinct = true;
		if (result instanceof ActionResult)
		{
			if (((ActionResult) result).getReturnCode() == 0)
				distinct = (((ActionResult) result).getOrderHistory() != null);
			else
				distinct = true;
		}
		else if (result instanceof OrderResult)
		{
			if (((OrderResult) result).getReturnCode() == 0)
				distinct = (((OrderResult) result).getOrder() != null);
			else
				distinct = true;
		}
		// a successful result without details shows only a message instead of the table

		if (distinct)
		{
			// The header label already exists here because the header panel is built before this
			// panel, so this call also fills in the header.
			TableModel tableModel = createPropTableModel();
			if (tableModel instanceof PropertyTableModel)
			{
				resultTable = new PropertyTable((PropertyTableModel) tableModel);
				// Removing the default editors for String and Object keeps the cells read-only,
				// and hiding the header and tree decorations makes the rows read as a flat, fully
				// expanded list.
				resultTable.setDefaultEditor(String.class, null);
				resultTable.setDefaultEditor(Object.class, null);
				resultTable.setTableHeader(null);
				((PropertyTable) resultTable).setExpandIconVisible(false);
				((PropertyTable) resultTable).setMarginBackground(ClientColor.Color_TableScroll_bg);
				((PropertyTable) resultTable).setShowTreeLines(false);
				((PropertyTable) resultTable).setShowLeafNodeTreeLines(false);
				((PropertyTable) resultTable).setShowsRootHandles(false);
				((PropertyTable) resultTable).expandAll();
				tablePanel.add(new JScrollPane(resultTable));
			}
			else if (tableModel != null)
			{
				resultTable = new JideTable(tableModel);
				tablePanel.add(new JScrollPane(resultTable));
			}
			resultTable.setBackground(ClientColor.Color_TableScroll_bg);
		}
		else
		{
			//只显示一行消息
			JLabel label = new JLabel(Lang.Description_OperationHasCommitted);
			label.setFont(ClientFont.Font_TradeResultHeader);
			label.setPreferredSize(new Dimension(420, 130));
			label.setHorizontalAlignment(SwingConstants.CENTER);
			tablePanel.add(label);

		}
		return tablePanel;
	}

	private JPanel createButtonPanel()
	{
		JPanel buttonPanel1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		GradientButton button = new GradientButton(Lang.CommLabel_OK);
		JEDIUIUtil.initJEDIButtonColor(button);
		// The OK button's action goes to CloseWindowListener2, which receives both this panel and
		// the button.
		button.addActionListener(new CloseWindowListener2(this,button));
		buttonPanel1.add(createCloseTimerPanel());
		buttonPanel1.add(button);

		return buttonPanel1;
	}
	
	private JPanel createCloseTimerPanel()
	{
		calcelCounter=false;
		JPanel timerPanel = new JPanel(new BorderLayout(3,0));
		timerPanel.setOpaque(false);
		
		// The timer panel holds no children of its own; its ancestor listener is given this panel.
		timerPanel.addAncestorListener(new ResultPanelAncestorListener(TradeResultPanel.this));
		return timerPanel;
	}
	
	/**
	 * @param tradeResult
	 */
	public void updateTradeResult(Object tradeResult)
	{
		// Before the table exists this only stores the result. Afterwards it rebuilds the model,
		// sets it on the existing table, and refreshes layout and painting so a later result
		// replaces the one shown.
		this.result = tradeResult;
		if(resultTable != null)
		{
			TableModel tm = createPropTableModel();
			resultTable.setModel(tm);
			this.validate();
			this.repaint();			
		}		
	}
	
	protected TableModel createPropTableModel()
	{
		// When the header label exists, this sets its icon, text, font and colour from the return
		// code, then builds the model through CommDataUtil. A CloseResult's model is built without
		// the trade type, and any other type gives null.
		if (result instanceof ActionResult)
		{
			if(resultHeaderLabel != null)
			{
				boolean tradeSucceed = ((ActionResult) result).getReturnCode() == 0;
				resultHeaderLabel.setIcon(IconImageFactory.getImageIcon(tradeSucceed
						? ClientImage.Icon_TradeResult_Succeed
						: ClientImage.Icon_TradeResult_Falied));
				resultHeaderLabel.setText(tradeSucceed
						? Lang.CommLabel_TradeResult_Succeed
						: Lang.CommLabel_TradeResult_Failed);
				resultHeaderLabel.setFont(ClientFont.Font_TradeResultHeader);
				resultHeaderLabel.setForeground(tradeSucceed	? ClientColor.Color_TradeResultHeader_fg_Succeed : ClientColor.Color_TradeResultHeader_fg_Failed);				
			}
			
     		return CommDataUtil.createTradeResultPropertyTableModel((ActionResult) result, this.tradeType);
		}
		else if (result instanceof OrderResult)
		{
			if(resultHeaderLabel != null)
			{
				boolean tradeSucceed = ((OrderResult) result).getReturnCode() == 0;
				resultHeaderLabel.setIcon(IconImageFactory.getImageIcon(tradeSucceed
						? ClientImage.Icon_TradeResult_Succeed
						: ClientImage.Icon_TradeResult_Falied));
				resultHeaderLabel.setText(tradeSucceed
						? Lang.CommLabel_TradeResult_Succeed
						: Lang.CommLabel_TradeResult_Failed);
				resultHeaderLabel.setFont(ClientFont.Font_TradeResultHeader);
				resultHeaderLabel.setForeground(tradeSucceed	? ClientColor.Color_TradeResultHeader_fg_Succeed : ClientColor.Color_TradeResultHeader_fg_Failed);				
			}
			
     		return CommDataUtil.createTradeResultPropertyTableModel((OrderResult) result,this.tradeType);
		}
		else if( result instanceof CloseResult){
			if(resultHeaderLabel != null)
			{
				boolean tradeSucceed = ((CloseResult) result).getReturnCode() == 0;
				resultHeaderLabel.setIcon(IconImageFactory.getImageIcon(tradeSucceed
						? ClientImage.Icon_TradeResult_Succeed
						: ClientImage.Icon_TradeResult_Falied));
				resultHeaderLabel.setText(tradeSucceed
						? Lang.CommLabel_TradeResult_Succeed
						: Lang.CommLabel_TradeResult_Failed);
				resultHeaderLabel.setFont(ClientFont.Font_TradeResultHeader);
				resultHeaderLabel.setForeground(tradeSucceed?ClientColor.Color_TradeResultHeader_fg_Succeed : ClientColor.Color_TradeResultHeader_fg_Failed);				
			}
			return CommDataUtil.createTradeResultPropertyTableModel((CloseResult)result);
		}
		else
			return null;
	}

	/**
	 * @return Returns the tradeSucceed.
	 */
	public boolean isTradeSucceed()
	{
		// Success means a return code of 0; a null result or any other type counts as failure.
		if (result instanceof ActionResult)
			return  ((ActionResult) result).getReturnCode() == 0;
		else if (result instanceof OrderResult)
			return ((OrderResult) result).getReturnCode() == 0;
		else if (result instanceof CloseResult)
			return ((CloseResult) result).getReturnCode() == 0;
		return false;
	}
}
