package allone.ex01.client.frame.price;

import java.awt.datatransfer.StringSelection;

/**
 * Carries the dragged row's instrument name as text.
 */
class PriceRowTransferable extends StringSelection {

	final PriceRowDragListener owner;

	PriceRowTransferable(PriceRowDragListener owner, String iName) {
		super(iName);
		this.owner = owner;
	}
}
