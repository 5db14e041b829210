/*
 * Swing form for a deposit (type 0) or a withdrawal (any other type) on the session's bank
 * account. A header label shows the account summary, the form takes an amount, a password and a
 * comment, and the button bar holds submit and cancel. onSubmitAction validates the input and
 * calls the bank service's deposit or withdraw request with the session's query ID and bank ID. It
 * then passes the result to one of three handlers, chosen by browserCallweb and browserCall,
 * closes the window and reopens the common dialog. The constructor also starts a repeating timer
 * task that is given this panel, and onChangeDepositWithdraw rewrites the withdrawable-amount
 * label. Subclasses extend the form through allowChild, createChildPanel, checkChildElement and
 * getOtherInfoMap.
 */
package allone.station.bank.frame.basic;

import allone.station.bank.config.BankClientLang;
import allone.station.bank.frame.IBankClientPanel;
import allone.station.bank.frame.bankorder.BankOrderTablePanel;
import allone.station.bank.ui.dialog.BC_DialogType;
import allone.station.bank.ui.dialog.BankDialogHelper;
import allone.station.bank.util.format.BC_DecimalUtil;
import allone.station.bank.util.format.BC_NumberDocument;
import allone.station.bank.util.format.WithdrawableFunds;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Map;
import java.util.Timer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import jedi.v7.bankserver.comm.struct.ClientBankOrder;

import unnamed.AppState2;
import unnamed.BankClientPanels;
import unnamed.BankService2;
import unnamed.BankSession;
import unnamed.DepositResult;
import unnamed.LabeledPanelFactory;
import unnamed.MessageDialogs;
import unnamed.OrdersResult;
import unnamed.BaseResult;
import unnamed.StreamBankResult;
import unnamed.ServerSelector;
import unnamed.UrlChecker;
import unnamed.UrlLauncher;

/**
 * 默认的充值提现界面实现
 */
public class DefaultDWPanel extends IBankClientPanel {

	private static final long serialVersionUID = -3708917308165258167L;

	private JTextField amountField;

	private JPasswordField pwdField;

	private JTextArea commentArea;

	private JLabel maxWithdrawMoneyLabel;

	private JLabel accInfoLabel;

	JButton submitButton;

	private JButton cancelButton;

	JButton openURLHistroyButton;


    /**
     * Convenience constructor that passes option 0 to the three-argument constructor.
     */
    public DefaultDWPanel(BankSession bankSession, int type) {
		this(bankSession, type, 0);
	}

	/**
	 * @param type 0 为充值，其它为提现
	 */
	public DefaultDWPanel(BankSession bankSession, int type, int option) {
		super(bankSession, type, option);
		// initComponent must run before layoutComponent, because layoutComponent adds accInfoLabel
		// and createAmountPanel reuses maxWithdrawMoneyLabel, and both stay null until
		// initComponent creates them.
		initComponent();
		layoutComponent();
		// The timer is scheduled last so the components exist before its first run, which starts
		// with no delay.
		addTimeListener();
	}

	/**
	 * Rebuilds the header from the bank doc and empties all inputs, so a retry starts from a fresh
	 * form that shows the new query ID.
	 */
	protected void refreshStreamID() {
		accInfoLabel.setText(getBaseSignMessage());
		clearText();
	}

	private void initComponent() {
		maxWithdrawMoneyLabel = new JLabel();
		accInfoLabel = new JLabel();
		accInfoLabel.setText(getBaseSignMessage());
	}

	private void layoutComponent() {
		setLayout(new BorderLayout(5, 5));
		add(accInfoLabel, BorderLayout.NORTH);
		add(createWorkspace(), BorderLayout.CENTER);
		add(createButtonPanel(), BorderLayout.SOUTH);
	}

	/**
	 * Builds HTML label text from the bank doc: query ID, user name, account AEID, account ID,
	 * bank account name and bank account number, each after its language caption. The three
	 * profile values are appended only when getProfileDetails is non-null, but their captions are
	 * appended regardless, so with no profile those captions appear without values.
	 */
	private String getBaseSignMessage() {
		StringBuffer sb = new StringBuffer();
		String newLine = "";

		sb.append("<html><body>");

		sb.append(BankClientLang.LANG1031);
		sb.append(newLine);
		sb.append(getBankDoc().getQueryId());
		sb.append("");

		sb.append(BankClientLang.LANG1010);
		sb.append(newLine);
		if (null != getBankDoc().getProfileDetails()) {
			sb.append(getBankDoc().getProfileDetails().getUserName());
			sb.append(newLine);
		}

		sb.append(BankClientLang.LANG1011);
		sb.append(newLine);
		sb.append(getBankDoc().getAccountAeid());
		sb.append(newLine);

		sb.append(BankClientLang.LANG1012);
		sb.append(newLine);
		sb.append(getBankDoc().getAccountId());
		sb.append(newLine);

		sb.append("");

		sb.append(BankClientLang.LANG1036);
		sb.append(newLine);
		if (null != getBankDoc().getProfileDetails()) {
			sb.append(getBankDoc().getProfileDetails().getBankAcctName());
			sb.append(newLine);
		}

		sb.append(BankClientLang.LANG1037);
		sb.append(newLine);
		if (null != getBankDoc().getProfileDetails()) {
			sb.append(getBankDoc().getProfileDetails().getBankAcctNo());
			sb.append(newLine);
		}

		sb.append("");

		return sb.toString();
	}

	protected JPanel createWorkspace() {
		JPanel formPanel = new JPanel();
		// Rows are stacked vertically with a gap of 3. They are the amount (with the withdrawable
		// label beside it), the password, an optional subclass row and a scrolled comment area,
		// each labeled through LabeledPanelFactory using getGap().
		JideBoxLayout layout = new JideBoxLayout(formPanel, JideBoxLayout.Y_AXIS, 3);
		formPanel.setLayout(layout);

		formPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1034, createAmountPanel(), getGap(), SwingConstants.RIGHT));
		formPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1032, getPasswordField(), getGap(), SwingConstants.RIGHT));
		// createChildPanel is called only when allowChild returns true, and the default returns
		// null, so a subclass that enables the row must override both methods.
		if (allowChild()) {
			formPanel.add(createChildPanel());
		}
		formPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1035, new JScrollPane(getCommentArea()), getGap(), SwingConstants.RIGHT));
		return formPanel;
	}

	private JPanel createButtonPanel() {
		JPanel buttonPanel = new JPanel(new BorderLayout());
		final JPanel right = new JPanel(new FlowLayout(FlowLayout.RIGHT, 8, 1));

		submitButton = new JButton(BankClientLang.LANG1038);
		submitButton.addActionListener(new DepositWithdrawSubmitListener(this));
		right.add(submitButton);

        cancelButton = new JButton(BankClientLang.LANG1050);
		right.add(cancelButton);
		cancelButton.addActionListener(new DepositWithdrawConfirmListener(this));

		// The link-history button is added only for deposits, on the left side of the bar.
		if (isDeposit()) {
			buttonPanel.add(createURLPanel(), BorderLayout.WEST);
		}

		buttonPanel.add(right, BorderLayout.EAST);
		return buttonPanel;
	}

	private JPanel createURLPanel() {
		JPanel left = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 1));

		left.add(getURLHistroyButton());
		return left;
	}

	/**
	 * The amount field fills the center and the withdrawable-amount label sits to its east;
	 * onChangeDepositWithdraw sets that label's text, which is empty for deposits.
	 */
	protected JPanel createAmountPanel() {
		final JPanel gapPanel = new JPanel(new BorderLayout(0, 3));
		final JTextField field = getAmountField();
		gapPanel.add(field);
		JLabel label = maxWithdrawMoneyLabel;
		gapPanel.add(label, BorderLayout.EAST);
		return gapPanel;
	}

	private boolean checkElement() {
		return isLegalMoney();
	}

	/**
	 * 校验子类扩展信息和组件的合法性
	 * 
	 * @return Boolean true为通过,false为不通过
	 */
	protected boolean checkChildElement() {
		return true;
	}

	/**
	 * The checks run in order: the withdrawable limit first (a failure shows LANG1040), then the
	 * subclass checks, which show their own messages, then a positive amount. An empty amount
	 * reads as 0, so on a withdrawal it passes the limit check whenever funds exceed 0 and is then
	 * rejected by the amount <= 0 test.
	 */
	protected void onSubmitAction() {
		if (!checkElement()) {
			JOptionPane.showMessageDialog(DefaultDWPanel.this, BankClientLang.LANG1040);
			return;
		}
		if (!checkChildElement()) {
			return;
		}
		final double amount = getAmount();
		final String comment = getComment();

		if (amount <= 0.) {
			JOptionPane.showMessageDialog(DefaultDWPanel.this, BankClientLang.LANG1041, "", JOptionPane.ERROR_MESSAGE);
			return;
		}

		BaseResult result = null;
		if (isDeposit()) {
			result = AppState2.bankService.requestDeposit(getBankDoc().getQueryId(), getBankID(), getPassword(), amount, comment, getOtherInfoMap());
		} else { // 执行提现
			result = AppState2.bankService.withdraw(getBankDoc().getQueryId(), getBankID(), getPassword(), amount, comment, getOtherInfoMap());
		}
		// On failure the server error is shown, and then, as on success, the window closes and the
		// common dialog reopens with code 2 for a deposit or 3 for a withdrawal.
		if (!result.isSucceed()) {
			JOptionPane.showMessageDialog(DefaultDWPanel.this, AppState2.bankService.getErrorMessage(result.getErrCode(), result.getErrMessage()), "", JOptionPane.ERROR_MESSAGE);
			closeWindow();
			BankClientPanels.showCommDialog(getBankDoc(), isDeposit() ? 2 : 3);
			return;
		}

		// browserCallweb is tested before browserCall, so when both are true the web handler runs;
		// when neither is true, doResult runs.
		if (browserCallweb()) {
			doResultWebUrlAction(result);
		} else if (browserCall()) {
			doResultUrlAction(result);
		} else {
			doResult(result);
		}
		closeWindow();
		BankClientPanels.showCommDialog(getBankDoc(), isDeposit() ? 2 : 3);
	}

	/**
	 * For a deposit whose result has a ready URL, picks a reachable address through ServerSelector
	 * and opens it in the browser; a withdrawal, or a deposit without a URL, only shows LANG1042.
	 * The cast to DepositResult relies on requestDeposit returning that type.
	 */
	private void doResult(BaseResult result) {
		if (isDeposit()) {
			DepositResult depositResult = (DepositResult) result;
			if (depositResult.isUrlReady()) {
				String url = null;
				try {
					url = ServerSelector.findReachableUrl(depositResult.getUrl());
				} catch (Exception e) {
					if (UrlChecker.isReachable(depositResult.getUrl())) {
						JOptionPane.showMessageDialog(DefaultDWPanel.this, BankClientLang.LANG1042);
						UrlLauncher.open(depositResult.getUrl());
					} else {
						JOptionPane.showMessageDialog(DefaultDWPanel.this, BankClientLang.LANG1102, BankClientLang.LANG1064, JOptionPane.ERROR_MESSAGE);
					}
					return;
				}
				// A null from the selector leaves nothing to open, so an error is shown and the
				// browser is not launched.
				if (null == url) {
					JOptionPane.showMessageDialog(DefaultDWPanel.this, BankClientLang.LANG1052, BankClientLang.LANG1064, JOptionPane.ERROR_MESSAGE);
					return;
				}
				// With AppState2.enabled the chosen URL is shown in the message dialog, otherwise
				// only the generic notice; the browser opens in both cases.
				if (AppState2.enabled) {
					MessageDialogs.showMessage(this, url, BankClientLang.LANG1056);
				} else {
					JOptionPane.showMessageDialog(DefaultDWPanel.this, BankClientLang.LANG1042);
				}
				UrlLauncher.open(url);
			} else {
				JOptionPane.showMessageDialog(DefaultDWPanel.this, BankClientLang.LANG1042);
			}
		} else {
			JOptionPane.showMessageDialog(DefaultDWPanel.this, BankClientLang.LANG1042);
		}
	}

	/**
	 * Opens the returned URL as it is, without the reachability checks that doResult and
	 * doResultWebUrlAction perform.
	 */
	private void doResultUrlAction(BaseResult result) {
		if (isDeposit()) {
			DepositResult depositResult = (DepositResult) result;
			if (depositResult.isUrlReady()) {
				JOptionPane.showMessageDialog(DefaultDWPanel.this, BankClientLang.LANG1056);
				UrlLauncher.open(depositResult.getUrl());
			} else {
				JOptionPane.showMessageDialog(DefaultDWPanel.this, BankClientLang.LANG1042);
			}
		} else {
			JOptionPane.showMessageDialog(DefaultDWPanel.this, BankClientLang.LANG1042);
		}
	}

	/**
	 * 封装扩展信息作为用户提交充值提现申请的一部分
	 * 
	 * @return Map 扩展信息
	 */
	protected Map getOtherInfoMap() {
		// By default no extra fields (null) go to the deposit and withdraw requests; a subclass
		// returns its own map here.
		return null;
	}

	/**
	 * 附加链接扩展功能，充值请求返回网页链接时的处理（子类可覆盖）
	 * 
	 * @param result
	 *            充值或提现请求的服务端返回对象
	 */
	protected void doResultWebUrlAction(BaseResult result) {
		// Unlike doResult, a selector exception here has no raw-URL fallback and only shows an
		// error, and the enabled-mode dialog uses LANG1125 instead of LANG1056.
		if (isDeposit()) {
			DepositResult depositResult = (DepositResult) result;
			if (depositResult.isUrlReady()) {
				String url = null;
				try {
					url = ServerSelector.findReachableUrl(depositResult.getUrl());
				} catch (Exception e) {
					JOptionPane.showMessageDialog(DefaultDWPanel.this, BankClientLang.LANG1102, BankClientLang.LANG1064, JOptionPane.ERROR_MESSAGE);
					return;
				}
				if (null == url) {
					JOptionPane.showMessageDialog(DefaultDWPanel.this, BankClientLang.LANG1052, BankClientLang.LANG1064, JOptionPane.ERROR_MESSAGE);
					return;
				}
				if (AppState2.enabled) {
					MessageDialogs.showMessage(this, url, BankClientLang.LANG1125);
				} else {
					JOptionPane.showMessageDialog(DefaultDWPanel.this, BankClientLang.LANG1042);
				}
				UrlLauncher.open(url);
			} else {
				JOptionPane.showMessageDialog(DefaultDWPanel.this, BankClientLang.LANG1042);
			}
		} else {
			JOptionPane.showMessageDialog(DefaultDWPanel.this, BankClientLang.LANG1042);
		}
	}

	protected boolean isDeposit() {
		// Only type 0 counts as a deposit; every other value is handled as a withdrawal.
		return getType() == 0;
	}

	/**
	 * 检查提款金额是否允许提款
	 * 
	 * @return boolean 金额是否允许提款
	 */
	protected boolean isLegalMoney() {
		if (isDeposit()) {
			return true;
		}
		double withdrawableAmount = 0.00;
		try {
			withdrawableAmount = WithdrawableFunds.getWithdrawableAmount();

		} catch (Exception e) {
			// If the withdrawable amount cannot be read, it counts as 0, so only an amount of 0
			// passes.
			withdrawableAmount = 0.00;
		}
		// Passes when the amount is at most the withdrawable amount, within a 0.000001 tolerance.
		// For example, with 100.00 withdrawable an amount of 100.00 passes through the equality
		// term, while 100.01 fails because the difference is -0.01.
		if (withdrawableAmount - getAmount() > 0.000001 || Math.abs(withdrawableAmount - getAmount()) < 0.000001) {
			return true;
		}

		return false;
	}

	protected void refreshPanel() {
		// Re-queries the order stream. On success it stores the result on the bank doc, then
		// rebuilds the header and clears the inputs; on failure it only shows LANG1101.
		StreamBankResult streamBankResult = AppState2.bankService.queryOrderStream(getBankID(), isDeposit() ? "" : "");
		if (streamBankResult.isSucceed()) {
			getBankDoc().setAccountQuery(streamBankResult);
			refreshStreamID();
		} else {
			JOptionPane.showMessageDialog(DefaultDWPanel.this, BankClientLang.LANG1101);
		}
	}

	/**
	 * Each component getter creates its component on first call and returns that same instance
	 * afterwards, so clearText, setComponentEnable and the layout all work on the fields shown on
	 * screen.
	 */
	protected JTextField getAmountField() {
		if (null == amountField) {
			amountField = new JTextField(21);
			amountField.setDocument(new BC_NumberDocument(2, 20, 2));
		}
		return amountField;
	}

	protected JPasswordField getPasswordField() {
		if (null == pwdField) {
			pwdField = new JPasswordField(21);
		}
		return pwdField;
	}

	protected JTextArea getCommentArea() {
		if (null == commentArea) {
			commentArea = new JTextArea(3, 21);
			commentArea.setLineWrap(true);
		}
		return commentArea;
	}

	protected void clearText() {
		getAmountField().setText("");
		getPasswordField().setText("");
		getCommentArea().setText("");
	}

	/**
	 * Blank or unparsable text, for example "" or ".", yields 0.0 instead of an exception, and
	 * onSubmitAction rejects 0.
	 */
	protected double getAmount() {
		double amount = 0.0;
		String amountStr = getAmountField().getText();
		try {
			amount = Double.parseDouble(amountStr);
		} catch (Exception e) {
			amount = 0.0;
		}
		return amount;
	}

	/**
	 * Locks or unlocks the three inputs through editability only; the buttons are not affected.
	 */
	protected void setComponentEnable(boolean isEnable) {
		getAmountField().setEditable(isEnable);
		getPasswordField().setEditable(isEnable);
		getCommentArea().setEditable(isEnable);
	}

	/**
	 * Rewrites the label beside the amount: for a withdrawal it shows LANG1039 followed by the
	 * withdrawable amount formatted in the system currency, and for a deposit it is empty. A
	 * failed lookup prints the stack trace and shows the formatted 0.
	 */
	final void onChangeDepositWithdraw() {

		double availableAmt = 0.00;
		try {
			availableAmt = WithdrawableFunds.getWithdrawableAmount();
		} catch (Exception e) {
			e.printStackTrace();
		}
		final String temp = BankClientLang.LANG1039 + BC_DecimalUtil.formatMoenyToSysCurrency(availableAmt);
		maxWithdrawMoneyLabel.setText(isDeposit() ? "" : temp);
	}

	/**
	 * Copies the password characters into a String for the service calls.
	 */
	protected String getPassword() {
		return new String(getPasswordField().getPassword());
	}

	protected String getComment() {
		return getCommentArea().getText();
	}

	/**
	 * 作为面板内部需要刷新或定时执行的模块使用
	 */
	private void addTimeListener() {
		// Each panel creates its own java.util.Timer, which runs the task at once and then every
		// 1000 ms on the timer's own thread rather than the Swing event thread.
		new Timer().schedule(new DepositWithdrawTimerTask(this), 0, 1 * 1000);
	}

	/**
	 * Created once, on the first call during layout, with a listener that is given this panel; its
	 * caption LANG1124 is also used in the history dialog title.
	 */
	private JButton getURLHistroyButton() {
		if (null == openURLHistroyButton) {
			openURLHistroyButton = new JButton(BankClientLang.LANG1124);
			openURLHistroyButton.addActionListener(new DWQueryUrlListener(this));
		}
		return openURLHistroyButton;
	}

	/**
	 * 获取账户授权充值网页链接记录
	 */
	final void onQueryURLActionPerformed() {

		final OrdersResult ordersResult = BankService2.getInstance().getBankOrders(getBankDoc().getAccountId());
		// The orders are fetched on the calling worker thread; the table and the dialogs are built
		// and shown on the event thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// On success the orders are shown in a BankOrderTablePanel inside a URLInfo dialog
				// titled with the bank name; on failure the server error is shown instead.
				if (ordersResult.isSucceed()) {
					ClientBankOrder[] urls = ordersResult.getOrders();
					BankOrderTablePanel UrlTablePanel = new BankOrderTablePanel(getBankDoc(), urls, true);
					UrlTablePanel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
					String titleString = "" + BankClientLang.getBankNameByBankId(getBankID()) + "] " + BankClientLang.LANG1124;
					BankDialogHelper.show(DefaultDWPanel.this, UrlTablePanel, BC_DialogType.URLInfo, titleString);
				} else {
					JOptionPane.showMessageDialog(DefaultDWPanel.this, AppState2.bankService.getErrorMessage(ordersResult.getErrCode(), ordersResult.getErrMessage()), "", JOptionPane.ERROR_MESSAGE);
				}
			}
		});
	}
	 @Override
    public BC_DialogType getDialogType() {
        return BC_DialogType.BankDefaultDW;
        
    }

	/**
	 * Label spacing passed to every LabeledPanelFactory row; subclasses can override it.
	 */
	protected int getGap() {
		return 60;
	}

	protected boolean allowChild() {
		return false;
	}

	protected JPanel createChildPanel() {
		return null;
	}
}
