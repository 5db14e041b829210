/*
 * A status-bar strip with a toggle button labelled with the currency short name of the default
 * account. When the account registry holds any accounts, an AccountStatusPanel2 is placed beside
 * the toggle. The constructor builds the components and then registers the instance in
 * JEDIContext.accountInfoBar and with UIRefreshManager. After that, freshUI and
 * onMoneyAccountChanged forward to the status panel so it reloads its figures. Of the market data
 * callbacks, only onMoneyAccountChanged acts. updateColor re-applies the button colors and the
 * gradient background colors from ClientColor.
 */
package allone.ex01.client.frame.toolbar;

import allone.NewsServer.dataStrcture.SimpleNewsNode;
import allone.ex01.client.JEDIContext;
import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientFont;
import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.ColorUpdatable;
import allone.ex01.client.frame.component.GradientButton;
import allone.ex01.client.frame.component.GradientPanel;
import allone.ex01.client.frame.component.GradientToggleButton;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.JEDIUIUtil;
import allone.ex01.client.util.RefreshableModel;
import allone.ex01.client.util.UIRefreshManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;

import unnamed.AccountRegistry;
import unnamed.MarketDataListener;
import unnamed.TradeConfigCache;

public class AccountInfoBar extends GradientPanel implements ColorUpdatable, RefreshableModel, MarketDataListener {
	AccountStatusPanel2 accountStatusPanel;
	/**
	 * Holds the buttons whose colors updateColor re-applies. Only the info toggle is added here,
	 * and any entry that is neither a GradientButton nor a GradientToggleButton is skipped.
	 */
	private List btnList = new ArrayList();

	public AccountInfoBar() {
		super();
		initComponent();

		// Registration happens only after initComponent. A refresh arriving through
		// UIRefreshManager therefore finds accountStatusPanel either already built or known to be
		// absent.
		JEDIContext.accountInfoBar = this;
		UIRefreshManager.addListener(this);
	}

	private void initComponent() {
		setLayout(new BorderLayout());
		JPanel panelLeft = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panelLeft.setOpaque(false);
		AccountStore accountStore = CommDataUtil.getDefaultAccountStore();
		// Assumes a default account store and its currency both exist; both are dereferenced
		// without null checks.
		BasicCurrency currency = TradeConfigCache.getInstance().getCurrency(accountStore.getBasicCurrency());

		GradientToggleButton infoToggle = new GradientToggleButton(currency.getShortName());
		infoToggle.setIcon(IconImageFactory.getImageIcon(ClientImage.Icon_AccountStateHide));
		infoToggle.setSelected(false);
		JEDIUIUtil.initJEDIToggleButtonColor(infoToggle);
		infoToggle.setFont(ClientFont.Font_AccountStatusButton);
		infoToggle.setLabelMargin(new Insets(0, 1, 0, 1));
		// The listener receives both the bar and the toggle, and it reacts to changes in the
		// toggle's state.
		infoToggle.addChangeListener(new AccountInfoToggleListener(this, infoToggle));
		panelLeft.add(infoToggle);
		btnList.add(infoToggle);

		JPanel panel = new JPanel(new BorderLayout(3, 3));
		panel.setOpaque(false);
		panel.add(panelLeft, BorderLayout.WEST);
		AccountStore[] accounts = AccountRegistry.getInstance().getAccounts();
		// accountStatusPanel stays null when there are no accounts, which is why freshUI and
		// onMoneyAccountChanged check it before use.
		if (accounts != null && accounts.length > 0) {
			accountStatusPanel = (new AccountStatusPanel2());
			accountStatusPanel.setOpaque(false);
			panel.add(accountStatusPanel);
		}
		add(panel, BorderLayout.WEST);

	}

	public void onMoneyAccountChanged(Long accountId) {
		if (accountStatusPanel != null) {
			accountStatusPanel.onMoneyAccountChanged(accountId);
		}
	}

	/**
	 * Instrument, quote, order, trade, news, message, volume, price warning and deposit events are
	 * ignored by this bar.
	 */
	public void onInstrumentAccountCfgChanged(long accountId, String instrument) {

	}

	public void onInstrumentChanged(String instrument) {

	}

	public void onInstrumentGroupCfgChanged(String instrumentGroup, String instrument) {

	}

	public void onInstrumentTypeChanged(String instrumentType) {

	}

	public void onNewQuote(QuoteData quote) {

	}

	public void onOrderChanged(Long orderId) {

	}

	public void onRolloverChanged(String instrumentID) {

	}

	public void onSimpleNews(SimpleNewsNode newsNode) {

	}

	public void onTradeChanged(Long tradeId) {

	}

	public void onTradeTypeChanged() {

	}

	public void freshUI() {
		if (accountStatusPanel != null) {
			accountStatusPanel.updateAccountStore();
		}
	}

	/**
	 * Toggle buttons get the toggle color scheme and plain gradient buttons get the button scheme.
	 * The gradient background then takes the status bar start, mid and end colors.
	 */
	public void updateColor() {
		for (int i = 0; i < btnList.size(); i++) {
			Object btn = btnList.get(i);
			if (btn instanceof GradientButton) {
				JEDIUIUtil.initJEDIButtonColor((GradientButton) btn);
			} else if (btn instanceof GradientToggleButton) {
				JEDIUIUtil.initJEDIToggleButtonColor((GradientToggleButton) btn);
			}
		}

		setStartColor(ClientColor.Color_StatusBar_Startbg);
		setMidColor(ClientColor.Color_StatusBar_Midbg);
		setEndColor(ClientColor.Color_StatusBar_Endbg);
	}

	public void onOrderTrade(Long orderId) {

	}

	public void onMessageReceive(MessageToAccount message) {

	}

	public void onNewAskVolumn(String entity, double newVolumn) {

	}

	public void onNewBidVolumn(String entity, double newVolumn) {

	}

	public void onPriceWarningReached(PriceWarning warning) {

	}

	public void onMktOrderHasSendToMarket(String entity, String orderchainuuid) {

	}

    
    public void onAccountFundDepositChanged(long accountID) {
    }
}
