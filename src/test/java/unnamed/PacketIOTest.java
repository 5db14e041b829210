/*
 * Round-trips packets through PacketIO over in-memory streams. A Message is turned into bytes,
 * written, and read back with an AES session key, either as a plain body or as a body encrypted
 * with that key and flagged. The key given to read need not match anything used to write a plain
 * message, so a fresh random key serves there. The third test checks two things: a login reply
 * holding a Timestamp comes back intact, and a Serializable class defined only in the test is
 * refused with InvalidClassException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InvalidClassException;
import java.io.Serializable;
import java.sql.Timestamp;

import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

import allone.QT.v01.DSTS.comm.KickOutNode;
import allone.crypto.AES.AESEcbCipherUtil;
import allone.crypto.AES.AESSecretKey;
import allone.quote.terminal.v01.comm.DB.QT_Dealer;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ5001;
import allone.quote.terminal.v01.dealer.comm.ipop.OP_DealerServ5001;

/**
 * Framing of the dealer-station link (DSTS).
 */
public class PacketIOTest
{
	/**
	 * Serializable and otherwise empty, so it can be written into a message body while being no
	 * class a link message is built from; the refusal in the third test rests on that.
	 */
	static class Foreign implements Serializable
	{
		private static final long serialVersionUID = 1L;
	}

	/**
	 * Generates a random 128-bit AES key and wraps it in AESSecretKey; each call gives a different
	 * key.
	 */
	private static AESSecretKey newKey() throws Exception
	{
		KeyGenerator gen = KeyGenerator.getInstance("AES");
		gen.init(128);
		return new AESSecretKey(new SecretKeySpec(gen.generateKey().getEncoded(), "AES"));
	}

	@Test
	public void messageComesBackAsItsObject() throws Exception
	{
		KickOutNode node = new KickOutNode();
		node.setKickerIp("127.0.0.1");
		Message message = new Message();
		message.setType(1);
		message.setBody(node);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PacketIO.write(message.toBytes(), out);
		// Puts a second, empty packet after the message; the final assertion reads it from the
		// same stream and expects something that is not a Message.
		PacketIO.writeEmpty(out);
		ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());

		Packet read = PacketIO.read(in, newKey());
		assertTrue(read instanceof Message);
		assertEquals(1, read.getType());
		assertEquals("127.0.0.1", ((KickOutNode) ((Message) read).getObject()).getKickerIp());
		// the keep-alive after it carries no message
		assertFalse(PacketIO.read(in, newKey()) instanceof Message);
	}

	@Test
	public void encryptedBodyIsOpenedWithTheSessionKey() throws Exception
	{
		AESSecretKey key = newKey();
		Message plain = new Message();
		plain.setBody("DealerServ5001");
		byte[] bytes = plain.toBytes();
		// Drops the first 4 bytes of the message's own encoding and keeps the rest as the body to
		// encrypt; for example, a 40-byte encoding leaves a 36-byte body.
		byte[] body = new byte[bytes.length - 4];
		System.arraycopy(bytes, 4, body, 0, body.length);

		Packet sealed = new Packet();
		// Flag 1 marks the body as encrypted, so read has to decrypt it with the same key that is
		// passed to it below.
		sealed.setEncryptFlag(1);
		sealed.setBody(AESEcbCipherUtil.encrypt(body, key.getKey()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PacketIO.write(sealed.toBytes(), out);

		Packet read = PacketIO.read(new ByteArrayInputStream(out.toByteArray()), key);
		assertEquals("DealerServ5001", ((Message) read).getObject());
	}

	/**
	 * Frames one type-1 message carrying body into memory and reads it straight back, so a refusal
	 * on read surfaces as an exception from this helper.
	 */
	private static Packet sendAndRead(Object body) throws Exception
	{
		Message message = new Message();
		message.setType(1);
		message.setBody(body);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PacketIO.write(message.toBytes(), out);
		return PacketIO.read(new ByteArrayInputStream(out.toByteArray()), newKey());
	}

	@Test
	public void aClassNoLinkMessageIsMadeOfIsRefused() throws Exception
	{
		// a login reply whose dealer record holds its dates as the database gives them comes back
		QT_Dealer dealer = new QT_Dealer();
		dealer.setTtime(new Timestamp(1000L));
		OP_DealerServ5001 login = new OP_DealerServ5001(new IP_DealerServ5001());
		login.setDealer(dealer);
		Object read = ((Message) sendAndRead(login)).getObject();
		assertEquals(new Timestamp(1000L), ((OP_DealerServ5001) read).getDealer().getTtime());
		try
		{
			sendAndRead(new Foreign());
			fail("read a class that no link message is made of");
		}
		catch (InvalidClassException e)
		{
		}
	}
}
