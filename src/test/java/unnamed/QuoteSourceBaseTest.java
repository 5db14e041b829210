package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import jedi.v7.quote.common.MarketData;
import jedi.v7.quote.common.QuoteSizeData;

/**
 * A QG quote source that is not in use (setActive(false), as QuoteGatewayManager sets it from
 * config.xml) passes nothing to QG.
 */
public class QuoteSourceBaseTest
{
	@Test
	public void inactiveSourcePassesNoQuoteSize()
	{
		final List<QuoteSizeData> sizes = new ArrayList<QuoteSizeData>();
		QuoteSourceBase source = new QuoteSourceBase()
		{
			public boolean start(String configDir)
			{
				return true;
			}

			public void stop()
			{
			}
		};
		source.setListener(new QuoteListener6()
		{
			public void onMarketData(MarketData data)
			{
			}

			public void onQuoteSize(QuoteSizeData qsd)
			{
				sizes.add(qsd);
			}
		});
		source.setActive(false);
		QuoteSizeData size = new QuoteSizeData();
		size.setInstrument("EUR/USD");
		source.publishQuoteSize(size);
		assertEquals(0, sizes.size());
	}
}
