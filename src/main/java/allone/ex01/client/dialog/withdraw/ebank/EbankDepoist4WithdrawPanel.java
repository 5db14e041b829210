/*
 * Swing panel for entering a bank deposit or withdrawal, with amount, password and remark fields,
 * a deposit/withdraw radio pair and OK/Cancel buttons. The constructor builds the components, lays
 * them out and registers the panel as a market-data listener; closeWindow removes that
 * registration before disposing the window. While withdrawal is selected, the radio handlers and
 * the money, quote, order and trade callbacks recompute the withdrawable maximum and show it
 * beside the amount. OK runs doSubmit on a worker thread while the inputs are locked.
 */
package allone.ex01.client.dialog.withdraw.ebank;

import allone.NewsServer.dataStrcture.SimpleNewsNode;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.NumberDocument;
import allone.ex01.client.proxy.APIDataChangeListenerProxy;
import allone.ex01.client.util.DecimalUtil;
import allone.ex01.client.util.WithdrawableMoneyCalculator;

import com.jidesoft.swing.JideBoxLayout;
import com.jidesoft.swing.StyledLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;

import unnamed.SwingLayouts;
import unnamed.MarketDataListener;

public class EbankDepoist4WithdrawPanel extends JPanel implements MarketDataListener
{
	private static final long serialVersionUID = 8622425076580756560L;

	private JLabel messageLabel;

	private JTextField moneyField;
	private JPasswordField pwdField;
	private JTextArea remarkText;

	private JRadioButton depoistButton;
	private JRadioButton withdrawButton;

	private JButton okButton;

	private StyledLabel maxMoneyLabel;//出金最大值

	public EbankDepoist4WithdrawPanel()
	{
		// Components must exist before layout, because the create*Panel methods add the fields
		// built here.
		initComponent();
		layoutComponent();
		// This registration is removed only in closeWindow.
		APIDataChangeListenerProxy.getInstance().addListener(this);
		setPreferredSize(new Dimension(350,230));
	}

	private void initComponent()
	{
		initRadioButton();
		messageLabel = new JLabel(getBaseMessageStr());
 		messageLabel.setFont(new Font("", Font.BOLD, 12));

		moneyField = new JTextField(12);
		moneyField.setDocument(new NumberDocument(NumberDocument.NUMBERTYPE_DOUBLE, 10));

		pwdField = new JPasswordField(35);

		remarkText = new JTextArea(3, 35);
		remarkText.setLineWrap(true);//设置换行

		maxMoneyLabel = new StyledLabel();
	}

	private void initRadioButton()
	{
		depoistButton = new JRadioButton(Lang.CommLabel_Deposit);//"存款");
		depoistButton.setOpaque(false);
		// Deposit starts selected, so the limit label begins empty and the refresh callbacks
		// return early until withdrawal is chosen.
		depoistButton.setSelected(true);
		depoistButton.addActionListener(new DepositSelectListener(this));

		withdrawButton = new JRadioButton(Lang.CommLabel_Withdraw);//"出金");
		withdrawButton.setOpaque(false);
		// Both radios call the same onActionPreformed, which decides by checking which one is
		// selected.
		withdrawButton.addActionListener(new WithdrawSelectListener(this));
	}

	final void onActionPreformed()
	{
		double maxWithdrawMoney = 0;
		if(withdrawButton.isSelected())//选中出金时，动态更新表示出金最大值的要素
		{
			try
			{
				maxWithdrawMoney = WithdrawableMoneyCalculator.getWithdrawableMoney();//获取计算后可出金的最大值
			}
			catch (Exception e)
			{
				// If the calculation throws, the trace is printed and the label still shows the
				// caption followed by 0 in system currency.
				e.printStackTrace();
			}
			maxMoneyLabel.setText(Lang.Commlabel_Bank_MaxWithDraw + DecimalUtil.formatMoenyToSysCurrency(maxWithdrawMoney));
		}
		else//选中存款时清空可出金最大金额
			maxMoneyLabel.setText("");
	}

	private double getMaxWithdrawMoney()
	{
		double maxWithdrawMoney = 0;
		try
		{
			maxWithdrawMoney = WithdrawableMoneyCalculator.getWithdrawableMoney();//获取计算后可出金的最大值
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return maxWithdrawMoney;
	}

	private String getBaseMessageStr()
	{
		return new StringBuffer().toString();
	}

	private void layoutComponent()
	{
		setLayout(new BorderLayout());

		add(messageLabel, BorderLayout.NORTH);
		// With no constraint, BorderLayout puts the workspace in the center, between the message
		// and the buttons.
		add(createWorkspace());
		add(createButtonPanel(), BorderLayout.SOUTH);
	}

	private JPanel createButtonPanel()
	{
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

		// OK is kept as a field so setComponentEnable can lock it; Cancel stays local and is never
		// locked, so the window can be closed during a submission.
		okButton = new JButton(Lang.CommLabel_OK);//"确认");
		okButton.addActionListener(new ConfirmSubmitListener(this));
		buttonPanel.add(okButton);

		JButton cancelButton = new JButton(Lang.CommLabel_Cancel);//"放弃");
		cancelButton.addActionListener(new CancelListener(this));
		buttonPanel.add(cancelButton);
		return buttonPanel;
	}

	/**
	 * Runs on SubmitThread after the inputs are locked; the inputs are re-enabled whether it
	 * returns or throws.
	 */
	final void doSubmit()
	{
		String pwd = getPassword();
		// Double.parseDouble throws NumberFormatException on empty or unparsable text, and
		// SubmitThread's finally still unlocks the inputs.
		double amount = getAmount();
		String comment = getComment();

		String errorMsg = null;
	}

	private String getComment()
	{
		return remarkText.getText();
	}

	private double getAmount()
	{
		return Double.parseDouble(moneyField.getText());
	}

	private String getPassword()
	{
		return new String(pwdField.getPassword());
	}

	final boolean isDepoist()
	{
		return depoistButton.isSelected();
	}

	final void closeWindow()
	{
		// Null while the panel is not in a window; then neither the listener removal nor the
		// dispose happens.
		Window window = SwingUtilities.getWindowAncestor(this);

		if(window != null)
		{
			// Unregistering before dispose stops further callbacks from updating a panel whose
			// window has closed.
			APIDataChangeListenerProxy.getInstance().removeListener(this);
			window.dispose();
		}
	}

	private JComponent createWorkspace()
	{
		JPanel panel = new JPanel();

		panel.setBorder(BorderFactory.createTitledBorder(""));//底部按钮和前注释分割线
		panel.setLayout(new JideBoxLayout(panel, BoxLayout.Y_AXIS, 3));
		// Every row passes the same label arguments so the rows line up; the radio row uses a
		// blank label.
		panel.add(SwingLayouts.createLabeledPanel(" ", createRadioPanel(), 50, SwingConstants.RIGHT));
		panel.add(SwingLayouts.createLabeledPanel(Lang.CommLabel_Amount, createMoneyPanel(), 50, SwingConstants.RIGHT));
		panel.add(SwingLayouts.createLabeledPanel(Lang.CommLabel_Password, createPWDPanel(), 50, SwingConstants.RIGHT));
		panel.add(SwingLayouts.createLabeledPanel(Lang.CommLabel_Remark, createDirectionPanel(), 50, SwingConstants.RIGHT));
		return panel;
	}

	private JPanel createDirectionPanel()
	{
		JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		// The scroll pane lets remarks longer than the three visible rows scroll.
		p.add(new JScrollPane(remarkText));
		return p;
	}

	private JPanel createPWDPanel()
	{
		JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		p.add(pwdField);
		return p;
	}

	private JPanel createMoneyPanel()
	{
		JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		p.add(moneyField);
		p.add(new JLabel(" "));
		p.add(maxMoneyLabel);
		return p;
	}

	private JPanel createRadioPanel()
	{
		JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT));
		p.setOpaque(false);
		p.add(depoistButton);
		p.add(withdrawButton);

		// The group makes the radios mutually exclusive, so isDepoist alone decides between
		// deposit and withdrawal.
		ButtonGroup bg = new ButtonGroup();
		bg.add(depoistButton);
		bg.add(withdrawButton);
		return p;
	}

	final void setComponentEnable(boolean enable)
	{
		// Text inputs are made read-only rather than disabled, so their content stays visible
		// while a submission runs.
		moneyField.setEditable(enable);
		pwdField.setEditable(enable);
		remarkText.setEditable(enable);
		depoistButton.setEnabled(enable);
		withdrawButton.setEnabled(enable);
		okButton.setEnabled(enable);
	}

	/*
	 * to update the max withdraw money
	 */

	public void onAccountFundDepositChanged(long accountId)
	{
	}

	/**
	 * Callbacks with empty bodies ignore their events; only the money-account, quote, order and
	 * trade callbacks refresh the limit.
	 */
	public void onInstrumentAccountCfgChanged(long accountId, String instID)
	{
	}

	public void onInstrumentChanged(String instID)
	{
	}

	public void onInstrumentGroupCfgChanged(String instGroupID, String type)
	{
	}

	public void onInstrumentTypeChanged(String type)
	{
	}

	public void onMessageReceive(MessageToAccount msg)
	{
	}

	public void onMktOrderHasSendToMarket(String customReqID, String mktReqID)
	{
	}

	public void onMoneyAccountChanged(Long accountId)
	{
		updateMaxMoney4WithdrawUI();
	}

	public void onNewAskVolumn(String instrumentCode, double newVol)
	{
	}

	public void onNewBidVolumn(String instrumentCode, double newVol)
	{
	}

	public void onNewQuote(QuoteData quote)
	{
		// Every incoming quote triggers a recalculation while withdrawal is selected.
		updateMaxMoney4WithdrawUI();
	}

	public void onOrderChanged(Long orderId)
	{
		updateMaxMoney4WithdrawUI();
	}

	public void onOrderTrade(Long orderId)
	{
		updateMaxMoney4WithdrawUI();
	}

	public void onPriceWarningReached(PriceWarning pricewarn)
	{
	}

	public void onRolloverChanged(String instrumentCode)
	{
	}

	public void onSimpleNews(SimpleNewsNode node)
	{
	}

	public void onTradeChanged(Long tradeId)
	{
		updateMaxMoney4WithdrawUI();
	}

	public void onTradeTypeChanged()
	{
	}

	/**
	 * Same calculation as onActionPreformed, but on deposit it returns without touching the label
	 * instead of clearing it.
	 */
	private void updateMaxMoney4WithdrawUI()
	{
		if(isDepoist())//出金时才更新
			return;

		double maxWithdrawMoney = 0;
		try
		{
			maxWithdrawMoney = WithdrawableMoneyCalculator.getWithdrawableMoney();
		}
		catch (Exception e)
		{
			// On failure the label falls back to showing 0 formatted in system currency.
			e.printStackTrace();
		}
		maxMoneyLabel.setText(Lang.Commlabel_Bank_MaxWithDraw + DecimalUtil.formatMoenyToSysCurrency(maxWithdrawMoney));
	}
}
