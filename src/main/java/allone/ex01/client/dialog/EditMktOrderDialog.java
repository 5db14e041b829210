/*
 * Shows an open position in a two-tab dialog, one tab to edit it and one to close it, under a
 * label naming its instrument. showTradeDialog looks the trade up by id, then either reuses one
 * static instance (single mode, hidden on close) or builds a fresh dialog (new mode, disposed on
 * close). Each dialog built there registers with APIDataChangeListenerProxy, and quote and trade
 * callbacks are passed on to both panels. Every call to setOpenPosition tears down and rebuilds
 * the whole content through initComponent and resetStatus.
 */
package allone.ex01.client.dialog;

import allone.NewsServer.dataStrcture.SimpleNewsNode;
import allone.ex01.client.MainFrame;
import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.ClosePositionPanel;
import allone.ex01.client.frame.component.new2.EditPositionPanel;
import allone.ex01.client.proxy.APIDataChangeListenerProxy;
import allone.ex01.client.util.GlobeParamSet;
import allone.ex01.client.util.InstrumentIconUtil;

import com.jidesoft.swing.JideTabbedPane;

import java.awt.BorderLayout;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;

import unnamed.AccountRegistry;
import unnamed.MarketDataListener;

public class EditMktOrderDialog extends JDialog implements MarketDataListener {

	public static final int DialogCreateType_Single = 1; // 全局单例对话框
	public static final int DialogCreateType_New = 2; // 打开新的交易对话框 可以多个

	public static final int PreferPanel_EditOpenPos = 1; // 编辑持仓面板
	public static final int PreferPanel_CloseOpenPos = 2; // 平仓面板

	/**
	 * Static and shared by all instances; setDialogCreateType changes it, and initComponent reads
	 * it when picking the close operation.
	 */
	private static int dialogCreateType = DialogCreateType_Single; // 交易对话框创建类型
	/**
	 * Assigned in the constructor of every instance, so in new mode it refers to the most recently
	 * created dialog.
	 */
	private static EditMktOrderDialog tradeDialog; // 当dialogCreateType为1时，返回同一实例

	private JideTabbedPane tabbedPane; // 选项卡, 一张是编辑持仓, 一张是平仓
	private EditPositionPanel editMKTOrderPanel; // 修改持仓订单的面板
	private JLabel instrumentLabel; // 显示标的
	private ClosePositionPanel closePanel; // 平仓的面板

	private TTrade4CFD openPosition; // 当前的持仓记录
	private int preferPanel = PreferPanel_EditOpenPos; // 优先显示的面板

	/**
	 * 显示并设置交易对话框
	 * 
	 * @param tradeId
	 *            交易单ID
	 * @param preferPanelId
	 *            优先显示的面板，编辑持仓面板 or 平仓面板
	 */
	public static void showTradeDialog(long tradeId, int preferPanelId) {
		TTrade4CFD openPosition = AccountRegistry.getInstance().getTrade(
				new Long(tradeId));
		// A trade id not found in AccountRegistry gets an information message instead of a dialog.
		if (openPosition != null) {
			if (dialogCreateType == DialogCreateType_Single) {
				getSingleDialog(openPosition, preferPanelId).setVisible(true);
			} else if (dialogCreateType == DialogCreateType_New) {
				EditMktOrderDialog tradeDialog = new EditMktOrderDialog(
						MainFrame.getInstance(), openPosition, false,
						preferPanelId);
				// Registration happens here for new-mode dialogs, and in getSingleDialog only when
				// the single instance is first created, so the reused instance is registered once.
				APIDataChangeListenerProxy.getInstance().addListener(
						tradeDialog);
				tradeDialog.setVisible(true);
			}
		} else {
			JOptionPane.showMessageDialog(MainFrame.getInstance(),
					Lang.Error_OpenPositionNotExist,
					Lang.TradeName_EditOpenPosition, JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * 设置优先显示的面板
	 * 
	 * @param preferPanel
	 *            编辑持仓面板 or 平仓面板
	 */
	private void setPreferPanel(int preferPanel) {
		this.preferPanel = preferPanel;
	}

	/**
	 * 构造EditMktOrderDialog类，修改持仓对话框，平仓
	 * 
	 * @param openPosition
	 *            当前的持仓记录
	 * @param preferPanel
	 *            优先显示的面板
	 */
	private EditMktOrderDialog(Frame parent, TTrade4CFD openPosition,
							   boolean modle, int preferPanel) {
		super(parent, Lang.DialogTitle_EditMKTOrder, modle);
		// preferPanel has to be set before setOpenPosition, since the rebuild it triggers reads
		// preferPanel to pick the selected tab.
		this.preferPanel = preferPanel;
		this.addWindowListener(new EditMktOrderDialogWindowListener(this));
		this.setOpenPosition(openPosition);
		tradeDialog = this; // 这句很重要
		Dimension ownerSize = Toolkit.getDefaultToolkit().getScreenSize();
		// By now initComponent has set the size to 380x330, so on a 1920x1080 screen the dialog
		// lands at (770, 375), centered.
		Dimension dialogSize = this.getSize();
		int xLocation = (ownerSize.width - dialogSize.width) / 2;
		int yLocation = (ownerSize.height - dialogSize.height) / 2;
		this.setLocation(xLocation, yLocation);

	}

	/**
	 * 设置当前持仓记录，并重新初始化对话框
	 * 
	 * @param openPosition
	 *            修改之前的持仓记录
	 */
	private void setOpenPosition(TTrade4CFD openPosition) {
		this.openPosition = openPosition;
		initComponent();
	}

	/**
	 * 重新设置状态，以便能够重新初始化
	 */
	final void resetStatus() {

		// The close panel is destroyed before being dropped; nulling the fields makes the quote
		// and trade callbacks skip the panels until new ones exist.
		if (closePanel != null)
			closePanel.destroy();
		getContentPane().removeAll();
		tabbedPane = null;
		editMKTOrderPanel = null;
		closePanel = null;
	}

	/**
	 * 私有方法，修改持仓的时候，聚焦
	 * 
	 * @return
	 */
	private static EditMktOrderDialog getSingleDialog(TTrade4CFD openPosition,
													  int preferPanel) {
		// The first call creates and registers the instance; later calls reuse it with new
		// content.
		if (tradeDialog == null) {
			tradeDialog = new EditMktOrderDialog(MainFrame.getInstance(),
					openPosition, false, preferPanel);
			APIDataChangeListenerProxy.getInstance().addListener(tradeDialog);
		} else {
			// On reuse the preferred tab is stored before the position is swapped in, because
			// setOpenPosition rebuilds the tabs right away.
			tradeDialog.setPreferPanel(preferPanel);
			tradeDialog.setOpenPosition(openPosition);
		}

		return tradeDialog;
	}

	/**
	 * 初始化组建
	 */
	private void initComponent() {
		this.resetStatus();

		// 设置对话框背景
		this.getContentPane().setBackground(ClientColor.Color_TableScroll_bg); // TableBackGroundColor为表格背景颜色,目前对话框上没有表格,用来当背景比较合适

		// 设置关闭方法
		if (dialogCreateType == DialogCreateType_Single) {
			this.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		} else if (dialogCreateType == DialogCreateType_New) {
			this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		}

		tabbedPane = new JideTabbedPane(); // 生成选项卡（JTabbedPane）
		tabbedPane.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT); // 选项卡从右向左排列

		closePanel = new ClosePositionPanel(openPosition);
		editMKTOrderPanel = new EditPositionPanel(openPosition); // 生成修改持仓面板
		tabbedPane.addTab(Lang.TabbedTitle_EditorMKTOrderPanel,
				editMKTOrderPanel); // 添加
		tabbedPane.addTab(Lang.TabbedTitle_CloseMKTOrderPanel, closePanel);
		// An unrecognised preferPanel leaves the selection at the first tab added, the edit tab.
		switch (preferPanel) {
			case EditMktOrderDialog.PreferPanel_EditOpenPos:
				tabbedPane.setSelectedComponent(editMKTOrderPanel);
				break;
			case EditMktOrderDialog.PreferPanel_CloseOpenPos:
				tabbedPane.setSelectedComponent(closePanel);
				break;
			default:
				break;
		}

		instrumentLabel = new JLabel(
				GlobeParamSet.getInstrumentTag(openPosition.getInstrument()));
		this.getContentPane().add(instrumentLabel, BorderLayout.NORTH);
		this.getContentPane().add(tabbedPane); // 向此对话框内容窗格添加一个组件

		// 根据openPosition刷新UI
		refreshUI();

		// A fixed size is set directly, without pack.
		this.setSize(new Dimension(380, 330)); // 设置新size

	}

	/**
	 * 设置创建类型
	 * 
	 * @param dialogCreateType
	 */
	public static void setDialogCreateType(int dialogCreateType) {
		EditMktOrderDialog.dialogCreateType = dialogCreateType;
	}

	/**
	 * 实现接口MarketDataListener的内容
	 */
	@Override
	public void onInstrumentAccountCfgChanged(long accountId,
											  String instrument) {

	}

	@Override
	public void onInstrumentChanged(String instrument) {

	}

	@Override
	public void onInstrumentGroupCfgChanged(String groupName, String instrument) {

	}

	@Override
	public void onNewQuote(QuoteData data) {
		// Quotes arrive for every instrument; only those matching this position's instrument reach
		// the panels.
		if (data == null || this.openPosition == null) {
			return;
		}

		if (data.getInstrument().equals(this.openPosition.getInstrument())) {
			if (this.editMKTOrderPanel != null) {
				this.editMKTOrderPanel.recQuoteData(data);
			}
			if(closePanel!=null)
				closePanel.recQuoteData(data);
		}
	}

	@Override
	public void onOrderChanged(Long orderId) {

	}

	@Override
	public void onRolloverChanged(String instrument) {

	}

	@Override
	public void onSimpleNews(SimpleNewsNode node) {

	}

	@Override
	public void onTradeChanged(Long tradeId) {
		// 如果更新的是当前的编辑持仓单
		if (this.editMKTOrderPanel != null) {
			// Every trade id is forwarded, not just this position's; any filtering is up to the
			// panels.
			this.editMKTOrderPanel.openPositionChanged(tradeId);
		}

		if(this.closePanel!=null)
			this.closePanel.openPositionChanged(tradeId);

	}

	@Override
	public void onTradeTypeChanged() {

	}

	@Override
	public void onOrderTrade(Long orderId) {

	}

	/**
	 * 刷新UI，根据openPosition
	 */
	private void refreshUI() {
		// Only the icon depends on the position here; the label text was fixed when initComponent
		// built it.
		if (openPosition == null) {
			return;
		}
		instrumentLabel.setIcon(InstrumentIconUtil
				.getInstrumentIcon(openPosition.getInstrument()));
	}

	@Override
	public void onMessageReceive(MessageToAccount account) {

	}

	@Override
	public void onInstrumentTypeChanged(String instrumentType) {

	}

	@Override
	public void onMoneyAccountChanged(Long accountId) {

	}

	@Override
	public void onNewAskVolumn(String instrument, double askVolumn) {

	}

	@Override
	public void onNewBidVolumn(String instrument, double bidVolumn) {

	}

	@Override
	public void onPriceWarningReached(PriceWarning warning) {

	}

	/**
	 * 获取当前正在显示的编辑订单标的
	 * 
	 * @return 正在显示的编辑订单标名称
	 */
	public static String getDiaplayInstrument() {
		// isShowing is true only while the dialog is on screen, so a hidden single-mode dialog
		// yields null.
		if (tradeDialog != null && tradeDialog.isShowing())
			return tradeDialog.openPosition.getInstrument();
		else
			return null;
	}

	@Override
	public void onMktOrderHasSendToMarket(String instrumentId, String MktOrderNo) {
		this.closePanel.onMktOrderHasSendToMarket(instrumentId, MktOrderNo);

	}

	@Override
	public void onAccountFundDepositChanged(long accountId) {
		
	}

}
