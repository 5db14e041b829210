/*
 * Builds the Swing form a customer uses to sign up for, or change, a bank binding. It fills the
 * form from the session's profile and its latest stream record, then submits it to the bank
 * service. The constructor lays out lazily created fields, copies the session values in, and then
 * decides which inputs are editable from the stream's state and type. Pressing the sign button
 * runs isCheck, then onResultAction sends the binding. That call either opens the communication
 * dialog, reports a pending request, or reloads the stream after a failure. The protected hooks at
 * the end let subclasses add, validate, fill and enable extra child fields.
 */
package allone.station.bank.frame.basic;

import allone.station.bank.config.BankClientColors;
import allone.station.bank.config.BankClientLang;
import allone.station.bank.config.LangConfig;
import allone.station.bank.config.LangSettings;
import allone.station.bank.frame.BankClientCommPanel;
import allone.station.bank.frame.IBankClientPanel;
import allone.station.bank.ui.dialog.BC_DialogType;
import allone.station.bank.ui.dialog.BankDialogHelper;
import allone.station.bank.util.format.BC_NumberDocument;
import allone.station.bank.util.format.BC_TimeUtil;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import jedi.v7.bankserver.comm.struct.UserBankProfile;
import jedi.v7.bankserver.comm.struct.UserBankProfileStream;
import jedi.v7.bankserver.comm.type.AccountType;
import jedi.v7.bankserver.comm.type.TransactionCode;

import unnamed.BankListResult;
import unnamed.BankSession;
import unnamed.AppState2;
import unnamed.LabeledPanelFactory;
import unnamed.UserProfileResult;

/**
 * 默认的银行签约/修改面板
 */
public class DefaultSignupModifyPanel extends IBankClientPanel {
	private static final long serialVersionUID = -4038671382679011289L;
	/** 客户姓名 */
	protected JTextField custNameField;
	/** 
	 * 经纪商 
	 */
	protected JTextField aeidField;
	/** 
	 * 资金帐户 
	 */
	protected JTextField accountField;
	/**
	 * 密码 
	 */
	protected JPasswordField pwdField;
	/**
	 *  证件类型
	 */
	protected JComboBox certTypeCombox;
	/**
	 * 银行帐户类型 
	 */
	protected JComboBox bankAcctTypeCombox;
	/**
	 * Placeholder item put first in the bank-code combo when there is not exactly one bank. It is
	 * an Integer, while the bank codes are Strings, which is how checkSelectedBank and the
	 * renderer tell it apart.
	 */
	public static final int BANK_SELECTED = -1;
	private JTextField ipAddressField;
	/**
	 * 状态
	 */
	private JTextField stateField;
	private JTextField typeField;
	private JTextArea messageField;
	private JTextField streamTimeField;
	/**
	 * 流水号
	 */
	private JTextField streamIDField;
	/**
	 * 证件号码
	 */
	protected JTextField certNoField;
	/**
	 * 银行帐户号码
	 */
	protected JTextField bankAcctNoField;
	/**
	 * 账户名称
	 */
	protected JTextField bankAcctNameField;
	/**
	 * 开户银行名称
	 */
	protected JTextField bankOpenNameField;
	protected JTextField optStreamIDField;

	protected JButton signUpButton;
	protected JButton cancelButton;
	private JComboBox bankCodeNameCombox;

	/**
	 * Each step relies on the one before it: the fields exist once layoutComponent has run, and
	 * their values are filled before refreshComponenEnable reads the same profile stream to decide
	 * editability.
	 */
	public DefaultSignupModifyPanel(BankSession doc, int bankID) {
		super(doc, bankID);
		initComponent();
		layoutComponent();
		refreshBasicFieldValue();
		refreshComponentValue();
		refreshComponenEnable();
	}

	/**
	 * Subclass hook called from the constructor, so an override runs before the subclass's own
	 * field initializers have run.
	 */
	protected void initComponent() {
	}

	protected void layoutComponent() {
		setLayout(new BorderLayout());
		add(createTipPanel(), BorderLayout.NORTH);
		add(createWorkspace());
		add(createButtonPanel(), BorderLayout.SOUTH);
	}

	protected Component createTipPanel() {
		JPanel bottomPanel = new JPanel(new BorderLayout());
		JPanel statePanel = new JPanel();
		JideBoxLayout statePanelLayout = new JideBoxLayout(statePanel, JideBoxLayout.Y_AXIS, 3);
		statePanel.setLayout(statePanelLayout);
		statePanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1066, getTypeField(), 75, SwingConstants.RIGHT));
		statePanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1067, getStateField(), 75, SwingConstants.RIGHT));
		statePanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1095, new JScrollPane(getMessageField()), 75, SwingConstants.RIGHT));
		statePanel.setBorder(BorderFactory.createTitledBorder(BankClientLang.LANG1073));

		// The sign notice banner appears above the status box only when the metadata carries one.
		if (null != getCommMetaData() && null != getCommMetaData().getSignNotice()) {
			bottomPanel.add(createCommentPanel(getCommMetaData().getSignNotice()), BorderLayout.NORTH);
		}
		bottomPanel.add(statePanel);
		return bottomPanel;
	}

	private JPanel createCommentPanel(String comment) {
		JPanel bottomPanel = new JPanel(new BorderLayout());
		JLabel comments = new JLabel(comment);
		comments.setHorizontalAlignment(SwingConstants.CENTER);
		comments.setBorder(BorderFactory.createTitledBorder(""));
		comments.setForeground(BankClientColors.NOTICE_COLOR);
		comments.setOpaque(false);
		bottomPanel.add(comments);
		return bottomPanel;
	}

	/**
	 * 工作区
	 */
	protected Component createWorkspace() {
		JPanel centerPanel = new JPanel(new BorderLayout(3, 3));
		centerPanel.add(createCenterPanel());
		return centerPanel;
	}

	protected JPanel createCenterPanel() {
		JPanel workPanel = new JPanel();
		JideBoxLayout workPanelLayout = new JideBoxLayout(workPanel, JideBoxLayout.Y_AXIS, 3);
		workPanel.setLayout(workPanelLayout);
		workPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1010, getCustNameField(), 80, SwingConstants.RIGHT));
		workPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1011, getAediField(), 80, SwingConstants.RIGHT));
		workPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1012, getAccountField(), 80, SwingConstants.RIGHT));
		workPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1013, getPassWordField(), 80, SwingConstants.RIGHT));
		workPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1014, getCertTypeCombox(), 80, SwingConstants.RIGHT));
		workPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1015, getCertNoField(), 80, SwingConstants.RIGHT));
		// The bank selector row appears only for banks flagged in LangSettings. isCheck uses the
		// same flag to require a selection, so the two must stay in step.
		if (LangSettings.getStore().isFlagged(getBankID())) {
			workPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1020, getBankCodeCombox(), 80, SwingConstants.RIGHT));
		}
		workPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1016, getBankAcctNoField(), 80, SwingConstants.RIGHT));
		workPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1017, getBankAcctNameField(), 80, SwingConstants.RIGHT));
		workPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1018, getBankAcctTypeCombox(), 80, SwingConstants.RIGHT));
		workPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1019, LabeledPanelFactory.panelWithHelp(getBankOpenNameField(), BankClientLang.LANG1055), 80, SwingConstants.RIGHT));

		// When a subclass returns true here, whatever createChildComponentPanel returns is
		// appended below the standard rows.
		if (allowChild()) {
			workPanel.add(createChildComponentPanel());
		}
		return workPanel;
	}

	@Override
	public BC_DialogType getDialogType() {
		return BC_DialogType.DefaultSignupModify;
	}

	/**
	 * Every field is built on first access by its getter, so other code must go through the getter
	 * and not the field, which may still be null.
	 */
	protected JTextField getBankOpenNameField() {
		if (null == bankOpenNameField) {
			bankOpenNameField = new JTextField();
		}
		return bankOpenNameField;
	}

	protected JTextField getBankAcctNameField() {
		if (null == bankAcctNameField) {
			bankAcctNameField = new JTextField();
		}
		return bankAcctNameField;
	}

	protected JTextField getBankAcctNoField() {
		if (null == bankAcctNoField) {
			bankAcctNoField = new JTextField();
			// Input is restricted by BC_NumberDocument as it is typed, not checked at submit time.
			bankAcctNoField.setDocument(new BC_NumberDocument(2, 50));
		}
		return bankAcctNoField;
	}

	protected JTextField getCertNoField() {
		if (null == certNoField) {
			certNoField = new JTextField();
		}
		return certNoField;
	}

	protected JPasswordField getPassWordField() {
		if (null == pwdField) {
			pwdField = new JPasswordField(25);
		}
		return pwdField;
	}

	/**
	 * Customer name, broker and fund account come from the session and stay read-only;
	 * setComponentEnable never touches them.
	 */
	protected JTextField getAccountField() {
		if (null == accountField) {
			accountField = new JTextField(25);
			accountField.setEditable(false);
		}
		return accountField;
	}

	protected JTextField getAediField() {
		if (null == aeidField) {
			aeidField = new JTextField(25);
			aeidField.setEditable(false);
		}
		return aeidField;
	}

	protected JTextField getCustNameField() {
		if (null == custNameField) {
			custNameField = new JTextField(25);
			custNameField.setEditable(false);
		}
		return custNameField;
	}

	protected JTextField getStreamIDField() {
		if (null == streamIDField) {
			streamIDField = new JTextField();
			streamIDField.setEditable(false);
		}
		return streamIDField;
	}

	private JTextField getOptSteamIDField() {
		if (null == optStreamIDField) {
			optStreamIDField = new JTextField();
			optStreamIDField.setEditable(false);
		}
		return optStreamIDField;
	}

	private JTextField getIPAddressField() {
		if (null == ipAddressField) {
			ipAddressField = new JTextField(25);
			ipAddressField.setEditable(false);
		}
		return ipAddressField;
	}

	private JTextField getStateField() {
		if (null == stateField) {
			stateField = new JTextField();
			stateField.setEditable(false);
		}
		return stateField;
	}

	private JTextArea getMessageField() {
		if (null == messageField) {
			messageField = new JTextArea(3, 20);
			messageField.setLineWrap(true);
			messageField.setEditable(false);
		}
		return messageField;
	}

	private JTextField getTypeField() {
		if (null == typeField) {
			typeField = new JTextField();
			typeField.setEditable(false);
		}
		return typeField;
	}

	private JTextField getStreamTimeField() {
		if (null == streamTimeField) {
			streamTimeField = new JTextField();
			streamTimeField.setEditable(false);
		}
		return streamTimeField;
	}

	protected JButton getCancelButton() {
		if (null == cancelButton) {
			cancelButton = new JButton(BankClientLang.LANG1002);
			// The cancel and sign listeners receive this panel so they can act on its window and
			// call its methods.
			cancelButton.addActionListener(new SignupModifyCloseListener(this));
		}
		return cancelButton;
	}

	protected JButton getSignUpButton() {
		if (null == signUpButton) {
			signUpButton = new JButton(BankClientLang.LANG1007);
			signUpButton.addActionListener(new SignupModifyListener(this));
		}
		return signUpButton;
	}

	protected JComboBox getBankAcctTypeCombox() {
		if (null == bankAcctTypeCombox) {
			bankAcctTypeCombox = new JComboBox();
			// Only the account types the store lists for this bank are offered. AT01 becomes the
			// default only if it is among them, because a non-editable combo ignores a selection
			// that is not in its list.
			for (String ACCOUNT_TYPE_ : AccountType.ACCOUNT_TYPES) {
				if (LangSettings.getStore().containsListItem(getBankID(), ACCOUNT_TYPE_)) {
					bankAcctTypeCombox.addItem(ACCOUNT_TYPE_);
				}
			}

			bankAcctTypeCombox.setRenderer(new DefaultListCellRenderer() {
				private static final long serialVersionUID = -5016734779428188420L;

				public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
					JLabel renderer = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
					// Items are raw type codes, and the renderer shows their translated text
					// instead.
					renderer.setText(LangConfig.translateBlank(String.valueOf(value)));
					return renderer;
				}
			});
			bankAcctTypeCombox.setSelectedItem("AT01");
		}
		return bankAcctTypeCombox;
	}

	protected JComboBox getCertTypeCombox() {
		if (null == certTypeCombox) {
			certTypeCombox = new JComboBox();
			// Certificate types are Integer codes filtered per bank. The renderer turns them into
			// text, and getCertType reads them back as numbers.
			for (int CODE_ : TransactionCode.CODES) {
				if (LangSettings.getStore().containsCode(getBankID(), CODE_)) {
					certTypeCombox.addItem(CODE_);
				}
			}
			certTypeCombox.setRenderer(new DefaultListCellRenderer() {

				private static final long serialVersionUID = 8655626080450879982L;

				public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
					JLabel renderer = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
					if (value instanceof Integer) {
						Integer integer = (Integer) value;
						renderer.setText(LangConfig.getCodeMessage(integer.intValue()));
					}
					return renderer;
				}
			});
			// Code 101 is preselected when present; otherwise the first code added stays selected.
			certTypeCombox.setSelectedItem(101);
		}
		return certTypeCombox;
	}

	protected JComboBox getBankCodeCombox() {
		if (bankCodeNameCombox == null) {
			bankCodeNameCombox = new JComboBox();
			// Without metadata or a code map, the combo is left empty and has no renderer.
			// checkSelectedBank then passes, because a null selection is not an Integer, and
			// getBankCode returns null.
			if (null == getCommMetaData()) {
				return bankCodeNameCombox;
			}
			final Map bankCodeMap = getCommMetaData().getBankCodeMap();
			if (null == bankCodeMap) {
				return bankCodeNameCombox;
			}
			// With exactly one bank the placeholder is skipped, so that bank, as the first item,
			// is selected by default. With zero or several banks the placeholder comes first,
			// which forces a choice for flagged banks.
			if (null != bankCodeMap && bankCodeMap.size() != 1) {
				bankCodeNameCombox.addItem(BANK_SELECTED);
			}
			if (null != bankCodeMap) {
				for (Iterator iterator = bankCodeMap.keySet().iterator(); iterator.hasNext();) {
					String codeName = (String) iterator.next();
					bankCodeNameCombox.addItem(codeName);
				}
			}
			bankCodeNameCombox.setRenderer(new DefaultListCellRenderer() {
				private static final long serialVersionUID = 6100451380209750962L;

				public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
					JLabel renderer = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
					// The map's keys are the bank codes stored as items, and its values are the
					// names shown. The Integer placeholder shows the select-a-bank prompt.
					if (value instanceof Integer) {
						renderer.setText(BankClientLang.LANG1097);
					} else {
						String key = value.toString();
						renderer.setText((String) bankCodeMap.get(key));
					}
					return renderer;
				}
			});
		}
		return bankCodeNameCombox;
	}

	protected String getPassword() {
		// The password is not trimmed, unlike the certificate and account numbers. The account
		// name and opening-bank name are not trimmed either.
		return new String(getPassWordField().getPassword());
	}

	protected String getCertNo() {
		return getCertNoField().getText().trim();
	}

	protected String getBankAcctNo() {
		return getBankAcctNoField().getText().trim();
	}

	protected String getBankAcctName() {
		return getBankAcctNameField().getText();
	}

	public String getBankAcctType() {
		// Relies on a type being selected; with an empty combo the selected item is null.
		return getBankAcctTypeCombox().getSelectedItem().toString();
	}

	protected String getBankOpenName() {
		return getBankOpenNameField().getText();
	}

	protected int getCertType() {
		return ((Number) getCertTypeCombox().getSelectedItem()).intValue();
	}

	protected JPanel createButtonPanel() {
		JPanel bottomPanel = new JPanel(new BorderLayout());
		bottomPanel.add(createURLPanel(), BorderLayout.WEST);

		JPanel eastPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		eastPanel.add(getSignUpButton());
		eastPanel.add(getCancelButton());

		bottomPanel.add(eastPanel, BorderLayout.EAST);
		return bottomPanel;
	}

	protected Component createURLPanel() {
		JPanel jPanel = new JPanel();
		return jPanel;
	}

	protected boolean isCheck() {
		String dbPwd = getPassword();
		String dbCertNo = getCertNo();
		String dbAcctNo = getBankAcctNo();
		String dbAcctName = getBankAcctName();
		// Checks run in form order and stop at the first failure, showing one error dialog. The
		// opening-bank name is never required.
		if (!stringIsEmpty(dbPwd)) {// 请输入密码
			JOptionPane.showMessageDialog(this, BankClientLang.LANG1126, BankClientLang.LANG1064, JOptionPane.ERROR_MESSAGE);
			return false;
		}
		if (!stringIsEmpty(dbCertNo)) {// 请输入证件号码
			JOptionPane.showMessageDialog(this, BankClientLang.LANG1127, BankClientLang.LANG1064, JOptionPane.ERROR_MESSAGE);
			return false;
		}
		if (LangSettings.getStore().isFlagged(getBankID()) && !checkSelectedBank()) {// 请选择银行
			JOptionPane.showMessageDialog(this, BankClientLang.LANG1097, BankClientLang.LANG1064, JOptionPane.ERROR_MESSAGE);
			return false;
		}
		if (!stringIsEmpty(dbAcctNo)) {// 请输入帐号
			JOptionPane.showMessageDialog(this, BankClientLang.LANG1128, BankClientLang.LANG1064, JOptionPane.ERROR_MESSAGE);
			return false;
		}
		if (!stringIsEmpty(dbAcctName)) {// 请输入账户名
			JOptionPane.showMessageDialog(this, BankClientLang.LANG1129, BankClientLang.LANG1064, JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// Subclass rules run last, only once every standard field has passed.
		return checkChild();
	}

	/**
	 * Despite its name, this returns true only when s is non-null and non-empty, so callers negate
	 * it to detect a missing value.
	 */
	protected boolean stringIsEmpty(final String s) {
		if (("").equals(s) || null == s) {
			return false;
		}
		return true;
	}

	protected boolean checkSelectedBank() {
		if (getBankCodeCombox().getSelectedItem() instanceof Integer) {
			return false;
		}
		return true;
	}

	protected String getBankCode() {
		try {
			// With an empty combo the selection is null, and the resulting exception becomes a
			// null code. With the placeholder selected this returns "-1".
			return getBankCodeCombox().getSelectedItem().toString();
		} catch (Exception e) {
			return null;
		}
	}

	protected void doSignAction() {
		// Values are read before validation, but nothing is sent unless isCheck passes.
		int certType = getCertType();
		String certNo = getCertNo();
		String bankAcctNo = getBankAcctNo();
		String bankAcctName = getBankAcctName();
		String bankAcctType = getBankAcctType();
		String bankOpenName = getBankOpenName();
		// 银行编号
		String bankCode = getBankCode();
		if (!isCheck()) {
			return;
		}
		onResultAction(certType, certNo, bankAcctNo, bankAcctName, bankAcctType, bankOpenName, bankCode);
	}

	protected void onResultAction(int certType, String certNo, String bankAcctNo, String bankAcctName, String bankAcctType, String bankOpenName, String bankCode) {
		// The password is read from the field again rather than passed in. Extra fields come from
		// getOtherInfoMap, which is null unless a subclass supplies them.
		UserProfileResult profileResult = AppState2.bankService.bindBankAccount(getBankDoc().getBankInfoId(), getBankID(), getPassword(), certType, certNo, bankAcctNo, bankAcctName, bankAcctType, bankOpenName,
				bankCode, getOtherInfoMap());
		if (profileResult.isSucceed()) {
			getBankDoc().setProfile(profileResult);
			// On success the session profile is replaced first, so the communication panel opened
			// next sees the new binding. The window closes whatever state comes back.
			if (profileResult.getProfile().isStateDone()) {// 签约完成 成功
				JOptionPane.showMessageDialog(this, BankClientLang.LANG1008);
				BankClientCommPanel frame = new BankClientCommPanel(getBankDoc());
				frame.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
				BankDialogHelper.show(AppState2.parentComponent, frame, BC_DialogType.BankClientCommPanel, BankClientLang.LANG1006);
			} else if (profileResult.getProfile().isStateDoing()) {// 签约请求成功
				JOptionPane.showMessageDialog(AppState2.parentComponent, BankClientLang.LANG1057);
			}
			closeWindow();
		} else {
			// On failure the bank info is reloaded before the error is shown. If that reload also
			// fails, the window closes.
			refreshStream();
			JOptionPane.showMessageDialog(this, AppState2.bankService.getErrorMessage(profileResult.getErrCode(), profileResult.getErrMessage()), BankClientLang.LANG1009, JOptionPane.ERROR_MESSAGE);
		}
	}

	protected void refreshStream() {
		BankListResult bankListResult = AppState2.bankService.queryByKeyOrDefault(getBankID());
		if (bankListResult.isSucceed()) {
			getBankDoc().setBankInfo(bankListResult);
			// The stream ID field is updated to show the refreshed bank info id.
			getStreamIDField().setText(String.valueOf(getBankDoc().getBankInfoId()));
		} else {
			closeWindow();
		}
	}

	protected void setComponentEnable(boolean enable) {
		// The bank-code combo is built here if it does not exist yet, even for banks whose form
		// does not show it.
		getPassWordField().setEditable(enable);
		getCertTypeCombox().setEnabled(enable);
		getCertNoField().setEditable(enable);
		getBankAcctNoField().setEditable(enable);
		getBankAcctTypeCombox().setEnabled(enable);
		getBankOpenNameField().setEditable(enable);
		getBankAcctNameField().setEditable(enable);
		getBankCodeCombox().setEnabled(enable);
	}

	private void refreshBasicFieldValue() {
		// The real name falls back to empty text when no login is attached to the session.
		getCustNameField().setText(null != getBankDoc().getUserLogin() ? getBankDoc().getUserLogin().getRealName() : "");
		getStreamIDField().setText(String.valueOf(getBankDoc().getBankInfoId()));
		getAediField().setText(getBankDoc().getAccountAeid());
		getAccountField().setText(String.valueOf(getBankDoc().getAccountId()));
	}

	private void refreshComponentValue() {// 界面刷新
		UserBankProfile userBankProfile = getBankDoc().getProfileDetails();
		if (null != userBankProfile) {
			// The certificate data is filled whenever a profile exists, but the other fields wait
			// for a stream record. Without one the method returns early and leaves those fields at
			// their defaults.
			getCertTypeCombox().setSelectedItem(userBankProfile.getCertType());
			getCertNoField().setText(userBankProfile.getCertNo());

			UserBankProfileStream profileStream = getBankDoc().getProfileStream();
			if (null != profileStream) {
				// Stream states 1, 2 and 3 switch the button to the LANG1061 caption; any other
				// state keeps the sign caption.
				if (profileStream.getState() == 1 || profileStream.getState() == 2 || profileStream.getState() == 3) {
					getSignUpButton().setText(BankClientLang.LANG1061);
				} else {
					getSignUpButton().setText(BankClientLang.LANG1007);
				}
			} else {
				return;
			}
			getTypeField().setText(LangConfig.getAcctTypeText(profileStream.getType()));
			getStateField().setText(LangConfig.getStateText(profileStream));
			getIPAddressField().setText(profileStream.getIpAddress());
			getStreamTimeField().setText(null == profileStream.getStreamTime() ? "" : BC_TimeUtil.formatTime(profileStream.getStreamTime()));
			// Only an exact empty string is shown as "-"; any other message is shown as it is.
			getMessageField().setText(("").equals(profileStream.getMessage()) ? "-" : profileStream.getMessage());
			getOptSteamIDField().setText(String.valueOf(profileStream.getStreamID()));

			getBankAcctNoField().setText(null == userBankProfile.getBankAcctNo() ? "" : userBankProfile.getBankAcctNo());
			getBankAcctNameField().setText(null == userBankProfile.getBankAcctName() ? "" : userBankProfile.getBankAcctName());
			getBankOpenNameField().setText(null == userBankProfile.getBankOpenName() ? "" : userBankProfile.getBankOpenName());
			getBankAcctTypeCombox().setSelectedItem(null == userBankProfile.getBankAcctType() ? "" : userBankProfile.getBankAcctType());
			// A missing bank code reselects the Integer placeholder, which takes effect only when
			// the combo holds that placeholder.
			getBankCodeCombox().setSelectedItem(null == userBankProfile.getBankCodeName() ? Integer.valueOf(BANK_SELECTED) : userBankProfile.getBankCodeName());

			refreshChildComponentValue();
		}
	}

	protected UserBankProfile getUserBankProfile() {
		return getBankDoc().getProfileDetails();
	}

	private void refreshComponenEnable() {
		// Without a profile or a stream record, every input keeps the enabled state it was created
		// with.
		if (null != getBankDoc().getProfileDetails()) {
			UserBankProfileStream profileStream = getBankDoc().getProfileStream();
			if (null == profileStream) {
				return;
			}
			int state = profileStream.getState();
			// State 3 locks the form and the sign button; any other state enables them.
			setComponentEnabelByState(state == 3);
			// For stream type 2, only states -1 and 10 keep the form editable. For example, type 2
			// with state 1 first enables everything, then setSignupDisable locks it all; with
			// state 10 the form stays editable.
			if (profileStream.getType() == 2) {
				switch (state) {
				case -1:
				case 10:
					break;
				default:
					setSignupDisable();
				}
			}
		}
	}

	/**
	 * A true isDone disables the sign button, the standard inputs and the child inputs together;
	 * child hooks receive the editable flag, which is the negation.
	 */
	protected void setComponentEnabelByState(boolean isDone) {
		getSignUpButton().setEnabled(!isDone);
		setComponentEnable(!isDone);
		refreshChildCompoentEnable(!isDone);
	}

	/**
	 * Does the same as setComponentEnabelByState(true) and is used for type-2 streams in the
	 * blocking states.
	 */
	private void setSignupDisable() {
		setComponentEnable(false);
		getSignUpButton().setEnabled(false);
		refreshChildCompoentEnable(false);
	}

	/**
	 * True only for sign state STATE_DOING.
	 */
	protected boolean isSignDoing() {
		switch (getBankDoc().getState()) {
		case UserBankProfile.STATE_NONE:
			return false;
		case UserBankProfile.STATE_DOING:
			return true;
		default:
			return false;
		}
	}

	public void pack() {
		// Does nothing until the panel has been placed inside a window.
		Window window = SwingUtilities.getWindowAncestor(this);
		if (null != window) {
			window.pack();
		}
	}

	// 子项处理区域
	protected void refreshChildCompoentEnable(boolean isDone) {
	}

	/**
	 * Returns true by default. A subclass returns false to make isCheck fail and stop the sign
	 * request.
	 */
	protected boolean checkChild() {
		return true;
	}

	/**
	 * Passed to bindBankAccount as extra data; it is null by default.
	 */
	protected Map getOtherInfoMap() {
		return null;
	}

	/**
	 * Called at the end of refreshComponentValue, and only when both a profile and a stream record
	 * exist.
	 */
	protected void refreshChildComponentValue() {
	}

	/**
	 * If this returns true, createChildComponentPanel must return a component, because
	 * createCenterPanel adds whatever that method returns.
	 */
	protected boolean allowChild() {
		return false;
	}

	protected Component createChildComponentPanel() {
		return null;
	}
}
