/*
 * Built from an IPFather4QT, it carries an array of QT_DealerOperateLog entries under the name
 * logs.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.DB.QT_DealerOperateLog;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG1088 extends OPFather4QT
{
	private static final long serialVersionUID = -3061840607014425521L;

	/**
	 * Held by reference and null until setLogs is called, so readers should check for null.
	 */
	private QT_DealerOperateLog[] logs;

	public OP_QG1088(IPFather4QT ip)
	{
		super(ip);
	}

	public QT_DealerOperateLog[] getLogs()
	{
		return logs;
	}

	public void setLogs(QT_DealerOperateLog[] logs)
	{
		this.logs = logs;
	}
}
