/*
 * Orders `QuoteData` objects by their instrument string. `QuoteMonitor.formatQuotes` uses it to
 * sort quote lists before printing.
 */
package unnamed;

import java.util.Comparator;

import jedi.v7.quote.common.QuoteData;

class InstrumentComparator implements Comparator
{
	final QuoteMonitor owner;

	InstrumentComparator(QuoteMonitor owner)
	{
		this.owner = owner;
	}

	public int compareByInstrument(QuoteData o1, QuoteData o2)
	{
		String instrument1 = o1.getInstrument();
		String instrument2 = o2.getInstrument();

		// `String.compareTo` is case-sensitive, so "ABC" sorts before "abc"; a null instrument
		// throws.
		return instrument1.compareTo(instrument2);
	}

	@Override
	public int compare(Object o1, Object o2)
	{
		// Raw `Comparator`: any non-`QuoteData` element throws `ClassCastException` during
		// sorting.
		QuoteData qd1 = (QuoteData) o1;
		QuoteData qd2 = (QuoteData) o2;

		return compareByInstrument(qd1, qd2);
	}

}
