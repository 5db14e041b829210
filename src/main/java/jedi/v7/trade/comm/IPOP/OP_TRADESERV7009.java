/*
 * Result object constructed with an IPFather that has no fields of its own; it nests EquityNode, a
 * Serializable static class whose five doubles are exposed through getters.
 */
package jedi.v7.trade.comm.IPOP;

import java.io.Serializable;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV7009 extends OPFather {
	private static final long serialVersionUID = 1L;

	public OP_TRADESERV7009(IPFather father) {
		super(father);
	}

	/**
	 * One account's equity figures, as the trade server reports them for reconciliation.
	 */
	public static class EquityNode implements Serializable {
		/**
		 * Because EquityNode is static, it serializes without an enclosing OP_TRADESERV7009
		 * instance, and its fixed serialVersionUID keeps the stream version the same across edits
		 * to these fields.
		 */
		private static final long serialVersionUID = 1L;
		private double balance;
		private double equity;
		private double floadRollover;
		private double floatPL;
		private double marginUsed;

		public double getBalance() {
			return balance;
		}

		public double getEquity() {
			return equity;
		}

		public double getFloadRollover() {
			return floadRollover;
		}

		public double getFloatPL() {
			return floatPL;
		}

		public double getMarginUsed() {
			return marginUsed;
		}
	}
}
