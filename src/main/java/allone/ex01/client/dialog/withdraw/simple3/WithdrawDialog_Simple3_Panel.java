/*
 * Builds the withdraw form: amount, bank account, bank name, account name, bank address and remark
 * inputs, plus deposit/withdraw radio buttons whose first choice comes from the user's
 * DepositWithdraw settings. CommitListener reads the inputs through the package-private getters
 * and calls checkValue. It locks the form with enableComponents(false) while SendWithdrawThread
 * submits. EnableAfterSendRunnable unlocks the form, and closeDialog disposes the enclosing
 * window. Settings are read again from UserSettingStore on each isDefaultDeposit or
 * isDefaultShowTradeCode call, not cached.
 */
package allone.ex01.client.dialog.withdraw.simple3;

import allone.ex01.client.config.Lang;
import allone.ex01.client.config.ui.UserSettingStore;
import allone.ex01.client.frame.component.NumberDocument;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.station.comm.ui.layout.FormLayout;
import allone.xml.parser.XMLNode;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import unnamed.AccountRegistry;
import unnamed.TradeConfigCache;

/**
 * 出金申请/入金转账窗口的主面板
 */
public class WithdrawDialog_Simple3_Panel extends JPanel implements DepositWithdrawKeys {
	
	/**
	 * Set from the deposit radio button by validateDepositWithdraw, both while the panel is built
	 * and on each radio click.
	 */
	private boolean depositNotWithdraw = false;//false:出金，true：入金
	private JRadioButton depositBtn;
	private JRadioButton withdrawBtn;
	
	/**
	 * Holds whichever map was last passed to updateWithdrawInfo, stored as given.
	 */
	private Map withdrawInfoMap;
	
	private JTextField acNameField;//账户姓名
	private JTextField bankAccFileds;//账号
	private JTextField bankAddrField;//银行地址
	private JTextField bankField;//银行
	private JTextField moneyField;//出金金额
	/**
	 * Package-private, like remitIDField below, so CommitListener can read the text directly.
	 */
	JTextArea remarkField;//app备注
	JTextField remitIDField;//国际代码
	
	/**
	 * 解析用户自定义的出入金设置中的Param节点
	 * @return 参数名到参数值的映射，如果节点为空，返回null
	 */
	private Map parseOperationNode(XMLNode on){
		// Returns null only for a missing node; a node with no Param children gives an empty map.
		// Each Param adds its name and value attributes, a later Param with the same name
		// overwrites an earlier one, and a Param whose attributes cannot be read is logged and
		// skipped.
		if(on == null) return null;
		
		int subSize = on.getSubNodeSize();
		Map s = new HashMap();
		for(int i = 0; i < subSize; i++){
			XMLNode snI = on.getSubNode(i);
			String nodeName = snI.getName();

			if(nodeName.equals("Param")){
				try {
					String key = snI.getPro("name");
					String value = snI.getPro("value");
					s.put(key, value);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return s;
	}
	
	public WithdrawDialog_Simple3_Panel(){
		initComponents();
	}
	
	/**
	 * Defaults to deposit when the settings node or its preferOperation entry is missing.
	 * Otherwise it is deposit only if the value equals deposit ignoring case, so withdraw or any
	 * other value selects withdraw.
	 */
	private boolean isDefaultDeposit(){
		XMLNode on = UserSettingStore.getInstance().findNode(DEPOSIT_WITHDRAW_NODE);
		Map result = null;
		if((result=parseOperationNode(on)) != null){
			if(result.containsKey(PREFER_OPERATION)){
				String value = (String)result.get(PREFER_OPERATION);
				return value.equalsIgnoreCase(DEPOSIT_VALUE);
			}
		}
		return true;
	}
	
	/**
	 * A missing settings node gives false, but a present node without showTradeCode gives true; a
	 * present value counts only if it equals true ignoring case. CommitListener uses this to
	 * decide whether the remit ID text is sent as the international code.
	 */
	final boolean isDefaultShowTradeCode(){
		XMLNode on = UserSettingStore.getInstance().findNode(DEPOSIT_WITHDRAW_NODE);
		Map result = null;
		if((result=parseOperationNode(on)) == null) return false;
		
		if(!result.containsKey(SHOW_TRADE_CODE)){
			return true;
		} else{
			String value = (String)result.get(SHOW_TRADE_CODE);
			return value.equalsIgnoreCase("true");
		}
	}
	
	/**
	 * 创建添加组件
	 */
	private void initComponents(){
		JLabel typeLabel = new JLabel();
		JLabel amountLabel = new JLabel();
		JLabel bankAccLabel = new JLabel();
		JLabel bankLabel = new JLabel();
		JLabel acNameLabel = new JLabel();
		JLabel bankAddrLabel = new JLabel();
		JLabel remitCodeLabel = new JLabel();
		JLabel remarkLabel = new JLabel();
		
		
		typeLabel.setText(Lang.CommLabel_Type);
		amountLabel.setText(Lang.TableHeader_Amount);
		bankAccLabel.setText(Lang.CommLabel_BankAccount);
		bankLabel.setText(Lang.CommLabel_BankName);
		acNameLabel.setText(Lang.CommLabel_AccountName);
		bankAddrLabel.setText(Lang.CommLabel_BankAddress);
		remitCodeLabel.setText(Lang.CommLabel_RemitCode);
		remarkLabel.setText(Lang.CommLabel_Remark);
		
		moneyField = new JTextField(12);
		moneyField.setDocument(new NumberDocument(NumberDocument.NUMBERTYPE_DOUBLE, 14, 4));
		bankAccFileds = new JTextField(33);
		bankField = new JTextField(33);
		acNameField = new JTextField(33);
		bankAddrField = new JTextField(33);
		remitIDField = new JTextField(33);
		remarkField = new JTextArea(4, 33);
		remarkField.setAutoscrolls(true);
		remarkField.setLineWrap(true);
		
		//默认账户的基础币种
		JLabel mpLabel = new JLabel();
		// Looks up the default account's basic currency, then that currency's short name from the
		// trade configuration; the chained calls expect both lookups to return an entry when the
		// panel is built.
		String primaryCurr = AccountRegistry.getInstance().getAccount(Long.valueOf(CommDataUtil.getDefaultAccount())).getBasicCurrency();
		mpLabel.setText(TradeConfigCache.getInstance().getCurrency(primaryCurr).getShortName());
		
		//布局
		this.setLayout(new BorderLayout());
		
		JPanel north = new JPanel();
		north.setLayout(new FlowLayout(FlowLayout.LEFT));
		north.add(typeLabel);
		north.add(Box.createHorizontalStrut(15));
		north.add(createOperationPanel());
		
		JPanel mainPanel = new JPanel(  );
		// Form grid whose cells below use rows 0 to 5 and columns 0 to 1. Labels go in column 0
		// and inputs in column 1, with the remark area in the last row.
		mainPanel.setLayout(new FormLayout(0, 0, new int[]{30,30,30,30,30,50}, new int[]{80, 210}));
		JPanel mp = new JPanel(  );
		mp.setLayout(new FlowLayout(FlowLayout.LEFT));
		mp.add(moneyField);
		// Red asterisks mark the required inputs. checkValue enforces the four bank and name
		// fields, and the amount is enforced when CommitListener parses it with getMoney.
		JLabel A = new JLabel("*");
		A.setForeground(Color.red);
		// The amount is labelled with the system currency's short name.
		JLabel mpLabel2 = new JLabel();
		mpLabel2.setText(CommDataUtil.getSysCurrencyShortName());
		mp.add(mpLabel2);
		mp.add(A);
		
		mainPanel.add(amountLabel, FormLayout.cell(0, 0));
		mainPanel.add(mp, FormLayout.cell(0, 1));
		mainPanel.add(bankAccLabel, FormLayout.cell(1, 0));

		JPanel ba = new JPanel(new FlowLayout(FlowLayout.LEFT));
		ba.add(bankAccFileds);
		JLabel B = new JLabel("*");
		B.setForeground(Color.red);
		ba.add(B);
		
		mainPanel.add(ba, FormLayout.cell(1, 1));
		mainPanel.add(bankLabel, FormLayout.cell(2, 0));

		JPanel bk = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JLabel C = new JLabel("*");
		C.setForeground(Color.red);
		bk.add(bankField);
		bk.add(C);
		
		mainPanel.add(bk, FormLayout.cell(2, 1));
		mainPanel.add(acNameLabel, FormLayout.cell(3, 0));

		JPanel A1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		A1.add(acNameField);
		JLabel D = new JLabel("*");
		D.setForeground(Color.red);
		A1.add(D);
		
		mainPanel.add(A1, FormLayout.cell(3, 1));
		mainPanel.add(bankAddrLabel, FormLayout.cell(4, 0));

		JPanel B1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		B1.add(bankAddrField);
		JLabel E = new JLabel("*");
		E.setForeground(Color.red);
		B1.add(E);
		
		mainPanel.add(B1, FormLayout.cell(4, 1));
		mainPanel.add(remarkLabel, FormLayout.cell(5, 0));
		mainPanel.add(new JScrollPane(remarkField), FormLayout.cell(5, 1));
		
		this.add(mainPanel, BorderLayout.CENTER);
		// The commit and cancel buttons sit below the form.
		this.add(createButtonPanel(), BorderLayout.SOUTH);
	}
	
	/**
	 * 创建操作选择组件（出金/入金转帐）
	 * @return 放操作按钮的panel
	 */
	private JPanel createOperationPanel(){
		JPanel operationPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		depositBtn = new JRadioButton(Lang.TableHeader_Deposit);
		withdrawBtn = new JRadioButton(Lang.TableHeader_Withdraw);
		OperationSwitchListener l = new OperationSwitchListener(this);
		depositBtn.addActionListener(l);
		withdrawBtn.addActionListener(l);
		// The group makes the two radio buttons mutually exclusive.
		ButtonGroup _grp = new ButtonGroup();
		_grp.add(depositBtn);
		_grp.add(withdrawBtn);
		operationPanel.add(depositBtn);
		operationPanel.add(withdrawBtn);
		
		// setSelected does not fire action events, so the flag is synced explicitly after this
		// choice.
		if(this.isDefaultDeposit()){
			depositBtn.setSelected(true);
		} else{
			withdrawBtn.setSelected(true);
		}
		//初始化时确认一下默认的选择情况
		this.validateDepositWithdraw();
		
		return operationPanel;
	}
	
	/**
	 * 通过选择的出金/入金按钮，判断当前是出金还是入金
	 */
	final void validateDepositWithdraw(){
		// Only the deposit button is read, because within the group "not selected" means withdraw.
		this.depositNotWithdraw = depositBtn.isSelected();
	}
	
	final double getMoney(){
		// Throws NumberFormatException for empty or non-numeric text, so callers must catch it, as
		// CommitListener does.
		return Double.parseDouble(moneyField.getText().trim());
	}
	
	/**
	 * 更新出金信息
	 * @param _withdrawInfoMap
	 */
	public void updateWithdrawInfo(Map _withdrawInfoMap){
		this.withdrawInfoMap = _withdrawInfoMap;
	}
	
	final String getBankAccount(){
		return this.bankAccFileds.getText().trim();
	}
	
	/**
	 * 检查用户填写的信息是否有空
	 * @return true if the value is valid, otherwise false
	 */
	final boolean checkValue(){
		// Fields are checked in the order bank account, bank name, account name, bank address, and
		// only the first empty one is reported. The getters trim, so input made only of spaces
		// counts as empty.
		String bankAccount = getBankAccount();
		String bankName = getBankNameAddress();
		String acName = getAcName();
		String bankAddr = getBankAddress();
		
		if("".equalsIgnoreCase(bankAccount)){
			JOptionPane.showMessageDialog(this, Lang.LANG10016);
			return false;
		}
		
		if("".equalsIgnoreCase(bankName)){
			JOptionPane.showMessageDialog(this, Lang.LANG10017);
			return false;
		}
		
		if("".equalsIgnoreCase(acName)){
			JOptionPane.showMessageDialog(this, Lang.LANG10018);
			return false;
		}
		
		if("".equalsIgnoreCase(bankAddr)){
			JOptionPane.showMessageDialog(this, Lang.LANG10019);
			return false;
		}
		
		return true;
	}
	
	final String getAcName(){
		return acNameField.getText().trim();
	}
	
	final String getBankAddress(){
		return bankAddrField.getText().trim();
	}
	
	final String getBankNameAddress(){
		return bankField.getText().trim();
	}
	
	/**
	 * 创建主操作按钮
	 * @return 按钮panel
	 */
	private JPanel createButtonPanel(){
		// The commit button is passed to its own listener so that listener can disable it while a
		// request is checked or sent.
		JPanel result = new JPanel(new FlowLayout(FlowLayout.CENTER,30,5));
		
		JButton commit = new JButton(Lang.CommLabel_Commit);
		commit.addActionListener(new CommitListener(this,commit));
		
		JButton cancel = new JButton(Lang.CommLabel_Cancel);
		cancel.addActionListener(new CancelListener(this));
		
		result.add(commit);
		result.add(cancel);
		
		return result;
	}
	
	final void closeDialog(){
		// Finds the window that contains this panel; if the panel is not inside a window, nothing
		// happens.
		Window dlg = SwingUtilities.getWindowAncestor(this);
		if(dlg != null) dlg.dispose();
	}
	
	final void enableComponents(boolean enable){
		// Toggles only the text inputs. The radio buttons are left as they are, and the commit
		// button is handled by CommitListener and EnableAfterSendRunnable.
		acNameField.setEnabled(enable);
		bankAccFileds.setEnabled(enable);
		bankAddrField.setEnabled(enable);
		bankField.setEnabled(enable);
		
		moneyField.setEnabled(enable);
		remarkField.setEnabled(enable);
		remitIDField.setEnabled(enable);
	}
}
