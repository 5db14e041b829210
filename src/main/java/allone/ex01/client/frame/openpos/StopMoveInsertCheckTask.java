/*
 * Checks the stop-move field after text is inserted and colours it. Blank text, zero, or a whole
 * number at or above the instrument's minimum move-stop gap counts as valid; anything else counts
 * as an error. The text comes from the event's document and the instrument from the editor's
 * openPosition.
 */
package allone.ex01.client.frame.openpos;

import allone.ex01.client.config.ClientColor;

import javax.swing.event.DocumentEvent;

import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

class StopMoveInsertCheckTask implements Runnable{
	final DocumentEvent event;
	final StopMoveDocumentListener listener;
	StopMoveInsertCheckTask(StopMoveDocumentListener listener,DocumentEvent event){
		this.listener = listener;
		this.event = event;
	}

	@Override
	public void run() {
		try {
			String text = event.getDocument().getText(0,event.getDocument().getLength()).trim();
			if(text.length()==0){
				listener.editor.field.setBackground(ClientColor.Color_StopMoveInputValid);
			} else{
				try{
					int gap = Integer.parseInt(text);
					int minGap = InstrumentRegistry.getInstance().findInstrument(listener.editor.openPosition.getInstrument()).getMoveStopMinGap();
					// With a minGap of 10, "0" and "12" are valid and "5" is an error; "abc" fails
					// parseInt and lands in the catch below, which also sets the error colour.
					if(gap==0 || gap>=minGap)
						listener.editor.field.setBackground(ClientColor.Color_StopMoveInputValid);
					else
						listener.editor.field.setBackground(ClientColor.Color_StopMoveInputError);
				} catch(Exception exception){
					exception.printStackTrace();
					listener.editor.field.setBackground(ClientColor.Color_StopMoveInputError);
				}
			}
		} catch(Exception ex){
			// Only failures while reading the document reach this catch, and the field colour is
			// then left unchanged.
			ex.printStackTrace();
		}
	}
}
