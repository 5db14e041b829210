package allone.gateway.comm;

import java.io.Serializable;

/**
 * Registers a batch of orders with a trade gateway.
 */
public class ComOrderRegist implements Serializable {
	private static final long serialVersionUID = 1L;
	private ComNewOrder[] orderVec;

	public ComNewOrder[] getOrderVec() {
		return orderVec;
	}

	public void setOrderVec(ComNewOrder[] orderVec) {
		this.orderVec = orderVec;
	}
}
