/*
 * Base for dockable content panels: subclasses supply a top control panel, a content component, a
 * config file and a config handler. The panel registers itself with the shared market-data proxy
 * and applies stored settings. The DockPanel constructor runs preInit, the two factories, listener
 * registration and initContent in that order, and stores the dock panel last, so getDockPanel
 * returns null during all of those steps. refreshAll rebuilds the child list from getChildren and
 * calls freshUI on each child. The market-data callbacks are empty hooks that subclasses may
 * override.
 */
package allone.ex01.client.panel;

import allone.NewsServer.dataStrcture.SimpleNewsNode;
import allone.ex01.client.config.ColorUpdatable;
import allone.ex01.client.config.ContentPanelCfgHandler;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.proxy.APIDataChangeListenerProxy;
import allone.ex01.client.util.RefreshableModel;

import java.io.File;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTable;

import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;

import unnamed.MarketDataListener;

public abstract class AbstractContentPanel implements ColorUpdatable,MarketDataListener{

	private TopControlPanel topControlPanel ;
	private JComponent contentComponent ;
	private DockPanel dockPanel;
	/**
	 * collectChildren swaps in a new vector instead of filling this one, so a block that locks on
	 * children locks whichever vector is current at that moment.
	 */
	private Vector children = new Vector();//子面板集合,刷新子面板时重新获取
	
	/**
	 * Does none of the setup: no factories, no proxy registration, no initContent, and dockPanel
	 * stays null. The lazy getters create the parts on first use.
	 */
	public AbstractContentPanel() {
	}
	
	//收集需要刷新的子面板（排除null及自身）
	protected final void collectChildren() {
		
		Vector succ = new Vector();
 
		// Example: getChildren returning [a, null, this, b, a] leaves children as [a, b, a].
		// Duplicates are kept, so a repeated child is refreshed twice.
		RefreshableModel[] temp = getChildren();
		
		if (temp != null) {
			for (int i = 0; i < temp.length; i++) {
					if (temp[i] != null && temp[i] != this) {
						succ.add(temp[i]);
					}
			}
		}
		
		this.children = succ;
	}

	/**
	 * 遍历所有子面板，逐一刷新面板状态
	 */
	public final void refreshAll() {
		// The list is rebuilt on every call, so a clearChildren done before this has no lasting
		// effect.
		collectChildren();		
		
		RefreshableModel[] rm = null;
		synchronized (children) {		
			// The snapshot is taken under the lock and the loop runs outside it. A child that
			// throws is logged and the remaining children are still refreshed.
			rm = (RefreshableModel[]) children.toArray(new RefreshableModel[0]);
		}
		for (int i = 0; i < rm.length; i++) {
			try {
				rm[i].freshUI();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	protected abstract void preInit() ;
	
	public AbstractContentPanel(DockPanel dockPanel){
		// Runs from the superclass constructor, before the subclass's own field initializers. A
		// field that preInit sets and that also has an initializer is overwritten afterwards.
		preInit();
	    // The component is assigned directly here, so the lazy branch of getContentComponent does
	    // not run for panels built with this constructor. That branch is what attaches the
	    // ancestor listener.
	    this.contentComponent = createContentComponent();
		this.topControlPanel = createTopControlPanel();
		
		// addListener replays current quotes into onNewQuote synchronously. A subclass's
		// onNewQuote can therefore run before initContent and before dockPanel is set.
		APIDataChangeListenerProxy.getInstance().addListener(this);
		
    	initContent();
    	this.dockPanel = dockPanel;
	}

	public DockPanel getDockPanel(){
		return this.dockPanel;
	}
	protected abstract TopControlPanel createTopControlPanel();
	
	protected abstract JComponent createContentComponent();
	
	public abstract JTable[] getTables();
	
	public final TopControlPanel getTopControlPanel() {
		// If the factory returns null, it is called again on every later call.
		if (topControlPanel == null) topControlPanel = createTopControlPanel();
		return topControlPanel;
	}

	public final JComponent getContentComponent() {
		if (contentComponent == null) {
			// The ancestor listener is attached only when the component is created here and is not
			// null.
			contentComponent = createContentComponent();
			if (contentComponent != null)
            contentComponent.addAncestorListener(new AncestorRequireQuotesListener(this));

		}
		return contentComponent;
	}

	/**
	 * 需要随本面板一起刷新的子面板,默认没有
	 */
	public RefreshableModel[] getChildren() {
		// With null, collectChildren produces an empty list and refreshAll refreshes nothing.
		return null;
	}

	public abstract String getTitle() ;//面板标题

	public abstract String getShortTitle() ;//面板短标题
	
	protected abstract File getConfigFile(boolean createIfNonExistent);
	
	public void onPanelShown() {
	}

	public void saveSettings() {
		// Passes true so the subclass may create the file before saving. A null handler skips
		// saving, and save errors are printed instead of thrown.
		ContentPanelCfgHandler loadCfgHandler = loadCfgHandler(true);
		if (loadCfgHandler != null) {
			try {
				loadCfgHandler.saveUserSettingInfo();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void clearChildren() {
		synchronized (children) {
			// Clears only the current vector, and the next refreshAll or updateChildren rebuilds
			// it from getChildren.
			children.clear();
		}
	}

	public void updateChildren() {
		collectChildren();
	}

	public Icon getIcon() {
		return null;
	}


	public void updateColor() {//更新顶部控制面板的颜色
		// Goes through the lazy getter, so this call may create the top control panel.
		TopControlPanel tcp = getTopControlPanel();
		if (tcp != null) {
			tcp.updateColor();
		}
	}

	public ContentPanelCfgHandler loadCfgHandler(boolean createIfNonExistent) {
		File fCfg = this.getConfigFile(createIfNonExistent);
		// The file, possibly null, is passed straight to the subclass. A null handler means there
		// is no configuration to apply or save.
		return this.createCfgHandler(fCfg);
	}

	public void initContent() {
		// Passes false, so loading never asks for the config file to be created.
		ContentPanelCfgHandler cfgHandler = loadCfgHandler(false);
		if (cfgHandler != null) {
			cfgHandler.initContentPanel();
		}
	}
	
	protected abstract ContentPanelCfgHandler createCfgHandler(File fCfg) ;
	
	/**
	 * 实现行情信息变化监听器,子类按需覆写
	 */
	public void onInstrumentAccountCfgChanged(long instruentId, String symbol) {
		
	}

	public void onInstrumentChanged(String symbol) {
		
	}

	public void onInstrumentGroupCfgChanged(String grpName, String przTemplate) {
		
	}

	public void onInstrumentTypeChanged(String strType) {
		
	}

	public void onMessageReceive(MessageToAccount msg) {
		
	}

	public void onMoneyAccountChanged(Long accountId) {
		
	}

	public void onNewAskVolumn(String symbol, double askVol) {
		
	}

	public void onNewBidVolumn(String symbol, double bidVol) {
		
	}

	public void onNewQuote(QuoteData qd) {
		
	}

	public void onOrderChanged(Long orderId) {
		
	}

	public void onOrderTrade(Long orderId) {
		
	}

	public void onPriceWarningReached(PriceWarning pw) {
		
	}

	public void onRolloverChanged(String curGMTDate) {
		
	}

	public void onSimpleNews(SimpleNewsNode sn) {
		
	}

	public void onTradeChanged(Long tradeId) {
		
	}

	public void onTradeTypeChanged() {
		
	}

	public void onMktOrderHasSendToMarket(String orderType,
			String instrumentSymbol) {
		
	}
	
	public void onAccountFundDepositChanged(long accountId){}

}
