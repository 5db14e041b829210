/*
 * Builds a left-aligned status strip for the default account; the column list configured under
 * "accountBar2" decides which key/value labels and whether a risk bar appear, and in what order.
 * Labels are kept in labelTable by key. updateAccountStore reloads an AccountSummary and pushes
 * each value into its label or into the risk bar. The panel registers as a market-data listener
 * only after it is built, and money-account, order, trade and quote callbacks all trigger that
 * refresh. checkTimeFun disables the refresh button and schedules a ResetLabelTask on a daemon
 * timer.
 */
package allone.ex01.client.frame.toolbar;

import allone.NewsServer.dataStrcture.SimpleNewsNode;
import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientFont;
import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.DBClientConfig;
import allone.ex01.client.config.Lang;
import allone.ex01.client.config.model.TableColumnConfig;
import allone.ex01.client.frame.component.KVLabel;
import allone.ex01.client.frame.util.AccountSummary;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.proxy.APIDataChangeListenerProxy;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.station.comm.ui.progressbar.risklevel.ComponentProvider;
import allone.ex01.station.comm.ui.progressbar.risklevel.RiskLevelPainter;

import com.jidesoft.swing.JideToggleButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;

import unnamed.AccountRegistry;
import unnamed.ClientConfig;
import unnamed.MarketDataListener;

public class AccountStatusPanel2 extends JPanel implements MarketDataListener {
	private static final long serialVersionUID = 1111351026006596138L;
	/**
	 * Created only when keyList contains "riskBar"; updateAccountStore touches it only for that
	 * same key, so the two stay paired.
	 */
	private ComponentProvider progressLabel;
	/**
	 * Maps each column key to its KVLabel. A key listed twice keeps only the later label, so only
	 * that one receives updates.
	 */
	private HashMap labelTable=new HashMap();
	/**
	 * Column keys from TableColumnConfig. Null or empty leaves the panel with no children and
	 * turns updateAccountStore into a no-op.
	 */
	private ArrayList keyList=null;
	private JLabel riskLevelLabel;
	JideToggleButton refBtn;
	JLabel successLabel;
	private transient Timer resetTimer;
	/**
	 * initComponent must run first so the labels exist for the initial fill. Registering as a
	 * listener last means callbacks only arrive once the labels are in place.
	 */
	public AccountStatusPanel2() {
		initComponent();
		updateAccountStore();
		APIDataChangeListenerProxy.getInstance().addListener(this);	
	}
	private void initComponent() {
		setOpaque(false);
		keyList=TableColumnConfig.getInstance().getColumnList("accountBar2");
		if(keyList==null || keyList.isEmpty()){
			return;
		}

		// Used here only for initial label texts and values; each refresh builds a fresh summary.
		AccountSummary summary=AccountSummary.forAccount(AccountRegistry.getInstance().getAccount(
				CommDataUtil.getDefaultAccount()).getAccountID());
		JPanel panelAccountState = new JPanel();
		panelAccountState.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));	
		
		panelAccountState.setBackground(ClientColor.Color_AccountStateBgColor);
		
		for(int i=0;i<keyList.size();i++) {
			String key=(String) keyList.get(i);
			// The key match ignores case, so "RiskBar" also selects the risk panel.
			if(key.equalsIgnoreCase("riskBar")) {
				panelAccountState.add(createRiskStatusPanel());
				panelAccountState.add(Box.createHorizontalStrut(30));
				
			}else{
				if(key.equalsIgnoreCase("fund")) {
					// Without the fund right no label is created for "fund". updateKVLabelValue
					// later skips that key because the table lookup returns null.
					if(DBClientConfig.hasFundRight()) {
						panelAccountState.add(createNewLabel(key,summary.getLabel(key),summary.getValue(key)));
						panelAccountState.add(Box.createHorizontalStrut(5));
					}
				}else{
					panelAccountState.add(createNewLabel(key,summary.getLabel(key),summary.getValue(key)));
					panelAccountState.add(Box.createHorizontalStrut(30));
				}
			}
		}
		
		 // The refresh button and success label are created whenever keyList is non-empty, even
		 // when not shown, so checkTimeFun can still disable refBtn.
		 successLabel = new JLabel();
		 refBtn = new JideToggleButton();
		refBtn.setIcon(IconImageFactory.getImageIcon(ClientImage.Icon_Refresh));
		refBtn.setOpaque(false);
		refBtn.addActionListener(new RefreshActionListener(this));	
		if(ClientConfig.getInstance().isVisible()){
			JPanel p=new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
			p.add(refBtn);
			p.add(successLabel);
			panelAccountState.add(p);	
		}

		
		// WEST of a BorderLayout keeps the strip at its preferred width instead of stretching it.
		setLayout(new BorderLayout());
		add(panelAccountState,BorderLayout.WEST);
	}
	/**
	 * Disables refresh and schedules ResetLabelTask after the given seconds, e.g. times=3 gives
	 * 3000 ms. All calls share one daemon java.util.Timer thread, so the task runs off the Swing event
	 * thread. Requires refBtn, which exists only when keyList was non-empty. Values above 2147483
	 * overflow the int millisecond product.
	 */
	final void checkTimeFun(int times){
		 int seconds =times * 1000;
		 refBtn.setEnabled(false); 
		 
		 if(resetTimer==null){
			 resetTimer = new Timer(true);
		 }
		 resetTimer.schedule(new ResetLabelTask(this),seconds); 
		 
	}
	
	
	
	/**
	 * A red caption, a 90x15 gray bar from RiskLevelPainter and a green text label;
	 * updateAccountStore fills the bar and the label later.
	 */
	private JPanel createRiskStatusPanel(){
		JPanel panel=new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
		panel.setOpaque(false);
		JLabel marginStatusLabel = new JLabel(Lang.CommLabel_MarginStatus);
		marginStatusLabel.setForeground(Color.RED);	
		marginStatusLabel.setFont(ClientFont.Font_AccountStatLabel_Key);
		
		panel.add(marginStatusLabel);
		progressLabel=RiskLevelPainter.create();
		progressLabel.setBarColor(Color.gray);
		progressLabel.getComponent().setPreferredSize(new Dimension(90, 15));
		
		panel.add(progressLabel.getComponent());
		riskLevelLabel = new JLabel();
		riskLevelLabel.setFont(ClientFont.Font_AccountStatLabel_Key);
		riskLevelLabel.setForeground(Color.green);	
		panel.add(riskLevelLabel);
		return panel;
	}
	/**
	 * Registers the label in labelTable so later refreshes can find it by key.
	 */
	private KVLabel createNewLabel(String key,String text,Object value){
		KVLabel label=new KVLabel(key,text,value);
		label.setKeyFont(ClientFont.Font_AccountStatLabel_Key);
		label.setValueFont(ClientFont.Font_AccountStatLabel_Value);
		label.updateColor(ClientColor.Color_ForColor);
		labelTable.put(key,label);
		return label;
	}
	private void updateKVLabelValue(String key,Object object){
		KVLabel label=(KVLabel) labelTable.get(key);
		if(label!=null){
			label.updateValue(object);
		}		
	}
	/**
	 * Rebuilds the summary for the default account on each call and walks keyList in order.
	 * "riskBar" repaints progressLabel and sets riskLevelLabel's text; every other key pushes
	 * summary.getValue(key) into its label.
	 */
	public void updateAccountStore( ) {
		if(keyList==null || keyList.isEmpty()){
			return;
		}
			
		AccountSummary summary=AccountSummary.forAccount(AccountRegistry.getInstance().getAccount(
				CommDataUtil.getDefaultAccount()).getAccountID());
		for(int i=0;i<keyList.size();i++) {
			String key=(String) keyList.get(i);
			if(key.equalsIgnoreCase("riskBar")) {
				summary.updateRiskBar(progressLabel);
				riskLevelLabel.setText(summary.getRiskLevelLabel());
			}else{
				updateKVLabelValue(key,summary.getValue(key));
			}	
		}					
	}
	@Override
	public void onInstrumentChanged(String instrument_id) {
		
	}	
	@Override
	public void onInstrumentAccountCfgChanged(long instrument_id, String account_id) {
		
	}
	@Override
	public void onInstrumentGroupCfgChanged(String group_id, String account_id) {
		
	}
	@Override
	public void onMessageReceive(MessageToAccount msg) {
		
	}
	/**
	 * Money-account, order, trade and quote events all lead to the same full refresh; the other
	 * callbacks ignore their events.
	 */
	@Override
	public void onMoneyAccountChanged(Long id) {

		updateAccountStore() ;

	}

	@Override
	public void onAccountFundDepositChanged(long accountID) {
		
	}

	@Override
	public void onOrderChanged(Long orderID) {
		updateAccountStore();
		
	}

	@Override
	public void onOrderTrade(Long tradeID) {
		updateAccountStore();
		
	}
	@Override
	public void onTradeChanged(Long tradeID) {
		updateAccountStore();
	}
	@Override
	public void onRolloverChanged(String exchangeID) {
	
		
	}
	@Override
	public void onTradeTypeChanged() {
		
		
	}
	@Override
	public void onInstrumentTypeChanged(String type) {
	
		
	}
	@Override
	public void onMktOrderHasSendToMarket(String orderID, String instruments) {
		
	}
	@Override
	public void onSimpleNews(SimpleNewsNode newNode) {
		
		
	}
	@Override
	public void onPriceWarningReached(PriceWarning warning) {
		
		
	}
	@Override
	public void onNewQuote(QuoteData quote) {
		updateAccountStore();
		
	}
	@Override
	public void onNewBidVolumn(String bidList, double bidvolume) {
		
		
	}
	@Override
	public void onNewAskVolumn(String bidList, double bidvolume) {
		
		
	}

}
