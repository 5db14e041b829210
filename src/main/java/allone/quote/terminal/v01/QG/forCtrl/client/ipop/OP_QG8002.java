/*
 * Subclass of OPFather4QT that is built from an IPFather4QT and holds an array of QT_ClosedDate.
 * The getter returns the stored array reference itself, so callers share its contents with this
 * object.
 */
package allone.quote.terminal.v01.QG.forCtrl.client.ipop;

import allone.quote.terminal.v01.comm.DB.QT_ClosedDate;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG8002 extends OPFather4QT {

	private static final long	serialVersionUID	= 952255311306383820L;

	private QT_ClosedDate[]		closedDates;

	public OP_QG8002(IPFather4QT _ip) {
		super(_ip);
	}

	public QT_ClosedDate[] getClosedDates() {
		return closedDates;
	}

	public void setClosedDates(QT_ClosedDate[] closedDates) {
		this.closedDates = closedDates;
	}

}
