/*
 * Holds the ClientBankOrder array from a bank-orders reply; it stays null when the query fails.
 */
package unnamed;

import jedi.v7.bankserver.comm.struct.ClientBankOrder;

public class OrdersResult extends BaseResult {

	private ClientBankOrder[] orders;

	public ClientBankOrder[] getOrders() {
		return orders;
	}

	public void setOrders(ClientBankOrder[] orders) {
		this.orders = orders;
	}

}
