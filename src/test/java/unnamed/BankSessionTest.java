/*
 * Builds a BankSession from a one-bank BankListResult whose metadata text BankMetadataParser has
 * parsed, then checks what the session derives from it: the single-bank lookup, sign-up settings,
 * the sign notice and bank codes, and the merchant fields. A failed list is handled by flipping
 * the succeed flag after the session is built.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import allone.station.bank.frame.basic.abc.BankMerchantInfo;
import jedi.v7.bankserver.comm.struct.bank.BankMetadataParser;
import jedi.v7.bankserver.comm.struct.bank.CommMetaData;

/**
 * The bank list as the session reads it: the metadata text of each bank, parsed, decides the
 * sign-up settings and the ABC merchant data.
 */
public class BankSessionTest {

	/**
	 * Keys the parsed metadata by bank id and marks the list as succeeded, since merchant data is
	 * not read from a failed list; other tests can reuse it because it is public and static.
	 */
	public static BankSession sessionWith(String bankId, String metadata) throws Exception {
		Map info = new HashMap();
		info.put(bankId, BankMetadataParser.parse(metadata));
		BankListResult list = new BankListResult();
		list.setSucceed(true);
		list.setBankIDs(new String[] { bankId });
		list.setBankInfo(info);
		BankSession session = new BankSession();
		session.setBankInfo(list);
		return session;
	}

	@Test
	public void metadataDecidesSignUpSettings() throws Exception {
		// Item elements carry key and value settings, while the signNotice attribute and the
		// BankCode children become fields of the metadata.
		BankSession session = sessionWith("ICBC", "<Bank signNotice=\"Bring your card\">"
				+ "<Item key=\"allowClientSignup\" value=\"false\"/>"
				+ "<Item key=\"showSignupURL\" value=\"true\"/>"
				+ "<Item key=\"bankSignupURL\" value=\"http://127.0.0.1/signup\"/>"
				+ "<BankCode code=\"0102\" name=\"Head office\"/></Bank>");

		assertTrue(session.hasSingleBank());
		assertEquals("ICBC", session.getOnlyBankId());
		SignupSettings settings = session.getSignupSettings("ICBC");
		assertFalse(settings.isAllowClientSignup());
		assertTrue(settings.isShowSignupUrl());
		assertEquals("http://127.0.0.1/signup", settings.getSignupUrl());
		CommMetaData meta = (CommMetaData) session.getMetadata("ICBC");
		assertEquals("Bring your card", meta.getSignNotice());
		assertEquals("Head office", meta.getBankCodeMap().get("0102"));
	}

	@Test
	public void missingSettingsAllowClientSignupAndNeedNoBankCode() throws Exception {
		// An empty Bank element gives sign-up allowed by default and a null bank code map, not an
		// empty one.
		BankSession session = sessionWith("CCB", "<Bank/>");

		assertTrue(session.getSignupSettings("CCB").isAllowClientSignup());
		assertNull(((CommMetaData) session.getMetadata("CCB")).getBankCodeMap());
	}

	@Test
	public void merchantDataOfAbc() throws Exception {
		// Per the asserts below, MERCHANTCODE becomes the transaction prefix, STREAM_ID the
		// transaction number and TYPE the status.
		BankSession session = sessionWith("ABC", "<Bank><Item key=\"MERCHANTID\" value=\"M1\"/>"
				+ "<Item key=\"MERCHANTNAME\" value=\"Shop\"/><Item key=\"MERCHANTCODE\" value=\"P-\"/>"
				+ "<Item key=\"STREAM_ID\" value=\"42\"/><Item key=\"TYPE\" value=\"0\"/></Bank>");

		BankMerchantInfo info = session.getMerchantInfo("ABC", true);
		assertEquals("M1", info.getMerchantId());
		assertEquals("Shop", info.getMerchantName());
		assertEquals("42", info.getTrxNo());
		assertEquals("P-", info.getTrxPrefix());
		assertEquals("0", info.getStatus());
	}

	@Test
	public void merchantDataOfAFailedBankListIsEmpty() throws Exception {
		BankSession session = sessionWith("ABC", "<Bank/>");
		// Flipped after the session is built; getMerchantInfo still returns an object, but with a
		// null status.
		session.getBankInfo().setSucceed(false);

		assertNull(session.getMerchantInfo("ABC", true).getStatus());
	}
}
