/*
 * Built from a jedi.v7 IPFather passed to OPFather, it carries an array of QuoteData that is set
 * after construction.
 */
package allone.quote.terminal.v01.qs.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.quote.common.QuoteData;

public class OP_QS1001 extends OPFather
{
	private static final long serialVersionUID = -8554002679122698317L;

	/**
	 * Null until setDatas runs; the caller's array is kept by reference.
	 */
	private QuoteData[] datas;

	public OP_QS1001(IPFather ip)
	{
		super(ip);
	}

	public QuoteData[] getDatas()
	{
		return datas;
	}

	public void setDatas(QuoteData[] datas)
	{
		this.datas = datas;
	}
}
