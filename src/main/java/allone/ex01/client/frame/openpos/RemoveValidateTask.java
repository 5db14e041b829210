/*
 * Recolours the stop-move input after text is removed, using the same rule as on insertion. Blank
 * is valid; otherwise the trimmed text must parse as an integer at least the instrument's
 * getMoveStopMinGap, or the error background is set.
 */
package allone.ex01.client.frame.openpos;

import allone.ex01.client.config.ClientColor;

import javax.swing.event.DocumentEvent;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

class RemoveValidateTask implements Runnable
{

	final DocumentEvent			event;
	final StopMoveInputListener	owner;

	RemoveValidateTask(StopMoveInputListener o, DocumentEvent e)
	{
		this.owner = o;
		this.event = e;
	}

	@Override
	public void run()
	{
		try
		{
			// Deleting can turn a valid value invalid: with a minimum gap of 10, removing 5 from
			// "15" leaves "1", and the field turns to the error colour.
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
					// Any failure in parsing or lookup marks the field as an error rather than
					// leaving the previous colour.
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
