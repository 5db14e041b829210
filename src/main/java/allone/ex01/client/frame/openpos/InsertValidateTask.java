/*
 * Recolours the stop-move input after text is inserted. It reads the whole document and treats
 * blank text as valid; otherwise the trimmed text must parse as an integer at least the
 * instrument's getMoveStopMinGap. It then sets the valid or error background.
 */
package allone.ex01.client.frame.openpos;

import allone.ex01.client.config.ClientColor;

import javax.swing.event.DocumentEvent;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

class InsertValidateTask implements Runnable
{

	final DocumentEvent			event;
	final StopMoveInputListener	owner;

	InsertValidateTask(StopMoveInputListener o, DocumentEvent e)
	{
		this.owner = o;
		this.event = e;
	}

	@Override
	public void run()
	{
		try
		{
			// The full text is read, not only the inserted range, so typing 5 after 1 checks "15"
			// as one value.
			String s = event.getDocument().getText(0, event.getDocument().getLength());
			s = s.trim();
			boolean ok;
			if (s.length() == 0)
			{
				ok = true;
			}
			else
			{
				try
				{
					int i = Integer.parseInt(s);
					Instrument instru = InstrumentRegistry.getInstance().findInstrument(owner.cfd.getInstrument());
					// With a minimum gap of 10, "15" passes; "abc", or any other exception in
					// parsing or lookup, marks the field as an error.
					ok = i >= instru.getMoveStopMinGap();
				}
				catch (Exception e1)
				{
					e1.printStackTrace();
					ok = false;
				}
			}

			if (ok)
			{
				owner.field.setBackground(ClientColor.Color_StopMoveInputValid);
			}
			else
			{
				owner.field.setBackground(ClientColor.Color_StopMoveInputError);
			}
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
		}
	}

}
