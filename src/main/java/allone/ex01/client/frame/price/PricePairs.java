/*
 * Builds the quote tile for one instrument. It has a header, a middle panel, sell and buy buttons,
 * and a bottom click-trade panel, all inside a gradient container. Pushed quotes arrive in
 * recQuoteData, which passes them to the four children in quoteRecVec and then schedules freshUI
 * on the event thread. freshUI enables both buttons only while the instrument is tradable. A click
 * trade first disables the commit controls and shows a waiting panel wired to the API change
 * proxy. It then starts an order thread; results are shown on the event thread through
 * dealWithResult. destory detaches the popup listener and the bottom panel.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.ColorUpdatable;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.AbstractTradeResultPanel;
import allone.ex01.client.frame.component.GradientButton;
import allone.ex01.client.frame.component.GradientPanel;
import allone.ex01.client.frame.component.PopupMenuCustomizer2;
import allone.ex01.client.frame.component.TradeResultPanel;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.proxy.APIDataChangeListenerProxy;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.JEDIUIUtil;
import allone.ex01.client.util.RefreshableModel;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;

import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.ActionResult;
import unnamed.OrderResult;

/**
 * 主页报价显示面板上的一项
 * 包含标题、中间部分、买入和卖出按钮以及底部的点击交易面板
 * 加入右键菜单
 *
 */
public class PricePairs extends JPanel 
	implements ColorUpdatable, ProfitLossStyleListener, QuoteDataListener, RefreshableModel
{
	String instrument;  //货币对名称
	
	/**
	 * Raw Vector of the children that receive quotes; recQuoteData casts it to QuoteDataListener,
	 * so only such components may be added.
	 */
	private Vector quoteRecVec = new Vector();
	
	PricePairsHeader header;  //主页报价显示面板的标题
	private PricePairsMidPanel midPanel; //主页报价显示面板中间部分
	private PricePairsButton buyButton, sellButton;  //主页报价显示面板买入 、 卖出按钮
	private GradientPanel bottomContainer; //主页报价显示面板底部的渐变板
	
	private MouseListener popupMenuListener;
	private MouseMotionListener dragChartListener;
	private PopupMenuCustomizer2 optionsCustomizer; //右击主页报价显示面板弹出的菜单
	
	private JPanel container;  //报价显示面板内容组件的容器
	PricePairsBottomPanel pairsBottomPanel;  //报价显示面板底部 点击交易 限价 进退价
	
	/**
	 * Kept only in this object; the bottom panel's isClickTrade reads its own checkbox instead.
	 */
	private boolean clickTrade; //是否点击买入 卖出就直接交易
	
	String messageID;
	
	public PricePairs(String instrument, PopupMenuCustomizer2 optionsCustomizer)
	{		
		this.instrument = instrument;
		this.optionsCustomizer = optionsCustomizer;
		// initComponent must run first: updateColor sets a border on container without a null
		// check, freshUI uses both buttons, and the listener added below is created inside
		// initComponent.
		initComponent();
		updateColor();
		this.freshUI();
		
		header.addMouseListener(popupMenuListener);
		buyButton.addMouseListener(popupMenuListener);
		sellButton.addMouseListener(popupMenuListener);
		midPanel.addMouseListener(popupMenuListener);
		
		// Runs last so the recursive walk reaches the finished component tree.
		initDragSource();
	}
	
	public void setClickTrade(boolean clickTrade)
	{
		if(this.clickTrade == clickTrade)
		{
			return;
		}
		this.clickTrade = clickTrade;
	}
	
	public boolean isClickTrade()
	{
		return clickTrade;
	}
	
	private void initDragSource()
	{
		DragSource dragSource = DragSource.getDefaultDragSource();
		initDragSource(dragSource, this);
	}
	
	/**
	 * 递归设定所有报价面板，子控件都为DragSource
	 * 控件遇到JButton就不递归下去 
	 * @param source
	 * @param comp
	 */
	private void initDragSource(DragSource source, Component comp)
	{
		// Every component visited gets its own recognizer, including JButtons and the bottom
		// panel. The walk just does not descend into their children, so the trade controls inside
		// the bottom panel never start a drag.
		createDragGestureRecognizer(source, comp);
		
		if (comp instanceof Container && !(comp instanceof JButton)
				&& !(comp instanceof PricePairsBottomPanel))
		{
			Component[] comps = ((Container)comp).getComponents();
			if (comps != null && comps.length > 0)
			{
				for(int i = 0; i < comps.length; ++i)
				{
					initDragSource(source, comps[i]);
				}
			}
		}
	}
	
	/**
	 * 将组件注册为拖放源
	 *
	 */
	private void createDragGestureRecognizer(DragSource source, Component comp)
	{
		source.createDefaultDragGestureRecognizer(
				comp,									// 监视该组件的拖动手势
				DnDConstants.ACTION_COPY_OR_MOVE,		// 复制或移动动作
				new InstrumentDragListener(this));					// 拖动监听对象
	}
	
	public String getInstrument()
	{
		return instrument;
	}
	
	private void initComponent()
	{		
		setLayout(new BorderLayout());
		container = new JPanel(new BorderLayout());
		container.setOpaque(false);
		
		popupMenuListener = new PricePairsMouseListener(this);
		
		header = new PricePairsHeader(instrument, optionsCustomizer);
		header.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		
		bottomContainer = new GradientPanel(0);
		bottomContainer.setLayout(new JideBoxLayout(bottomContainer, JideBoxLayout.X_AXIS));
		bottomContainer.setStartColor(ClientColor.Color_PricePairs_Startbg);
		bottomContainer.setMidColor(ClientColor.Color_PricePairs_Midbg);
		bottomContainer.setEndColor(ClientColor.Color_PricePairs_Endbg);

		final JPanel contentPanel = new JPanel();
		contentPanel.setLayout(new JideBoxLayout(contentPanel, JideBoxLayout.Y_AXIS, 1));
		contentPanel.setOpaque(false);
		contentPanel.setBorder(BorderFactory.createEmptyBorder(3, 3, 2, 3));
		
		midPanel = new PricePairsMidPanel(instrument);
		
		buyButton = new PricePairsButton(instrument, true);
		buyButton.addActionListener(new BuyClickListener(this));
		sellButton = new PricePairsButton(instrument, false);
		sellButton.addActionListener(new SellClickListener(this));
		
		// Only these four get quotes; pairsBottomPanel is not in the list.
		quoteRecVec.add(header);
		quoteRecVec.add(midPanel);
		quoteRecVec.add(buyButton);
		quoteRecVec.add(sellButton);
		
		setBorder(BorderFactory.createRaisedBevelBorder());
		
		JPanel buttongroup = new JPanel();
		buttongroup.setOpaque(false);
		buttongroup.setLayout(new JideBoxLayout(buttongroup, JideBoxLayout.X_AXIS, 3));
		buttongroup.addMouseListener(popupMenuListener);
		// Sell is added before buy, so it sits on the left.
		buttongroup.add(sellButton);
		buttongroup.add(buyButton);
		
		contentPanel.add(midPanel);
		contentPanel.add(buttongroup);
		contentPanel.add(Box.createVerticalStrut(1), JideBoxLayout.FIX);
		
		pairsBottomPanel = new PricePairsBottomPanel(instrument);
		pairsBottomPanel.setOpaque(false);
		contentPanel.add(pairsBottomPanel);
		
		bottomContainer.add(contentPanel);
		
		container.add(header, BorderLayout.NORTH);
		container.add(bottomContainer, BorderLayout.CENTER);
		
		add(container);
	}
	
	final void clickTrade_Buy(double price, int units)
	{
		// The recent-trade record is written before the quote check, so it is kept even when no
		// cached quote exists and the method returns early.
		JEDIUIUtil.addRecentTradeRecord(instrument, new Date(), false); //写交易历史
		
		QuoteData quote = QuoteDataCache.getQuoteData(instrument);  //取得报价
		if (quote == null)
		{
			return;
		}
		
		// Controls are disabled only once a quote is known, so an early return leaves them usable.
		setEnableCommitComponents(false); //禁止交易组件
		final JPanel jp = createWaitingPanel(); //创建等待动画组件
		// The dialog is shown later on the event thread, while the order runs on its own thread
		// started just after.
		SwingUtilities.invokeLater(new ShowDialogRunnable(this, jp));
		new BuyOrderThread(this, quote, price, units, jp).start(); //点击买入服务端响应
	}

	final void clickTrade_Sell(double price, int units)
	{
		JEDIUIUtil.addRecentTradeRecord(instrument, new Date(), false);
		
		QuoteData quote = QuoteDataCache.getQuoteData(instrument);  //取得报价
		if (quote == null)
		{
			return;
		}
		
		setEnableCommitComponents(false);
		final JPanel jp = createWaitingPanel();
		// Unlike the buy path, this uses ShowDialogLaterRunnable, and SellOrderThread takes price
		// before quote.
		SwingUtilities.invokeLater(new ShowDialogLaterRunnable(this, jp));
		new SellOrderThread(this, price, quote, units, jp).start(); //点击卖出服务端得到响应
	}
	
	/**
	 * 点击交易时创建等待动画组件
	 * @return
	 */
	private JPanel createWaitingPanel()
	{
		JPanel jp = new JPanel(new BorderLayout(5, 3));
		JPanel waitingPanel = new JPanel();
		waitingPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 3, 0));
		waitingPanel.add(new JLabel(Lang.Description_HasSendToMkt, SwingConstants.CENTER));
		JLabel progress = new JLabel();
		progress.setIcon(IconImageFactory.getImageIcon(ClientImage.Icon_login_progress));
		waitingPanel.add(progress);
		GradientButton cancel = new GradientButton(Lang.CommLabel_Cancel);
		
		JEDIUIUtil.initJEDIButtonColor(cancel);
		cancel.setLabelMargin(new Insets(0, 3, 0, 3));
		cancel.addActionListener(new CancelOrderListener(this, cancel, jp));
		
		// Starts hidden; MarketOrderListener receives the button together with the progress label
		// and the panel.
		cancel.setVisible(false);
		
		jp.add(waitingPanel);
		jp.add(cancel, BorderLayout.EAST);
		
		MarketOrderListener listener = new MarketOrderListener(this, cancel, progress, jp);
		// The listener is registered on the shared proxy, and AncestorRemovalListener gets the
		// same listener object. That ties the registration's lifetime to the waiting panel's
		// ancestor events.
		APIDataChangeListenerProxy.getInstance().addListener(listener);
		jp.addAncestorListener(new AncestorRemovalListener(this, listener));
		
		return jp;
	}
	
	/**
	 * 显示点击交易各种定单的对话框
	 * @param result
	 * @param dir
	 */
	protected final void dealWithResult(final ActionResult result, final int dir)
	{
		// Results may come from the order threads, so the display work is posted to the event
		// thread.
		SwingUtilities.invokeLater(new TradeResultHandler2(PricePairs.this, result, dir));
	}
	
	public final void switchToTradeResultPanel(Object obj, int dir)
	{
		final AbstractTradeResultPanel tradeResultPanel = createTradeResultPanel(obj, dir);
		if (tradeResultPanel != null)
		{
			final Window w = SwingUtilities.getWindowAncestor(PricePairs.this);
			// The dialog is non-modal and owned by this tile's window. If that window is neither a
			// JFrame nor a JDialog (null when the tile is not displayed), nothing is shown.
			JDialog dd = null;
			if (w instanceof JFrame)
			{			
				dd = new JDialog((JFrame) w, false);				
			}
			else if (w instanceof JDialog)
			{
				dd = new JDialog((JDialog) w, false);
			}
			if (dd != null)
			{
				// Disposing on close frees each result dialog, since every result gets a new one.
				dd.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);			  	
			  	dd.getContentPane().add(tradeResultPanel);
				JEDIUIUtil.setContainerLimpidity(tradeResultPanel);
			  	dd.pack();
				JEDIUIUtil.locateOwnerCenter(dd);
			  	dd.setVisible(true);												
			}			                    		                    	
		}
	}
		
	protected final AbstractTradeResultPanel createTradeResultPanel(Object obj,
			int dir)
	{
		// Stays null for any object that is neither an ActionResult nor an OrderResult, and
		// switchToTradeResultPanel then does nothing.
		AbstractTradeResultPanel tradeResultPanel = null;
		if (obj instanceof ActionResult)
		tradeResultPanel = new TradeResultPanel((ActionResult) obj,
					dir);
		else if (obj instanceof OrderResult)
		tradeResultPanel = new TradeResultPanel((OrderResult) obj,
					dir);
		return tradeResultPanel;
		
	}
	
	public final void showError(String messageCode, final String errorMsg)
	{
		showErrorInDispatcherThread(messageCode, errorMsg);
	}
	
	public final void showErrorInDispatcherThread(String messageCode, String errorMsg)
	{
		try
		{
			// Commit controls stay disabled while the dialog is open. showMessageDialog blocks
			// until it is dismissed, and the controls are then re-enabled.
			setEnableCommitComponents(false);
			// The code check ignores case and chooses the trade-disabled icon; a null code takes
			// the plain error dialog.
			if (messageCode != null
					&& messageCode.equalsIgnoreCase("ERR_TradeDisabled"))
			{
				JOptionPane.showMessageDialog(PricePairs.this, errorMsg,
					Lang.DialogTitle_ErrorInfo,
						JOptionPane.ERROR_MESSAGE,
						IconImageFactory.getImageIcon(ClientImage.Icon_Message_TradeDisabled));
			}
			else
			{
				JOptionPane.showMessageDialog(PricePairs.this, errorMsg,
						Lang.DialogTitle_ErrorInfo,
						JOptionPane.ERROR_MESSAGE);
			}
			setEnableCommitComponents(true);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}
	
	/**
	 * 更新推送的报价，并调用freshUI()
	 */    
	@Override
	public void recQuoteData(QuoteData quote)
	{
		// The children are updated on the calling thread; only the tile refresh below is moved to
		// the event thread. After destory clears the list, quotes no longer reach the children,
		// but the refresh is still scheduled.
		for (QuoteDataListener listener : (Vector<QuoteDataListener>)quoteRecVec)
		{
			listener.recQuoteData(quote);
		}
		SwingUtilities.invokeLater(new PricePairsFreshUIRunnable(this));
	}
	
	/**
	 * 更新各个报价显示面板组件   判断当前是否可交易
	 */
	@Override
	public void freshUI()
	{
		// Tradability is looked up in the registry on every refresh, so button state follows it
		// with each quote.
		if (!CommDataUtil.isTradable(InstrumentRegistry.getInstance().findInstrument(instrument)))
		{
			buyButton.setEnabled(false);
			sellButton.setEnabled(false);
		}
		else {
			buyButton.setEnabled(true);
			sellButton.setEnabled(true);
		}
		header.freshUI();
	}
	
	/**
	 * 改变盈亏显示模式  表头和主窗面板中间显示部分同时改变
	 */
	@Override
	public void profitLossStyleChanged(int newbie)
	{
		if(midPanel != null)
		{
			midPanel.profitLossStyleChanged(newbie);
		}		
		if(header != null)
		{
			header.profitLossStyleChanged(newbie);
		}
	}
	
	/**
	 * 当前盈亏模式
	 * @return
	 */
	public int getProfitLossStyle()
	{
		// The middle panel holds the current mode; the header is only told of changes.
		return midPanel.getProfitLossStyle();
	}
	
	/**
	 * 为报价面板设定边框
	 * @param color
	 */	
	private void setBorderColor(Color color)
	{
		this.setBorder(BorderFactory.createLineBorder(color));
	}
	
	/**
	 * 切换皮肤之后更新组件皮肤
	 */	
	@Override
	public void updateColor()
	{
		if(header != null)
		{
			header.updateColor();
		}
		if(midPanel != null)
		{
			midPanel.updateColor();
		}
		if(buyButton != null)
		{
			buyButton.updateColor();
		}
		if(sellButton != null)
		{
			sellButton.updateColor();
		}
		if(bottomContainer != null)
		{
			bottomContainer.setStartColor(ClientColor.Color_PricePairs_Startbg);
			bottomContainer.setMidColor(ClientColor.Color_PricePairs_Midbg);
			bottomContainer.setEndColor(ClientColor.Color_PricePairs_Endbg);
		}
		// A line border on the inner container plus one on this panel replaces the raised bevel
		// that initComponent set, because the constructor calls this method afterwards.
		container.setBorder(BorderFactory.createLineBorder(ClientColor.Color_PricePairsBorder_Inner));
		
		setBorderColor(ClientColor.Color_PricePairsBorder);
		
	}
	
	//析构  将各种变量毁灭
	public void destory()
	{
		if(header != null)
		{
			// Undoes the popup listener on the four components it was added to in the constructor.
			header.removeMouseListener(popupMenuListener);
		}
		if(buyButton != null)
		{
			buyButton.removeMouseListener(popupMenuListener);
		}
		if(sellButton != null)
		{
			sellButton.removeMouseListener(popupMenuListener);
		}
		if(midPanel != null)
		{
			midPanel.removeMouseListener(popupMenuListener);
		}
		if(pairsBottomPanel != null)
		{
			// Lets the bottom panel detach its price-gap control.
			pairsBottomPanel.destroy();
		}
		// Clearing the list stops further quote forwarding to the children.
		quoteRecVec.clear();
	}
	
	protected void setEnableCommitComponents(boolean enabledFlag)
	{
		// The bottom panel's setEnabled override also re-applies the enabled state of its spinner
		// and gap controls.
		pairsBottomPanel.setEnabled(enabledFlag);
		buyButton.setEnabled(enabledFlag); 
		sellButton.setEnabled(enabledFlag);
	}
	
	public final void showErrorInDispatcherThread(String errorMsg)
	{
		try
		{
			// Same disable, show, re-enable sequence as the coded variant, without the
			// trade-disabled icon choice.
			setEnableCommitComponents(false);
			JOptionPane.showMessageDialog(PricePairs.this, errorMsg,
					Lang.DialogTitle_ErrorInfo,
					JOptionPane.ERROR_MESSAGE);
			setEnableCommitComponents(true);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}
}
