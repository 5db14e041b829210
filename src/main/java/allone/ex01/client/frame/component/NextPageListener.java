/*
 * Next-page button handler: on the last page (currentPage + 1 >= pageNum) it only disables next
 * and enables previous if not on page 0; otherwise it advances one page and resets the buttons.
 */
package allone.ex01.client.frame.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NextPageListener implements ActionListener {

	final PageComboBox box;

	NextPageListener(PageComboBox box) {
		this.box = box;
	}

	public void actionPerformed(ActionEvent e) {
		if (box.currentPage + 1 >= box.pageNum) {
			box.rightButton.setEnabled(false);
			box.leftButton.setEnabled(box.currentPage > 0);
		} else {
			box.notifyCurrentPageChanged(box.currentPage + 1);
			box.resetButton();
		}
	}
}
