/*
 * Request carrying one whole QT_DealerOperateLog row in a field that shares its type's name; in
 * expressions, Java reads that name as the variable.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.DB.QT_DealerOperateLog;
import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG3031 extends IPFather4QT
{
	private static final long serialVersionUID = -4848616250719332793L;

	private QT_DealerOperateLog QT_DealerOperateLog;

	public QT_DealerOperateLog getQT_DealerOperateLog()
	{
		return QT_DealerOperateLog;
	}

	public void setQT_DealerOperateLog(QT_DealerOperateLog QT_DealerOperateLog)
	{
		this.QT_DealerOperateLog = QT_DealerOperateLog;
	}
}
