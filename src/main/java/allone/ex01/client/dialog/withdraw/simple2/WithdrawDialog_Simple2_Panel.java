/*
 * Builds the withdraw form and holds the state its listeners share: the map from bank account
 * string to stored WithdrawApplication, the text fields, and the account combo box.
 * updateWithdrawInfo stores a new map and refills the box. Its item events let
 * BankAccountChangeListener copy the stored details into the fields, which CommitWithdrawListener
 * later reads back. Whether the remit code row appears comes from Param children of the
 * DepositWithdraw settings node, read on each check, and defaults to shown.
 */
package allone.ex01.client.dialog.withdraw.simple2;

import allone.ex01.client.config.Lang;
import allone.ex01.client.config.ui.UserSettingStore;
import allone.ex01.client.frame.component.NumberDocument;
import allone.ex01.client.util.CommDataUtil;
import allone.xml.parser.XMLNode;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.BasicCurrency;

import unnamed.AccountRegistry;
import unnamed.TradeConfigCache;

public class WithdrawDialog_Simple2_Panel extends JPanel implements WithdrawConfigKeys{
	
	/**
	 * This is a raw map keyed by bank account string, with values cast to WithdrawApplication by
	 * the change listener. It is null until updateWithdrawInfo is called.
	 */
	Map withdrawInfoMap;
	
	/**	bank account name	**/
	JTextField acNameField;
	
	/** bank account**/
	private JComboBox bankAccBox;
	
	/** bank address **/
	JTextField bankAddrField;
	
	/** bank**/
	JTextField bankField;
	
	/** money**/
	JTextField moneyField;

	/** remark**/
	JTextArea remarkField;
	
	/** remit code**/
	JTextField remitIDField;


	/**
	 * Constructor.
	 */
	public WithdrawDialog_Simple2_Panel() {
		initComponents();
	}
	
	/**
	 * Initialization of component.
	 */
	private void initComponents(){
		JLabel typeLabel = new JLabel() ;
		JLabel moneyLabel = new JLabel() ;
		JLabel bankAccLabel = new JLabel() ;
		JLabel bankNameLabel = new JLabel() ;
		JLabel acNameLabel = new JLabel() ;
		JLabel bankAddrLabel = new JLabel() ;	
		JLabel remitIDLabel = new JLabel() ;
		JLabel remarkLabel = new JLabel() ;
		typeLabel.setText(Lang.CommLabel_Type) ;
		moneyLabel.setText(Lang.TableHeader_Amount) ;
		bankAccLabel.setText(Lang.CommLabel_BankAccount) ;
		bankNameLabel.setText(Lang.CommLabel_BankName) ;
		acNameLabel.setText(Lang.CommLabel_AccountName) ;
		bankAddrLabel.setText(Lang.CommLabel_BankAddress) ;
		remitIDLabel.setText(Lang.CommLabel_RemitCode) ;
		remarkLabel.setText(Lang.CommLabel_Remark) ;
		
		moneyField = new JTextField(12);
		// The field starts with 4 decimals; the change listener swaps in a document that matches
		// the selected account's currency.
		moneyField.setDocument(new NumberDocument(NumberDocument.NUMBERTYPE_DOUBLE,14,4)) ;
		
		initBankAccBox() ;
		
		bankField = new JTextField(33);
		acNameField = new JTextField(33);
		bankAddrField = new JTextField(33);
		remitIDField = new JTextField(33);
		remarkField = new JTextArea(4,33) ;
		remarkField.setAutoscrolls(true) ;
		remarkField.setLineWrap(true) ;
		
		JLabel currLabel = new JLabel() ;
		long account = CommDataUtil.getDefaultAccount();
		String currency = AccountRegistry.getInstance().getAccount(Long.valueOf(account)).getBasicCurrency();
		BasicCurrency basicCurrency = TradeConfigCache.getInstance().getCurrency(currency);
		currLabel.setText(basicCurrency.getShortName());
				
		setLayout(new BorderLayout(15,3)) ;
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS)) ;
		
		JPanel moneyPanel = new JPanel();
		moneyPanel.setLayout(new FlowLayout(FlowLayout.LEFT)) ;
		moneyPanel.add(moneyLabel) ;
		moneyPanel.add(Box.createHorizontalStrut(19));
		moneyPanel.add(moneyField);
		
		JPanel bankAccPanel = new JPanel();
		bankAccPanel.setLayout(new FlowLayout(FlowLayout.LEFT)) ;
		bankAccPanel.add(bankAccLabel) ;
		bankAccPanel.add(bankAccBox) ;
		
		JPanel bankPanel = new JPanel();
		bankPanel.setLayout(new FlowLayout(FlowLayout.LEFT)) ;
		bankPanel.add(bankNameLabel);
		bankPanel.add(bankField) ;

		JPanel acNamePanel = new JPanel();
		acNamePanel.setLayout(new FlowLayout(FlowLayout.LEFT)) ;
		acNamePanel.add(acNameLabel);
		acNamePanel.add(acNameField) ;
		
		JPanel bankAddrPanel = new JPanel() ;
		bankAddrPanel.setLayout(new FlowLayout(FlowLayout.LEFT)) ;		
		bankAddrPanel.add(bankAddrLabel);
		bankAddrPanel.add(bankAddrField) ;
		
		
		
		JPanel remitIDPanel = new JPanel() ;
		remitIDPanel.setLayout(new FlowLayout(FlowLayout.LEFT)) ;		
		remitIDPanel.add(remitIDLabel) ;
		remitIDPanel.add(Box.createHorizontalStrut(19));
		remitIDPanel.add(remitIDField) ;
		
		JPanel remarkPanel = new JPanel();
		remarkPanel.setLayout(new FlowLayout(FlowLayout.LEFT)) ;		
		remarkPanel.add(remarkLabel);
		remarkPanel.add(Box.createHorizontalStrut(19));		
		remarkPanel.add(new JScrollPane(remarkField)) ;
		
		add(moneyPanel) ;
		add(bankAccPanel) ;
		add(bankPanel) ;
		add(acNamePanel) ;
		add(bankAddrPanel) ;
		// The remit code row is added only when the setting allows it. The commit listener checks
		// the same setting before sending the remit code.
		if(isDefaultShowTradeCode()){
			add(remitIDPanel) ;
		}
		add(remarkPanel) ;
		add(createButtonPanel()) ;	//commit, cancel buttons
		
	}
	
	private boolean isDefaultDeposit(){
		XMLNode operationNode = UserSettingStore.getInstance().findNode(DEPOSIT_WITHDRAW_NODE) ;
		Map configMap = parseOperationNode(operationNode) ;
		// A missing node or missing preferOperation key counts as deposit. Otherwise only the
		// value deposit, ignoring case, does.
		return configMap != null && configMap.containsKey(PREFER_OPERATION_KEY)?
				((String)configMap.get(PREFER_OPERATION_KEY)).equalsIgnoreCase(DEPOSIT_VALUE):true ;	//true default
	}

	final boolean isDefaultShowTradeCode(){
		XMLNode operationNode = UserSettingStore.getInstance().findNode(DEPOSIT_WITHDRAW_NODE) ;
		Map configMap = parseOperationNode(operationNode) ;
		// A missing node or missing showTradeCode key gives true. Otherwise only the text true,
		// ignoring case, gives true, so both false and yes hide the row.
		return configMap != null && configMap.containsKey(SHOW_TRADE_CODE_KEY)?
						((String)configMap.get(SHOW_TRADE_CODE_KEY)).equalsIgnoreCase("true"):true ;
	}

	/**
	 * Collects name/value pairs from the node's Param children into a new map. Other children are
	 * skipped, a Param whose attributes cannot be read is logged and skipped, and a later Param
	 * with a repeated name replaces the earlier one. The method returns null only for a null node,
	 * which callers treat as all defaults.
	 */
	private Map parseOperationNode(XMLNode operationNode){
		if(operationNode == null){
			return null ;	//default to null
		}else{
			int size = operationNode.getSubNodeSize() ;
			Map configMap = new HashMap() ;
			for(int i=0;i<size;i++){
				XMLNode subNode = operationNode.getSubNode(i) ;
				if(subNode.getName().equals("Param")){//Param node
					try {
						configMap.put(subNode.getPro("name"), subNode.getPro("value")) ;						
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
			
			return configMap ;
		}
			
	}
	
	final double getMoney(){
		// Throws NumberFormatException on empty or non-numeric text, which the commit listener
		// turns into an input error message.
		return Double.parseDouble(moneyField.getText().trim()) ;
	}
	
	/**
	 * Update the dialog info according to the given map.
	 * @param withdrawInfoMap Map of bank account to WithdrawApplication.
	 */
	public void updateWithdrawInfo(Map withdrawInfoMap) {
		this.withdrawInfoMap = withdrawInfoMap;
		resetUIInfo() ;
	}
	
	private void resetUIInfo(){
		//reset bank account box.
		bankAccBox.removeAllItems();
		if(withdrawInfoMap != null){
			Set accCodeList = withdrawInfoMap.keySet() ;
			List list = new ArrayList(accCodeList);
			// Keys are sorted as strings, so 200 and 1000 become 1000, 200. The cast to String[]
			// requires every key to be a String.
			Collections.sort(list);
			String[] accCodes = (String[])list.toArray(new String[0]) ;
			for(int i=0;i<accCodes.length;i++){
				if(accCodes[i] != null){
					bankAccBox.addItem(accCodes[i]) ;
				}
			}
		}
	}	

	final String getBankAccount(){
		// Because the box is editable, it can hold a typed account with no map entry. That text is
		// returned as is, and the change listener then clears the detail fields; no selection
		// gives an empty string.
		return bankAccBox.getSelectedItem() == null ? "":
				bankAccBox.getSelectedItem() + "";
	}
	
	/**
	 * init bank account box
	 */
	private void initBankAccBox(){
		bankAccBox = new JComboBox();
		bankAccBox.setEditable(true) ;
		// The prototype value only fixes the box's display width; it is never added as an item.
		bankAccBox.setPrototypeDisplayValue("AAAAAAAAAAAAAAAAAAAAAAA") ;
		
		bankAccBox.addItemListener(new BankAccountChangeListener(this)) ;
	}
	
	/**
	 * create buttonPanel
	 * @return buttonPanel
	 */
	private JPanel createButtonPanel(){
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER,30,5)) ;	//center flow layout
		
		JButton commitButton = new JButton(Lang.CommLabel_Commit);
		// The listener gets the button so it can disable it while sending and anchor its message
		// boxes to it.
		commitButton.addActionListener(new CommitWithdrawListener(this, commitButton)) ;
		
		JButton cancelButton = new JButton(Lang.CommLabel_Cancel);
		cancelButton.addActionListener(new CancelButtonListener(this)) ;
		
		buttonPanel.add(commitButton) ;
		buttonPanel.add(cancelButton) ;
		
		return buttonPanel ;
	}
	
	/**
	 * close dialog
	 */
	final void closeDialog(){
		// Disposes whichever window holds the panel, keeping the shared dialog object for reuse.
		// Before the panel is placed in a window, this does nothing.
		Window w = SwingUtilities.getWindowAncestor(this) ;
		if(w != null){
			w.dispose() ;
		}
	}
	
	/**
	 * enable/disable all components.
	 * @param enable
	 */
	final void enableComponents(boolean enable){
		// The commit button is not covered here; callers toggle it separately.
		acNameField.setEnabled(enable);
		bankAccBox.setEnabled(enable);
		bankAddrField.setEnabled(enable);
		bankField.setEnabled(enable);
		moneyField.setEnabled(enable);
		remarkField.setEnabled(enable);
		remitIDField.setEnabled(enable);
	}
}
