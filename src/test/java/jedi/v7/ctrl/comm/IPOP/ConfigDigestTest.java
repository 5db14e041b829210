package jedi.v7.ctrl.comm.IPOP;

import static org.junit.Assert.assertFalse;

import jedi.v7.comm.datastruct.DB.OtherClientConfig;

import org.junit.Test;

/**
 * The client sends the digest of its cached client configs; a changed config must give another
 * digest, so that the control server sends the new one.
 */
public class ConfigDigestTest {

	private static OtherClientConfig content(String key, String text) {
		OtherClientConfig cfg = new OtherClientConfig();
		cfg.setKey(key);
		cfg.setType(2);
		cfg.setContent(text.getBytes());
		return cfg;
	}

	@Test
	public void aContentChangeOfTheSameLengthChangesTheDigest() {
		byte[] cached = ConfigHasher.digestConfigs(new OtherClientConfig[] { content("notice", "Market opens at 08:00") });
		byte[] current = ConfigHasher.digestConfigs(new OtherClientConfig[] { content("notice", "Market opens at 09:00") });

		assertFalse(ConfigHasher.bytesEqual(cached, current));
	}
}
