/*
 * InfoHandler for Quote_QGINFO1002 messages that marks the message's named entry as pending in
 * QuoteService.
 */
package unnamed;

import allone.quote.terminal.v01.comm.InforFather4QT;
import allone.quote.terminal.v01.comm.info.Quote_QGINFO1002;

public class QGInfoHandler extends InfoHandler
{

	@Override
	public void handle(InforFather4QT inf)
	{
		Quote_QGINFO1002 oi = (Quote_QGINFO1002)inf;
		QuoteService.getInstance().markPending(oi.getName());
	}
}
