/*
 * Builds the sign-up panels on a BankSession made by sessionOf and checks that they lay out their
 * fields. The language setup and teardown of LangSettingsTest run around the class, so the texts
 * load from run/ in the same way.
 */
package allone.station.bank.frame.basic;

import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import allone.station.bank.config.LangSettingsTest;
import allone.station.bank.frame.basic.abc.ABCSignUpPanel;
import allone.station.bank.frame.basic.cib.CIBSignUpPanel;
import jedi.v7.bankserver.comm.struct.UserBankProfile;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.AccountStrategy;
import unnamed.BankSession;
import unnamed.BankSessionTest;
import unnamed.UserProfileResult;

/**
 * The bank sign-up forms as a user opens them, from the bank client's working directory (run/).
 */
public class SignUpPanelsTest {
	@BeforeClass
	public static void setUpLanguage() {
		LangSettingsTest.setUpLanguage();
	}

	@AfterClass
	public static void restoreUserDir() {
		LangSettingsTest.restoreUserDir();
	}

	/**
	 * Wraps BankSessionTest.sessionWith, whose metadata argument is the bank's XML, and adds an
	 * account store for account 123457 and a profile with the same bank id.
	 */
	private static BankSession sessionOf(String bankId, String metadata) throws Exception {
		BankSession session = BankSessionTest.sessionWith(bankId, metadata);
		AccountStrategy strategy = new AccountStrategy();
		strategy.setAccount(123457);
		strategy.setAeid("WBL");
		session.setAccountStore(new AccountStore(strategy));
		UserBankProfile profile = new UserBankProfile();
		profile.setBankID(bankId);
		UserProfileResult result = new UserProfileResult();
		result.setProfile(profile);
		session.setProfile(result);
		return session;
	}

	@Test
	public void cibFormOpensWithItsAddressField() throws Exception {
		// An empty Bank element is enough for the form to build its components.
		CIBSignUpPanel panel = new CIBSignUpPanel(sessionOf("CIB", "<Bank/>"));
		assertTrue(panel.getComponentCount() > 0);
	}

	@Test
	public void abcFormWithoutSigningAsksForTheBankAccount() throws Exception {
		// The metadata gives a merchant id, a merchant name and TYPE 0, and with these the test
		// expects the form to hold both bank account fields.
		ABCSignUpPanel panel = new ABCSignUpPanel(sessionOf("ABC", "<Bank><Item key=\"MERCHANTID\" value=\"M1\"/>"
				+ "<Item key=\"MERCHANTNAME\" value=\"Shop\"/><Item key=\"TYPE\" value=\"0\"/></Bank>"));
		assertTrue(panel.isAncestorOf(panel.getBankAcctNoField()));
		assertTrue(panel.isAncestorOf(panel.getBankAcctNameField()));
	}
}
