/*
 * Types a current, new and confirmation password into the trade and the capital password forms.
 * Each form's checkNewPassword is expected to accept the pair. The new passwords carry leading or
 * trailing spaces, so identical values with spaces must count as a match.
 */
package allone.ex01.client.frame.toolbar;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPasswordField;

import org.junit.Test;

/**
 * The change-password forms of the account bar.
 */
public class PasswordFormPanelTest {

	/**
	 * Collects password fields depth first in container order, which the helper below takes as the
	 * order the form shows them.
	 */
	private static void fields(Container container, List<JPasswordField> found) {
		for (Component component : container.getComponents()) {
			if (component instanceof JPasswordField) {
				found.add((JPasswordField) component);
			} else if (component instanceof Container) {
				fields((Container) component, found);
			}
		}
	}

	/** Fills current, new and confirmation field, in the order the form shows them. */
	private static void type(Container form, String current, String newPassword, String confirmation) {
		List<JPasswordField> found = new ArrayList<JPasswordField>();
		fields(form, found);
		found.get(0).setText(current);
		found.get(1).setText(newPassword);
		found.get(2).setText(confirmation);
	}

	@Test
	public void theSameNewPasswordInBothFieldsMatches() {
		PasswordFormPanel trade = new PasswordFormPanel(null);
		type(trade, "old123", "new 123 ", "new 123 ");
		assertTrue(trade.checkNewPassword());

		CapitalPasswordFormPanel capital = new CapitalPasswordFormPanel(null);
		type(capital, "old123", " new123", " new123");
		assertTrue(capital.checkNewPassword());
	}
}
