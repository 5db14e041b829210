package allone.ex01.client.frame.openpos;

import allone.ex01.client.config.ClientColor;

import javax.swing.event.DocumentEvent;

import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * Same check as StopMoveInsertCheckTask, run after a removal. Change the two together.
 */
class StopMoveRemoveCheckTask implements Runnable{
	final DocumentEvent event;
	final StopMoveDocumentListener listener;
	
	StopMoveRemoveCheckTask(StopMoveDocumentListener stopmovedocumentlistener,DocumentEvent documentevent){
		listener = stopmovedocumentlistener;
		event = documentevent;
	}

	@Override
	public void run() {
		try {
			String s = event.getDocument().getText(0,event.getDocument().getLength()).trim();
			if(s.length()==0){
				listener.editor.field.setBackground(ClientColor.Color_StopMoveInputValid);
			} else{
				try{
					int i = Integer.parseInt(s);
					int j = InstrumentRegistry.getInstance().findInstrument(listener.editor.openPosition.getInstrument()).getMoveStopMinGap();
					// Zero, or any value at or above the instrument's minimum gap, is valid.
					// Anything else is an error.
					if(i==0 || i>=j)
						listener.editor.field.setBackground(ClientColor.Color_StopMoveInputValid);
					else
						listener.editor.field.setBackground(ClientColor.Color_StopMoveInputError);
				} catch(Exception exception){
					exception.printStackTrace();
					listener.editor.field.setBackground(ClientColor.Color_StopMoveInputError);
				}
			}
		} catch(Exception exception1){
			exception1.printStackTrace();
		}
	}
}
