/*
 * Answer to a Quote_QGINFO1001 notice. hash_Id holds the notice's id, apart from this request's
 * own inherited _HashID. instrument names the instrument, and accept carries the choice, which
 * stays false if unset.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG3901 extends IPFather4QT
{
	private static final long serialVersionUID = -6420289462313259162L;

	private String hash_Id;
	private String instrument;
	private boolean accept;

	public String getHash_Id()
	{
		return hash_Id;
	}

	public void setHash_Id(String hash_Id)
	{
		this.hash_Id = hash_Id;
	}

	public String getInstrument()
	{
		return instrument;
	}

	public void setInstrument(String instrument)
	{
		this.instrument = instrument;
	}

	public boolean isAccept()
	{
		return accept;
	}

	public void setAccept(boolean accept)
	{
		this.accept = accept;
	}
}
