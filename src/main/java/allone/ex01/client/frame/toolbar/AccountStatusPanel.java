/*
 * Shows the default account's figures as key/value labels. These cover account id, balance, self
 * net asset, position margin, an equity-to-used-margin ratio, and a risk bar with level text. When
 * the client has fund rights, they also cover the summed fund deposits. Each KVLabel is registered
 * in labelTable by key, so updateAccountStatData can later replace values by key. The constructor
 * builds the labels and then calls updateAccountStore, which reloads the account from
 * AccountRegistry and overwrites the values set during construction. Balance, margin, ratio and
 * net asset show "--" until the account store reports that it has been fixed.
 */
package allone.ex01.client.frame.toolbar;

import allone.ex01.client.config.ClientFont;
import allone.ex01.client.config.DBClientConfig;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.KVLabel;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.DecimalUtil;
import allone.ex01.station.comm.ui.progressbar.risklevel.RiskLevelPainter;
import allone.ex01.station.comm.ui.progressbar.risklevel.ComponentProvider;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.HashMap;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jedi.v7.comm.datastruct.DB.AccountCapitalStatus;
import jedi.v7.comm.datastruct.DB.AccountFundDeposit;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.BasicCurrency;

import unnamed.AccountRegistry;
import unnamed.TradeConfigCache;
import unnamed.TradeDataCache;

public class AccountStatusPanel extends JPanel {
	private static final long serialVersionUID = -3923496211302019169L;
	private static final String LabelKey_Account = "account";
	private static final String LabelKey_Aeid = "aeid";
	private static final String LabelKey_Balance = "balance";
	private static final String LabelKey_Margin2 = "margin2";
	private static final String LabelKey_SelfNetAsset = "selfNetAsset";
	private static final String LabelKey_accountStat = "LabelKey_accountStat";
	/**
	 * Not a label key but the "--" text shown when a value cannot be computed or is not yet fixed.
	 */
	private static final String LabelKey_Value = "--";
	private static final String LabelKey_Fund = "fund";

	private ComponentProvider progressLabel;
	/**
	 * Maps label keys to KVLabel instances; createNewLabel fills it and updateKVLabelValue reads
	 * it.
	 */
	private HashMap labelTable = new HashMap();
	private JLabel riskLevelLabel;

	/**
	 * 账户信息面板
	 */
	public AccountStatusPanel() {
		initComponent();
		updateAccountStore();
	}

	/**
	 * 初始化帐户面板界面
	 */
	private void initComponent() {

		AccountRegistry registry = AccountRegistry.getInstance();
		long accountId = CommDataUtil.getDefaultAccount();
		// The default account must be registered, because accountStore and its currency are
		// dereferenced without null checks.
		AccountStore accountStore = registry.getAccount(accountId);
		String basicCurrency = accountStore.getBasicCurrency();
		BasicCurrency currency = TradeConfigCache.getInstance().getCurrency(basicCurrency);
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 1));
		panel.add(createNewLabel(LabelKey_Account, Lang.AccountLabel_Account, accountStore.getAccountID() + ""));
		panel.add(createNewLabel(LabelKey_Balance, Lang.AccountLabel_Balance,
				DecimalUtil.formatMoney(accountStore.getC_balance(), basicCurrency) + currency.getShortName()));
		// 净资产
		panel.add(createNewLabel(LabelKey_SelfNetAsset, Lang.CommLabel_SelfNetAsset, DecimalUtil.formatMoney(1.234, basicCurrency)));

		// 持仓保证金
		panel.add(createNewLabel(LabelKey_Margin2, Lang.TableHeader_Margin2, DecimalUtil.formatMoney(accountStore.getC_margin2(), basicCurrency)));

		// 帐户状态显示
		KVLabel accStatLabel;
		// When the magnitude of open margin used is below 1E-4, the division would be by nearly
		// zero, so "--" is shown instead. For example, equity 5000 over margin used 2000 gives a
		// ratio of 2.5 before formatting.
		if (Math.abs(accountStore.getC_openMarginUsed()) < 1E-4) {//开仓使用保证金为0
			accStatLabel = createNewLabel(LabelKey_accountStat, Lang.TableHeader_PriceReach, LabelKey_Value);
		} else {
			double accState = accountStore.getC_equity() / accountStore.getC_openMarginUsed();
			accStatLabel = createNewLabel(LabelKey_accountStat, Lang.TableHeader_PriceReach, DecimalUtil.formatAccountState(accState));
		}
		panel.add(accStatLabel);

		// 风险状态显示
		panel.add(createRiskStatusPanel());

		// 基金额显示
		if (DBClientConfig.hasFundRight()) {
			// The fund total is formatted in the system batch currency rather than the account's
			// basic currency. The label and its strut exist only with fund rights.
			panel.add(createNewLabel(LabelKey_Fund, Lang.Fund, DecimalUtil.formatMoney(calcFund(),TradeConfigCache.getInstance().getSystemConfig().getBatchCurrency())));
			panel.add(Box.createHorizontalStrut(5));
		}

		this.setLayout(new BorderLayout());
		add(panel);


	}

	private JPanel createRiskStatusPanel() {

		JPanel riskPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 3, 0));
		riskPanel.setOpaque(false);
		JLabel label = new JLabel(Lang.CommLabel_MarginStatus);
		label.setFont(ClientFont.Font_AccountStatLabel_Key);
		riskPanel.add(label);

		progressLabel = RiskLevelPainter.create();
		progressLabel.getComponent().setPreferredSize(new Dimension(90, 15));

		riskPanel.add(progressLabel.getComponent());

		riskLevelLabel = new JLabel();
		riskLevelLabel.setFont(ClientFont.Font_AccountStatLabel_Key);
		riskPanel.add(riskLevelLabel);

		AccountRegistry registry = AccountRegistry.getInstance();
		long accountId = CommDataUtil.getDefaultAccount();
		AccountStore accountStore = registry.getAccount(accountId);
		// resetProgressLabel uses riskLevelLabel and progressLabel, so it is called only after
		// both have been created above.
		resetProgressLabel(accountStore);
		return riskPanel;
	}

	/**
	 * Sums the amounts of all fund deposits of the default account. For example, deposits of 100
	 * and 250.5 give 350.5, and an empty array gives 0. The returned array is iterated without a
	 * null check.
	 */
	private static double calcFund() {
		long accid = CommDataUtil.getDefaultAccount();
		AccountFundDeposit[] deposits = TradeDataCache.getAccountFundDeposits(accid);
		double amt = 0.0d;
		for (AccountFundDeposit deps : deposits) {
			amt += deps.getAmount();
		}
		return amt;
	}

	/**
	 * 风险状态
	 * 
	 * @param accountStore
	 */
	private void resetProgressLabel(AccountStore accountStore) {

		// All ratios stay 0 and the text stays empty when the account or its capital status is
		// missing, which clears the bar. Otherwise green is fixed at 1, and yellow and red come
		// from the capital status.
		double redRatio = 0;
		double yellowRatio = 0;
		double greenRatio = 0;
		String tooltip = "";
		if (accountStore != null) {
			AccountCapitalStatus accountCapitalStatus = accountStore.getC_accountCapitalStatus();
			if (accountCapitalStatus != null) {
				redRatio = accountCapitalStatus.getVar_risk_L_2();
				yellowRatio = accountCapitalStatus.getVar_risk_O_2();
				greenRatio = 1;
				tooltip = getRiskTooltip(accountCapitalStatus.getVar_risk2_Level());
			}
		}

		riskLevelLabel.setText(tooltip);
		progressLabel.getComponent().setToolTipText(tooltip);// 设置提示信息
		progressLabel.setGreenRatio(greenRatio);
		progressLabel.setYellowRatio(yellowRatio);
		progressLabel.setRedRatio(redRatio);

	}

	/**
	 * 不同的风险度显示不同的文字提示
	 * 
	 * @param riskLevel
	 */
	private String getRiskTooltip(int riskLevel) {
		// Levels 0 to 3 map to the safe, low, mid and high labels; any other level gives an empty
		// tooltip.
		switch (riskLevel) {
		case 0:
			return Lang.RiskLevelLabel_Safe;
		case 1:
			return Lang.RiskLevelLabel_Low;
		case 2:
			return Lang.RiskLevelLabel_Mid;
		case 3:
			return Lang.RiskLevelLabel_High;
		}
		return "";
	}

	/**
	 * 创建KVLabel
	 * 
	 * @param key
	 * @param text
	 * @param item
	 */
	private KVLabel createNewLabel(String key, String text, Object item) {
		KVLabel tmp = new KVLabel(key, text, item);// Key,Text,Value
		tmp.setKeyFont(ClientFont.Font_AccountStatLabel_Key);
		tmp.setValueFont(ClientFont.Font_AccountStatLabel_Value);
		// A second label with the same key replaces the earlier one in labelTable, so only the
		// latest label receives updates.
		labelTable.put(key, tmp);
		return tmp;
	}

	/**
	 * Keys with no created label are ignored. These include LabelKey_Aeid, and LabelKey_Fund when
	 * the client lacks fund rights.
	 */
	private void updateKVLabelValue(String key, Object value) {
		KVLabel tmp = (KVLabel) labelTable.get(key);
		if (tmp != null) {
			tmp.updateValue(value);
		}
	}

	public void updateAccountStatData() {
		AccountRegistry registry = AccountRegistry.getInstance();
		long accountId = CommDataUtil.getDefaultAccount();
		AccountStore accountStore = registry.getAccount(accountId);
		String basicCurrency = accountStore.getBasicCurrency();

		updateKVLabelValue(LabelKey_Account, accountStore.getAccountID() + "");
		updateKVLabelValue(LabelKey_Aeid, accountStore.getAeid());
		// Unlike the initial label text, the refreshed balance carries no currency short name.
		updateKVLabelValue(LabelKey_Balance, accountStore.is_hasBeenFixed() ? DecimalUtil.formatMoney(accountStore.getC_balance(), basicCurrency) : "--");

		String accState = "";
		if (accountStore.is_hasBeenFixed() && !(Math.abs(accountStore.getC_openMarginUsed()) < 1E-4)) {

			accState = DecimalUtil.formatAccountState(accountStore.getC_equity() / accountStore.getC_openMarginUsed());
		} else {
			accState = LabelKey_Value;
		}
		updateKVLabelValue(LabelKey_accountStat, accState);
		updateKVLabelValue(LabelKey_Margin2, accountStore.is_hasBeenFixed() ? DecimalUtil.formatMoney(accountStore.getC_margin2(), basicCurrency) : "--");
		//净资产
		double selfNetAsset =accountStore.getC_equity()-accountStore.getC_margin2();
		updateKVLabelValue(LabelKey_SelfNetAsset, accountStore.is_hasBeenFixed() ? DecimalUtil.formatMoney(selfNetAsset, basicCurrency) : "--");
		// The fund value is refreshed whether or not the store is fixed, and calcFund runs even
		// when no fund label exists.
		updateKVLabelValue(LabelKey_Fund, DecimalUtil.formatMoney(calcFund(),TradeConfigCache.getInstance().getSystemConfig().getBatchCurrency()));
		resetProgressLabel(accountStore);

	}

	/**
	 * updateAccountStore and onMoneyAccountChanged both just run updateAccountStatData. The
	 * account id argument is ignored, and the default account is always reloaded.
	 */
	public void updateAccountStore() {
		updateAccountStatData();
	}

	public void onMoneyAccountChanged(Long accountId) {
		updateAccountStore();
	}
}
