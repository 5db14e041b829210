/*
 * Runs on the event thread after text is inserted into the stop-move field. It reads the whole
 * field and colours it valid when the field is empty or holds an integer at least the instrument's
 * minimum move-stop gap; any other content gets the error colour.
 */
package allone.ex01.client.frame.trade1;

import allone.ex01.client.config.ClientColor;

import javax.swing.event.DocumentEvent;

import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

class StopMoveInsertValidator implements Runnable {
	final DocumentEvent event;

	final StopMoveInputListener slistener;

	StopMoveInsertValidator(StopMoveInputListener slistener, DocumentEvent event) {
		super();
		this.slistener = slistener;
		this.event = event;
	}

	public void run() {
		try {
			// The text is trimmed before the emptiness check, so whitespace-only input counts as
			// valid.
			int length = event.getDocument().getLength();
			// 获取输入字段的长度
			String content = event.getDocument().getText(0, length).trim();
			// 获取输入框内容
			if (content.length() == 0) {
				// empty content
				this.slistener.inputField
						.setBackground(ClientColor.Color_StopMoveInputValid);
			} else {
				try {
					// Text that is not a plain integer, such as "1.5" or "abc", throws here and
					// falls into the catch that sets the error colour.
					int stop = Integer.parseInt(content);
					int ms = InstrumentRegistry.getInstance().findInstrument(
							slistener.trade.getInstrument()).getMoveStopMinGap();
					// Example: with a minimum gap of 20, entering 25 shows the valid colour and 15
					// the error colour; a value equal to the gap counts as valid.
					if (stop >= ms) {
						// 输入成功
						this.slistener.inputField
								.setBackground(ClientColor.Color_StopMoveInputValid);
					} else {
						// 输入失败
						this.slistener.inputField
								.setBackground(ClientColor.Color_StopMoveInputError);
					}

				} catch (Exception e) {
					e.printStackTrace();
					// 输入失败
					this.slistener.inputField
							.setBackground(ClientColor.Color_StopMoveInputError);
				}
			}

		} catch (Exception e) {
			// The outer catch only logs the error, so a failure while reading the document leaves
			// the field's colour unchanged.
			e.printStackTrace();
		}
	}
}
