/*
 * Confirmation dialog shown before a market trade. It displays the instrument, direction, current
 * price and quantity, plus the required margin for opens, and places the order when OK is pressed.
 * The constructor's isOpenPosition and isN flags fix which of three actions OK runs: open, close
 * one ticket, or close several orders. The dialog registers for market data, so every new quote
 * refreshes the shown values. Opens are submitted on an OrderSubmitThread and closes on the
 * calling thread; either way the result reaches the event thread through dealWithResult.
 */
package allone.ex01.client.frame.price;

import allone.NewsServer.dataStrcture.SimpleNewsNode;
import allone.ex01.client.MainFrame;
import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.AbstractTradeResultPanel;
import allone.ex01.client.frame.component.TradeResultPanel;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.proxy.APIDataChangeListenerProxy;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.DecimalUtil;
import allone.ex01.client.util.GlobeParamSet;
import allone.ex01.client.util.JEDIUIUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5101;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.ActionResult;
import unnamed.MarketDataListener;
import unnamed.OrderResult;
import unnamed.SpreadCache;
import unnamed.TradeConfigCache;
import unnamed.TradeFacade;

public class TradeConfirmDialog extends JDialog implements MarketDataListener {
	
	private static final long serialVersionUID = 8389779695341997131L;
	private JLabel instrumentLabel, showInstruLablel, priceLabel, showPriceLabel, lotLabel, showLotLabel,maginPriceLable,showMaginPriceLabel,direLabel,showDireLabel;
	/**
	 * Shared with the button listeners and OrderSubmitThread, which read it directly.
	 */
	TradeDetail tradeDetail;
	/**
	 * isOpenPosition picks open over close; isN only matters when closing, where it selects the
	 * multi-order close.
	 */
	boolean isOpenPosition,isN;
	public TradeConfirmDialog(TradeDetail tradeDetail, boolean isOpenPosition, boolean isN) {
		super(MainFrame.getInstance());
		this.setTitle(Lang.DialogTitle_EditMKTOrder);
		this.tradeDetail = tradeDetail; 
		this.isOpenPosition = isOpenPosition;
		this.isN = isN;
		initComponent();
		initLayout();
		// The labels must be created and laid out before setValue fills them.
		setValue();
		// Closing from the title bar disposes too, so dispose always drops the quote listener.
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// Registered last; dispose removes it again.
		APIDataChangeListenerProxy.getInstance().addListener(this);
	}
	
	private void setValue() {
		if(tradeDetail != null) {
			this.showInstruLablel.setText(GlobeParamSet.getInstrumentTag(tradeDetail.getInstrument()));
			QuoteData qd = QuoteDataCache.getQuoteData(tradeDetail.getInstrument());
			// Buyers see the ask and sellers the bid, with no spread added; the buy price actually
			// submitted does include the spread.
			double showPrice =  tradeDetail.isBuy() ? qd.getAsk() : qd.getBid();
			Instrument instrumentObj = InstrumentRegistry.getInstance().findInstrument(tradeDetail.getInstrument());
			// Decimal places are the instrument's digits plus its extra digit, so 4 + 1 gives five
			// places.
			this.showPriceLabel.setText(DecimalUtil.formatDoubleParam(showPrice, instrumentObj.getDigits() + instrumentObj.getExtraDigit()));
			if (isOpenPosition) {
				// The quantity row shows lots when opening, the count of order ids for a multi
				// close, and the ticket number for a single close.
				this.showLotLabel.setText(tradeDetail.getLots() +"");
			} else {
				if (isN) {
					this.showLotLabel.setText(tradeDetail.getOrderIds().length +"");
				} else {
					this.showLotLabel.setText(tradeDetail.getTicket() +"");
				}
			}
			
			double percentage = CommDataUtil.getOpenMarginPercentage(tradeDetail.getAccountId(), tradeDetail.getInstrument());
			double pp = 0;
			// Margin type 0 scales by contract value: 2 lots × 100000 per lot × price 1.2 × 0.01
			// gives 2400. Any other type multiplies the lots directly by the looked-up figure.
			if (instrumentObj.getMarginType()==0) {
				pp = (tradeDetail.getLots() * instrumentObj.getAmountPerLot()* showPrice) * percentage;
			} else {
				pp = (tradeDetail.getLots())*percentage;
			}
			
			// Formatted for the instrument's currency, then suffixed with that currency's short
			// name.
			String displayPP = DecimalUtil.formatMoney(pp,instrumentObj.getCurrencyName());
			
			BasicCurrency currency_tradeAccount = TradeConfigCache.getInstance().getCurrency(instrumentObj.getCurrencyName());
						
			this.showMaginPriceLabel.setText(displayPP + " "+currency_tradeAccount.getShortName());
			this.showDireLabel.setText(tradeDetail.isBuy()? Lang.CommLabel_Buy: Lang.CommLabel_Sell);
		}
	}

	private void initComponent() {
		this.instrumentLabel = new JLabel(Lang.CommLabel_Instrument);
		this.showInstruLablel = new JLabel();
		this.priceLabel = new JLabel(Lang.CommLabel_CurrentPrice);
		this.showPriceLabel = new JLabel();
		this.lotLabel = new JLabel(Lang.CommLabel_Lots);
		this.showLotLabel = new JLabel();
		this.maginPriceLable = new JLabel(Lang.CommLabel_ReqMargin);
		this.showMaginPriceLabel = new JLabel();
		this.direLabel = new JLabel(Lang.CommLabel_Direction);
		this.showDireLabel = new JLabel();
	}
	
	private void initLayout() {
		this.getContentPane().setLayout(new BorderLayout());
		JPanel contentPanel = new JPanel();
		contentPanel.setBorder(BorderFactory.createEmptyBorder(10, 20, 10, 10));
		
		// Five rows of label pairs when opening; closes drop the margin row, leaving four.
		int lay_row = 5;
		
		if(!isOpenPosition) {
			lay_row = 4;
		}
		
		contentPanel.setLayout(new GridLayout(lay_row,2));
		contentPanel.add(this.instrumentLabel);
		contentPanel.add(this.showInstruLablel);
		contentPanel.add(this.direLabel);
		contentPanel.add(this.showDireLabel);
		contentPanel.add(this.priceLabel);
		contentPanel.add(this.showPriceLabel);
		contentPanel.add(this.lotLabel);
		contentPanel.add(this.showLotLabel);
		if (isOpenPosition) {
			contentPanel.add(this.maginPriceLable);
			contentPanel.add(this.showMaginPriceLabel);
		}

		getContentPane().add(contentPanel, BorderLayout.CENTER);
		getContentPane().add(this.createBtnPanel(), BorderLayout.SOUTH);
		// Fixed at 300×300 and centred on screen.
		setSize(new Dimension(300, 300));
		setLocationRelativeTo(null);
	}
	
	private JPanel createBtnPanel() {
		JPanel btnPanel = new JPanel();
		
		btnPanel.setOpaque(false);
		JButton btn4SetTap = new JButton(Lang.CommLabel_OK);
		// OK dispatches to one of the three actions below; Cancel only disposes the dialog.
		btn4SetTap.addActionListener(new OkButtonListener(this));
		btnPanel.add(btn4SetTap);
		
		JButton btn4SetSpread = new JButton(Lang.CommLabel_Cancel);
		btn4SetSpread.addActionListener(new CancelButtonListener(this));
		btnPanel.add(btn4SetSpread);
		
		return btnPanel;
	}
	
	/**
	 * Single close: the buy side uses the ask with the account's spread added and the sell side
	 * uses the bare bid. The close is tied to the stored ticket and reported with type 5.
	 */
	final void closePosition_1_Fun() {
		QuoteData qd = QuoteDataCache.getQuoteData(tradeDetail.getInstrument());
		double askBid = tradeDetail.isBuy() ? SpreadCache.addSpread(qd.getAsk(), tradeDetail.getAccountId(), 
			tradeDetail.getInstrument()) : qd.getBid();
		
		IP_TRADESERV5101 orderObj = TradeFacade.getInstance().placeCloseOrder(tradeDetail.getAccountId(), tradeDetail.getInstrument(), 
				tradeDetail.isBuy(), tradeDetail.getLots(),
				askBid, tradeDetail.getTradeType(), tradeDetail.getTicket());
		
		ActionResult result = TradeFacade.getInstance().submitOrder(orderObj);
		this.dealWithResult(result, 5);
	}
	
	
	/**
	 * Bulk close uses the same price rule as the single close, but passes no lots; the stored
	 * order ids select what is closed.
	 */
	final void closePosition_n_Fun() {
		QuoteData qd = QuoteDataCache.getQuoteData(tradeDetail.getInstrument());
		double askBid = tradeDetail.isBuy() ? SpreadCache.addSpread(qd.getAsk(), tradeDetail.getAccountId(), 
			tradeDetail.getInstrument()) : qd.getBid();
		IP_TRADESERV5101 orderObj = TradeFacade.getInstance().placeBulkCloseOrder(tradeDetail.getAccountId(), tradeDetail.getInstrument(), 
				tradeDetail.isBuy() , askBid, tradeDetail.getTradeType(),tradeDetail.getOrderIds());
		ActionResult result = TradeFacade.getInstance().submitOrder(orderObj);
		this.dealWithResult(result, 5);
	}
	
	final void openPositionFun() {
		double askBid = 0;
		QuoteData qd = QuoteDataCache.getQuoteData(tradeDetail.getInstrument());
		if(tradeDetail.isBuy()) {
			askBid = SpreadCache.addSpread(qd.getAsk(), tradeDetail.getAccountId(), tradeDetail.getInstrument());
		}else {
			askBid = qd.getBid();
		}
		// The price is fixed now, before the thread starts, so later quotes don't change what is
		// submitted.
		new OrderSubmitThread(this, askBid).start();
	}
	
	protected final void dealWithResult(ActionResult result, int type) {
		// Results can come from OrderSubmitThread, so showing them is always queued onto the event
		// thread.
		SwingUtilities.invokeLater(new TradeResultHandler(this, result, type));
	}
	
	public final void showError(String errorCode, String message) {
		this.showErrorInDispatcherThread(errorCode, message);
	}
	
	/**
	 * Shows a modal error box on the calling thread. A trade-disabled error code, matched ignoring
	 * case, gets its own icon.
	 */
	public final void showErrorInDispatcherThread
				(String errorCode, String message) {
		try {
			if(errorCode!= null && errorCode.equalsIgnoreCase("ERR_TradeDisabled")) {
				JOptionPane.showMessageDialog(
					this, message, 
					Lang.DialogTitle_ErrorInfo, 
					JOptionPane.ERROR_MESSAGE, 
					IconImageFactory.getImageIcon(ClientImage.Icon_Message_TradeDisabled));
			}else {
				JOptionPane.showMessageDialog(
					this, message, 
					Lang.DialogTitle_ErrorInfo, 
					JOptionPane.ERROR_MESSAGE);
			}
		}catch(Exception ex) {
			// Failures while showing the box are only printed.
			ex.printStackTrace();
		}
	}
	
	public void showDialog() {
		this.setLocationRelativeTo(null);//添加这一行代码可以使窗口居中
		this.setVisible(true);
	}
	
	@Override
	public void dispose() {
		// Removing the listener first stops quote callbacks from refreshing the dialog while it is
		// torn down.
		APIDataChangeListenerProxy.getInstance().removeListener(this);
		super.dispose();
	}
	
	protected final AbstractTradeResultPanel 
			createTradeResultPanel(Object result, int type) {
		AbstractTradeResultPanel resultPanel = null;
		// Returns null for any result that is neither an ActionResult nor an OrderResult, and the
		// caller then shows nothing.
		if(result instanceof ActionResult) {
			resultPanel = new TradeResultPanel((ActionResult)result, type);
		}else if(result instanceof OrderResult) {
			resultPanel = new TradeResultPanel((OrderResult)result, type);
		}
		return resultPanel;
	}
	
	public final void switchToTradeResultPanel(
			final Object result, 
			final int type) {
		AbstractTradeResultPanel resultPanel = createTradeResultPanel(
				result, type);
		if(null != resultPanel) {
			// The result dialog is non-modal and owned by this dialog's owner window. An owner
			// that is neither a JFrame nor a JDialog leaves nothing shown.
			Window owner = SwingUtilities.getWindowAncestor(this);
			JDialog dialog = null;
			if(owner instanceof JFrame) {
				dialog = new JDialog((JFrame)owner, false);
			} else if(owner instanceof JDialog){
				dialog = new JDialog((JDialog)owner, false);
			}
			if(null != dialog) {
				dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
				dialog.getContentPane().add(resultPanel);
				JEDIUIUtil.setContainerLimpidity(resultPanel);
				dialog.pack();
				JEDIUIUtil.locateOwnerCenter(dialog);
				dialog.setVisible(true);
			}
		}
	}

	/**
	 * Only onNewQuote reacts; every other market data callback in this class is empty.
	 */
	@Override
	public void
			onAccountFundDepositChanged(long accountId) {
	}

	@Override
	public
			void
			onInstrumentAccountCfgChanged(long accountId, String instrument) {
	}

	@Override
	public
			void
			onInstrumentChanged(String instrument) {
	}

	@Override
	public
			void
			onInstrumentGroupCfgChanged(String groupName, String instrument) {
	}
	@Override
	public
			void
			onInstrumentTypeChanged(String instrumentType) {
	}
	
	@Override
	public
			void
			onMessageReceive(MessageToAccount msg) {
	}

	@Override
	public
			void
			onMktOrderHasSendToMarket(String instrument,String direction) {
	}

	@Override
	public
			void
			onMoneyAccountChanged(Long accountId) {
	}

	@Override
	public
			void
			onNewAskVolumn(String instrument, double volume) {
	}

	@Override
	public
			void
			onNewBidVolumn(String instrument, double volume) {
	}

	@Override
	public
			void
			onNewQuote(QuoteData qd) {
		// Runs for any instrument's quote, not only this dialog's, and re-reads the cache each
		// time.
		this.setValue();
	}

	@Override
	public
			void
			onOrderChanged(Long ticket) {
	}

	@Override
	public
			void
			onOrderTrade(Long ticket) {
	}

	@Override
	public
			void
			onPriceWarningReached(PriceWarning pw) {
	}

	@Override
	public
			void
			onRolloverChanged(String instrument) {
	}

	@Override
	public
			void
			onSimpleNews(SimpleNewsNode news) {
	}

	@Override
	public
			void
			onTradeChanged(Long ticket) {
	}

	@Override
	public
			void
			onTradeTypeChanged() {
	}
}
