package allone.ex01.client.frame.price;

import java.awt.datatransfer.StringSelection;

/**
 * Carries the dragged pair's instrument name as text.
 */
class InstrumentTransferable extends StringSelection {

	InstrumentTransferable(InstrumentDragListener source) {
		super(source.pairs.instrument);
	}
}
