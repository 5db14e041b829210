/*
 * Forwards client trade, order and order-trade events to the table model, which rebuilds its rows.
 * Any other event is left to the base listener.
 */
package allone.ex01.client.frame.trade1;

import allone.ex01.client.ClientEmptyListener;

class TradeTableEventListener extends ClientEmptyListener {
  final TradeTableModel model;

  TradeTableEventListener(TradeTableModel model) {
    this.model = model;
  }

  @Override
  public void onTradeChanged(Long accountID) {
    // The account ID is ignored, so each event refreshes the whole table.
    model.updateTable();
  }

  @Override
  public void onOrderChanged(Long accountID) {
    model.updateTable();
  }

  @Override
  public void onOrderTrade(Long accountID) {
    model.updateTable();
  }

}
