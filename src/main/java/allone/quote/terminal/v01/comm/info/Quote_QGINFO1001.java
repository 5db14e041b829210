package allone.quote.terminal.v01.comm.info;

import java.util.UUID;

import jedi.v7.quote.common.QuoteData;

public class Quote_QGINFO1001 extends QuoteGateWayInforFather
{
	private static final long serialVersionUID = -1210209819699817369L;

	/**
	 * Random id of this notice; the dealer who accepts the spike quote sends it back (IP_QG3901).
	 */
	private String _HashID = UUID.randomUUID().toString();

	private String instrument;
	private QuoteData spikeQuoteData;

	public String getInstrument()
	{
		return instrument;
	}

	public void setInstrument(String instrument)
	{
		this.instrument = instrument;
	}

	public QuoteData getSpikeQuoteData()
	{
		return spikeQuoteData;
	}

	public void setSpikeQuoteData(QuoteData spikeQuoteData)
	{
		this.spikeQuoteData = spikeQuoteData;
	}

	public String get_HashID()
	{
		return _HashID;
	}
}
