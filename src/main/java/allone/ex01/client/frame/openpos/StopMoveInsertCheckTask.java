package allone.ex01.client.frame.openpos;

import allone.ex01.client.config.ClientColor;

import javax.swing.event.DocumentEvent;

import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * Colours the stop-move field after an insert. The rule matches StopMoveRemoveCheckTask, so the
 * two must stay in step.
 */
class StopMoveInsertCheckTask implements Runnable{
	final DocumentEvent event;
	final StopMoveDocumentListener listener;
	StopMoveInsertCheckTask(StopMoveDocumentListener stopmovedocumentlistener,DocumentEvent documentevent){
		listener = stopmovedocumentlistener;
		event = documentevent;
	}

	@Override
	public void run() {
		try {
			String s = event.getDocument().getText(0,event.getDocument().getLength()).trim();
			// An empty field counts as valid.
			if(s.length()==0){
				listener.editor.field.setBackground(ClientColor.Color_StopMoveInputValid);
			} else{
				try{
					int i = Integer.parseInt(s);
					int j = InstrumentRegistry.getInstance().findInstrument(listener.editor.openPosition.getInstrument()).getMoveStopMinGap();
					// Zero, or any value at least the instrument's minimum gap, is valid. With a
					// gap of 10, both 0 and 10 pass and 5 is an error.
					if(i==0 || i>=j)
						listener.editor.field.setBackground(ClientColor.Color_StopMoveInputValid);
					else
						listener.editor.field.setBackground(ClientColor.Color_StopMoveInputError);
				} catch(Exception exception){
					// Text that is not an integer, such as "1.5", or a failed instrument lookup
					// marks the field as an error.
					exception.printStackTrace();
					listener.editor.field.setBackground(ClientColor.Color_StopMoveInputError);
				}
			}
		} catch(Exception exception1){
			exception1.printStackTrace();
		}
	}
}
