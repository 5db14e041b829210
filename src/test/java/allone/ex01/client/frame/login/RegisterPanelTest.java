package allone.ex01.client.frame.login;

import static org.junit.Assert.assertEquals;

import allone.ex01.client.config.Lang;

import org.junit.Test;

/**
 * The register form takes up new texts when the language changes.
 */
public class RegisterPanelTest {

	@Test
	public void languageSwitchRelabelsTheForm() {
		RegisterPanel panel = new RegisterPanel("demo", "demo1234", "");
		panel.checkAeidBtn.setText("");

		panel.updateUIText();

		assertEquals(Lang.CommLabel_CheckAeid, panel.checkAeidBtn.getText());
	}
}
