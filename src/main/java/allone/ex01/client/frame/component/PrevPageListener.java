/*
 * Previous-page button handler: on page 0 or below it only disables previous and enables next if a
 * later page exists; otherwise it steps back one page and resets the buttons.
 */
package allone.ex01.client.frame.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrevPageListener implements ActionListener {
	
	final PageComboBox box;
	
	PrevPageListener(PageComboBox box) {
		this.box = box;
	}
	
	public void actionPerformed(ActionEvent e) {
		if (box.currentPage <= 0) {
			box.leftButton.setEnabled(false);
			box.rightButton.setEnabled(box.currentPage + 1 < box.pageNum);
		} else {
			box.notifyCurrentPageChanged(box.currentPage - 1);
			box.resetButton();
		}
	}
}
