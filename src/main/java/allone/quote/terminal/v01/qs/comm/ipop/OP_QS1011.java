/*
 * Result object built from an IPFather request that carries one untyped list, null until setList,
 * which getList hands back as the same reference.
 */
package allone.quote.terminal.v01.qs.comm.ipop;

import java.util.List;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_QS1011 extends OPFather
{
	private static final long serialVersionUID = -6649914158897957942L;

	private List list;

	public OP_QS1011(IPFather ip)
	{
		super(ip);
	}

	public List getList()
	{
		return list;
	}

	public void setList(List list)
	{
		this.list = list;
	}
}
