/*
 * Reply carrying a HistoricData array. The array stays null until the setter stores a reference.
 */
package allone.quote.terminal.v01.CQTS.comm.ipop;

import jedi.v7.quote.common.HistoricData;

public class OP_CQTS1012 extends CQTSOPFather
{
	private static final long serialVersionUID = -7192779635325256426L;
	private HistoricData[] hisData = null;

	public OP_CQTS1012(IP_CQTS1012 ipCQTS1012)
	{
		super(ipCQTS1012);
	}

	public HistoricData[] getHisData()
	{
		return hisData;
	}

	public void setHisData(HistoricData[] hisData)
	{
		this.hisData = hisData;
	}
}
