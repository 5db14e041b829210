/*
 * Submits a stop move on a background thread. The field text is parsed as a whole-number distance,
 * checked against the instrument's minimum gap, and sent with TradeFacade.moveStop for the trade's
 * linked order. The outcome is reported through StopMoveTask.showMessage, and the window closes
 * after a submitted request. The field is always re-enabled on the event dispatch thread through
 * EnableFieldTask2.
 */
package allone.ex01.client.frame.openpos;

import allone.ex01.client.config.Lang;

import java.awt.Window;

import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.TradeFacade;

class StopMoveTask2 extends Thread
{

	final StopMoveSubmitAction	source;

	StopMoveTask2(StopMoveSubmitAction stopMoveSubmitAction)
	{
		this.source = stopMoveSubmitAction;
	}

	@Override
	public void run()
	{
		try
		{
			String hollowCount = source.field.getText().trim();
			int hollow = 0;
			// Blank input stays 0, so it passes only when the minimum gap is 0 or less.
			if (hollowCount.length() > 0)
			{
				hollow = Integer.parseInt(hollowCount);
			}

			Instrument instru = InstrumentRegistry.getInstance().findInstrument(source.cfd.getInstrument());

			// With a minimum gap of 10, "8" shows the too-small message and keeps the window open
			// for correction, while "12" goes to moveStop.
			if (hollow >= instru.getMoveStopMinGap())
			{
				if (TradeFacade.getInstance().moveStop(source.cfd.getAccount(), source.cfd.getCorOrderID(), hollow))
				{
					StopMoveTask.showMessage(source.field, Lang.TradeResult_ChangeStopMoveSucceed);
				}
				else
				{
					StopMoveTask.showMessage(source.field, Lang.TradeResult_ChangeStopMoveFailed);
				}

				// Disposal is handed to invokeLater because this runs on a background thread, and
				// Swing components are changed on the event dispatch thread.
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						Window w = SwingUtilities.getWindowAncestor(source.field);
						if (w != null)
						{
							w.dispose();
						}
					}
				});
			}
			else
			{
				StopMoveTask.showMessage(source.field, Lang.Error_MoveStopShouldMoreThanMinGap);
			}
		}
		catch (Exception ee)
		{
			// Any exception, whether a non-numeric entry or a failure in lookup or moveStop, is
			// reported as a format error.
			StopMoveTask.showMessage(source.field, Lang.Error_MoveStopFormatError);
		}
		finally
		{
			// 恢复输入框
			SwingUtilities.invokeLater(new EnableFieldTask2(this));
		}

	}

}
