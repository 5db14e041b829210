/*
 * Mouse handler for a DatePopup arrow label. Hovering swaps the label between the hover and normal
 * borders. Releasing the mouse moves the popup's calendar by amount units of calendarField and
 * redraws the popup.
 */
package allone.ex01.client.frame.component;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.border.Border;

class DateArrowMouseListener extends MouseAdapter {
	final DatePopup popup;
	final int calendarField, amount;
	final JLabel label;
	final Border hoverBorder, normalBorder;
	DateArrowMouseListener(DatePopup p, int calendarField, int amount, JLabel label, Border hoverBorder, Border normalBorder) {
		this.popup = p;
		this.calendarField = calendarField;
		this.amount = amount;
		this.label = label;
		this.hoverBorder = hoverBorder;
		this.normalBorder = normalBorder;
	}
	@Override
	public void mouseReleased(MouseEvent e) {
		// For example, a MONTH field with an amount of -1 steps the calendar back one month on
		// each release, and updatePopup then shows the new date.
		popup.calendar.add(calendarField, amount);
		popup.updatePopup();
	}
	@Override
	public void mouseEntered(MouseEvent e) {
		label.setBorder(hoverBorder);
	}
	@Override
	public void mouseExited(MouseEvent e) {
		label.setBorder(normalBorder);
	}
}
