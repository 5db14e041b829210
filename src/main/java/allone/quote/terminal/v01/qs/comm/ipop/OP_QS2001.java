/*
 * Carries an int array of cycles beside its IPFather; the array is stored and returned uncopied,
 * so edits show through.
 */
package allone.quote.terminal.v01.qs.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_QS2001 extends OPFather
{
	private static final long serialVersionUID = -2914739530953683615L;

	private int[] cycles;

	public OP_QS2001(IPFather ip)
	{
		super(ip);
	}

	public int[] getCycles()
	{
		return cycles;
	}

	public void setCycles(int[] cycles)
	{
		this.cycles = cycles;
	}
}
