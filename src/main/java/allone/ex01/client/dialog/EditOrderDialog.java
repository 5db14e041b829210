/*
 * Shows a pending order in a dialog with a single edit tab under a label naming its instrument.
 * showTradeDialog looks the order up by id, then reuses one static instance (single mode, hidden
 * on close) or builds a new dialog (new mode, disposed on close). Each dialog registers itself
 * with APIDataChangeListenerProxy in its constructor, and quote and order callbacks are passed on
 * to the edit panel. Setting the order rebuilds the content through initComponent and resetStatus.
 */
package allone.ex01.client.dialog;

import allone.NewsServer.dataStrcture.SimpleNewsNode;
import allone.ex01.client.MainFrame;
import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.EditOrderPanel;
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
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.quote.common.QuoteData;

import unnamed.AccountRegistry;
import unnamed.MarketDataListener;

public class EditOrderDialog extends JDialog implements MarketDataListener {

	public static final int DialogCreateType_Single = 1; // 全局单例对话框
	public static final int DialogCreateType_New = 2; // 打开新的交易对话框 可以多个

	private static int dialogCreateType = DialogCreateType_Single; // 交易对话框创建类型
	/**
	 * Set in every constructor, so in new mode it refers to the latest dialog, which
	 * getDiaplayInstrument reports.
	 */
	private static EditOrderDialog tradeDialog; // 当dialogCreateType为1时，返回同一实例

	private JideTabbedPane tabbedPane; // 选项卡
	private EditOrderPanel editOrderPanel; // 修改挂单的面板
	private JLabel instrumentLabel; // 显示标的

	private TOrders4CFD order; // 当前的挂单记录
	

	/**
	 * 显示并设置修改挂单对话框
	 * 
	 * @param orderId
	 *            挂单ID
	 */
	public static void showTradeDialog(long orderId) {
		TOrders4CFD order =AccountRegistry.getInstance().getOrder(Long.valueOf(orderId));
		if (order!= null) {
			if (dialogCreateType == DialogCreateType_Single) {
				// getSingleDialog already builds the content through the constructor or setOrder,
				// and initComponent then builds it again before the dialog is shown.
				EditOrderDialog singleDialog=getSingleDialog(order);
				singleDialog.initComponent();
				singleDialog.setVisible(true);
			} else if (dialogCreateType == DialogCreateType_New) {
				EditOrderDialog tradeDialog = new EditOrderDialog(
						MainFrame.getInstance(), order, false);
				
				tradeDialog.setVisible(true);
			}
		} else {
			// An order id missing from AccountRegistry gets an information message instead.
			JOptionPane.showMessageDialog(MainFrame.getInstance(),
					Lang.Error_OrderNotExist, Lang.TradeName_EditOrder,
					JOptionPane.INFORMATION_MESSAGE);
		}
	}

	

	/**
	 * 构造EditOrderDialog类，修改挂单对话框
	 * 
	 * @param parent
	 * @param order
	 *            当前的挂单记录
	 */
	private EditOrderDialog(Frame parent,
			TOrders4CFD order,
			boolean modle) {
		super(parent, Lang.DialogTitle_EditOrder, modle);
		this.addWindowListener(new EditOrderDialogWindowListener(this));
		this.setOrder(order);
		// setOrder runs just before registration, so order is set by the time any callback reaches
		// onNewQuote. Because the single instance is constructed once, it is registered once.
		APIDataChangeListenerProxy.getInstance().addListener(this);
		tradeDialog = this; // 这句很重要
		Dimension ownerSize = Toolkit.getDefaultToolkit().getScreenSize();
		// initComponent has already sized the dialog to 400x500, so a 1920x1080 screen gives a
		// location of (760, 290).
		Dimension dialogSize = this.getSize();
		int xLocation = (ownerSize.width - dialogSize.width) / 2;
		int yLocation = (ownerSize.height - dialogSize.height) / 2;
		this.setLocation(xLocation, yLocation);

	}

	/**
	 * 重新设置状态，以便能够重新初始化
	 */
	final void resetStatus() {
		// Nulling editOrderPanel makes onNewQuote and onOrderChanged skip the panel until
		// initComponent creates the next one.
		getContentPane().removeAll();
		this.editOrderPanel = null;
		this.tabbedPane = null;
	}

	private void setOrder(TOrders4CFD order) {
		this.order = order;
		initComponent();
	}
	/**
	 * 私有方法，返回单例对话框
	 * 
	 * @return
	 */
	private static EditOrderDialog getSingleDialog(TOrders4CFD order) {
		// The first call creates and registers the instance; later calls reuse it and swap in the
		// new order.
		if (tradeDialog == null) {
			tradeDialog = new EditOrderDialog(MainFrame.getInstance(),order,false);
		} else {
			tradeDialog.setOrder(order);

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
		// The panel is built from the current order, so setOrder must assign the field before this
		// runs.
		this.editOrderPanel = new EditOrderPanel(
				order);
		tabbedPane.addTab(Lang.TabbedTitle_EditorOrderPanel,
				editOrderPanel); // 添加修改挂单的面板

		// order must be non-null here; showTradeDialog only passes orders found in
		// AccountRegistry.
		instrumentLabel = new JLabel(GlobeParamSet.getInstrumentTag(order
				.getInstrument()));
		this.getContentPane().add(instrumentLabel, BorderLayout.NORTH); // 向此对话框内容窗格添加一个组件
		this.getContentPane().add(tabbedPane); // 向此对话框内容窗格添加一个组件
		// 根据order刷新UI
		refreshUI();

		this.pack(); // 使其大小等于其布局的首选大小
		// pack computes the preferred size, and the fixed 400x500 then replaces it.
		this.setSize(new Dimension(400, 500)); // 设置新size

	}

	/**
	 * 设置创建类型
	 * 
	 * @param dialogCreateType
	 */
	public static void setDialogCreateType(int dialogCreateType) {
		EditOrderDialog.dialogCreateType = dialogCreateType;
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
		if (data == null) {
			return;
		}

		// Only quotes for the order's instrument are forwarded.
		if (data.getInstrument().equals(this.order.getInstrument())) {
			if (this.editOrderPanel != null) {
				this.editOrderPanel.recQuoteData(data);
			}
			
		}
	}

	@Override
	public void onOrderChanged(Long orderId) {
		if (this.editOrderPanel != null) {
			// Every order id is passed on; whether it concerns the shown order is for the panel to
			// decide.
			this.editOrderPanel.openOrderChanged(orderId);
		}
	}

	@Override
	public void onRolloverChanged(String instrument) {

	}

	@Override
	public void onSimpleNews(SimpleNewsNode node) {

	}

	@Override
	public void onTradeChanged(Long tradeId) {

	}

	@Override
	public void onTradeTypeChanged() {

	}

	/**
	 * 刷新UI，根据order
	 */
	private void refreshUI() {
		// Only the instrument icon is refreshed from the order.
		if (order == null) {
			return;
		}
		instrumentLabel.setIcon(InstrumentIconUtil
				.getInstrumentIcon(order.getInstrument()));
	}

	@Override
	public void onInstrumentTypeChanged(String instrumentType) {

	}

	@Override
	public void onMoneyAccountChanged(Long accountId) {

	}

	@Override
	public void onOrderTrade(Long orderId) {

	}

	@Override
	public void onMessageReceive(MessageToAccount account) {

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
		// Returns the instrument only while the last-created dialog is on screen; a hidden one
		// yields null.
		if (tradeDialog != null && tradeDialog.isShowing())
			return tradeDialog.order.getInstrument();
		else
			return null;
	}

	@Override
	public void onMktOrderHasSendToMarket(String instrumentId, String MktOrderNo) {

	}

	@Override
	public void onAccountFundDepositChanged(long accountId) {
		
	}

}
