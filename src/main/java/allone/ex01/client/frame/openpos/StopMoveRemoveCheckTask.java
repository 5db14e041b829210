/*
 * Runs the same check as the insert task after text is removed, so deleting digits re-checks the
 * field. Blank text, zero, or a whole number at or above the instrument's minimum move-stop gap
 * shows the valid colour; anything else shows the error colour.
 */
package allone.ex01.client.frame.openpos;

import allone.ex01.client.config.ClientColor;

import javax.swing.event.DocumentEvent;

import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

class StopMoveRemoveCheckTask implements Runnable{
	final DocumentEvent event;
	final StopMoveDocumentListener listener;
	
	StopMoveRemoveCheckTask(StopMoveDocumentListener listener,DocumentEvent event){
		this.listener = listener;
		this.event = event;
	}

	@Override
	public void run() {
		try {
			String text = event.getDocument().getText(0,event.getDocument().getLength()).trim();
			// Clearing the field entirely counts as valid, so the user can empty it without seeing
			// the error colour.
			if(text.length()==0){
				listener.editor.field.setBackground(ClientColor.Color_StopMoveInputValid);
			} else{
				try{
					int gap = Integer.parseInt(text);
					int minGap = InstrumentRegistry.getInstance().findInstrument(listener.editor.openPosition.getInstrument()).getMoveStopMinGap();
					// With a minGap of 10, removing the 2 from "12" leaves "1", which is below the
					// gap and shows the error colour; removing the 2 from "20" leaves "0", which
					// is valid.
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
			ex.printStackTrace();
		}
	}
}
