/*
 * Submits a sell order on a background thread with the values TradeSubmitTask prepared. When
 * open-position confirmation is off, it builds the request through placeOrderIfd, stores its hash
 * ID on the panel, submits it, and passes the result to dealWithResult with code 1. When
 * confirmation is on, it fills a TradeDetail and shows a TradeConfirmDialog.
 */
package allone.ex01.client.frame.component.new2;

import allone.ex01.client.frame.price.TradeConfirmDialog;
import allone.ex01.client.frame.price.TradeDetail;

import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5101;

import unnamed.ActionResult;
import unnamed.TradePositionConfig;
import unnamed.TradeFacade;

class PlaceOrderThread extends Thread {
	final double units;
	final QuoteData quoteData;
	final int serverId;
	final double stopPrice;
	final double limitPrice;
	final TradeSubmitTask parent;
	PlaceOrderThread(TradeSubmitTask parent, double units, QuoteData quoteData, int serverId, double stopPrice, double limitPrice) {
		this.parent = parent;
		this.units = units;
		this.quoteData = quoteData;
		this.serverId = serverId;
		this.stopPrice = stopPrice;
		this.limitPrice = limitPrice;
	}
	@Override
	public void run() {
		if (!TradePositionConfig.isOpenPositionConfirm()) {
			
			// The false flag marks a sell priced at the raw bid of the quote TradeSubmitTask
			// captured; no spread is added here, unlike the buy path.
			final IP_TRADESERV5101 ipBean = TradeFacade.getInstance()
					.placeOrderIfd(this.parent.parent.panel.getSelectedAccount(), 
							this.parent.parent.panel.instrument, 
							false, 
							this.units, 
							this.quoteData.getBid(), 
							this.serverId, 
							this.parent.parent.panel.isOpenNew(), 
							new long[0], 
							this.stopPrice, 
							this.limitPrice, 
							this.parent.parent.panel.isGuarateed());
			
			// The hash ID is stored before submission, so the panel already holds it when
			// dealWithResult runs.
			this.parent.parent.panel.ipHashID = ipBean.get_HashID();
			final ActionResult result = TradeFacade.getInstance().submitOrder(ipBean);
			this.parent.parent.panel.dealWithResult(result, 1);

			
		} else {
			final TradeDetail detail = new TradeDetail();
			detail.setAccountId(this.parent.parent.panel.getSelectedAccount());
			detail.setInstrument(this.parent.parent.panel.instrument);
			detail.setBuy(false);
			detail.setLots(this.units);
			detail.setHedged(this.parent.parent.panel.isOpenNew());
			detail.setTradeType(this.serverId);
			detail.setStopLoss(this.stopPrice);
			detail.setTakeProfit(this.limitPrice);
			detail.setTrailing(this.parent.parent.panel.isGuarateed());
			final TradeConfirmDialog dialog = new TradeConfirmDialog(
					detail, true, false);
			dialog.setVisible(true);
			// The task disabled the commit controls before starting this thread; this branch turns
			// them back on after showing the dialog.
			this.parent.parent.panel.setEnableCommitComponents(true);
		}
	}
}
