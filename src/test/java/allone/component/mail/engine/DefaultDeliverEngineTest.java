/*
 * Starts a GreenMail SMTP server on a free local port before each test and stops it after, sending
 * mails through a fresh DefaultDeliverEngine. Outcomes are checked two ways: by the onDelivered
 * events the listener puts on a queue, and by the messages GreenMail received. The tests cover
 * sender and recipient addresses with plain and non-ASCII display names, a mail staying bound to
 * the port it was built with, and a mail whose only address is dropped as malformed.
 */
package allone.component.mail.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import allone.component.mail.MailAddrWrapper;
import allone.component.mail.MailWrapper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.mail.Message;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * A mail built with MailWrapper and handed to the deliver engine reaches an SMTP server (GreenMail on
 * a free port); the listener hears the outcome.
 */
public class DefaultDeliverEngineTest {

	private GreenMail smtp;
	private DefaultDeliverEngine engine;
	/**
	 * A blocking queue lets a test wait, with a timeout, for an event that may arrive after
	 * deliver returns.
	 */
	private final BlockingQueue delivered = new LinkedBlockingQueue();

	@Before
	public void setUp() {
		// Port 0 with dynamicPort lets the server pick a free port, read back later through
		// getSmtp().getPort().
		smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());
		smtp.start();
		engine = new DefaultDeliverEngine();
		engine.addDeliverListener(new DeliverListener() {
			public void onDelivering(DeliverEvent e) {
			}

			public void onDelivered(DeliverEvent e) {
				delivered.add(e);
			}
		});
	}

	@After
	public void tearDown() {
		// The engine is destroyed before the server it sends to is stopped.
		engine.destroy();
		smtp.stop();
	}

	private MailWrapper buildMail(String to) throws Exception {
		MailWrapper mail = new MailWrapper("127.0.0.1", null, null, "", smtp.getSmtp().getPort());
		mail.setFrom(new MailAddrWrapper("desk@bank.example", "Bank Desk"));
		mail.setTo(MailAddrWrapper.parseMailAddrString(to, true));
		mail.setSubjet("Margin call 1001");
		mail.addPlainText("Your margin level is below 50%.");
		return mail;
	}

	@Test
	public void sentMailArrivesWithSubjectAndAddresses() throws Exception {
		MailWrapper mail = buildMail("Alice <alice@client.example>,bob@client.example");
		assertTrue(engine.deliver(7, mail).isSucceed());

		// poll returns null after 10 s, so a missing event fails assertNotNull instead of hanging
		// the test.
		DeliverEvent e = (DeliverEvent) delivered.poll(10, TimeUnit.SECONDS);
		assertNotNull(e);
		assertTrue(e.getReason(), e.isSucceed());
		assertEquals(7, e.getMailID());
		// Waits for two messages, one for each address in the To list.
		assertTrue(smtp.waitForIncomingEmail(5000, 2));
		MimeMessage received = smtp.getReceivedMessages()[0];
		assertEquals("Margin call 1001", received.getSubject());
		assertEquals("desk@bank.example", ((InternetAddress) received.getFrom()[0]).getAddress());
		assertEquals("Bank Desk", ((InternetAddress) received.getFrom()[0]).getPersonal());
		assertEquals(2, received.getRecipients(Message.RecipientType.TO).length);
		// The display-name form still yields the bare address.
		assertEquals("alice@client.example", ((InternetAddress) received.getRecipients(Message.RecipientType.TO)[0]).getAddress());
	}

	@Test
	public void chineseNamesKeepTheirAddresses() throws Exception {
		MailWrapper mail = new MailWrapper("127.0.0.1", null, null, "", smtp.getSmtp().getPort());
		mail.setFrom(new MailAddrWrapper("desk@bank.example", "银行柜台"));
		mail.setTo(MailAddrWrapper.parseMailAddrString("张三 <alice@client.example>,李四 <bob@client.example>", true));
		mail.setSubjet("Margin call 1002");
		mail.addPlainText("Your margin level is below 50%.");
		assertTrue(engine.deliver(9, mail, true).isSucceed());

		assertTrue(smtp.waitForIncomingEmail(5000, 2));
		MimeMessage received = smtp.getReceivedMessages()[0];
		assertEquals("desk@bank.example", ((InternetAddress) received.getFrom()[0]).getAddress());
		// Non-ASCII display names travel encoded in the headers; getPersonal decodes them, so the
		// original characters must come back.
		assertEquals("银行柜台", ((InternetAddress) received.getFrom()[0]).getPersonal());
		InternetAddress bob = (InternetAddress) received.getRecipients(Message.RecipientType.TO)[1];
		assertEquals("bob@client.example", bob.getAddress());
		assertEquals("李四", bob.getPersonal());
	}

	@Test
	public void eachMailGoesToTheServerItWasBuiltFor() throws Exception {
		GreenMail other = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());
		other.start();
		try {
			// a second mail for another server is built before the first one is sent
			MailWrapper first = buildMail("alice@client.example");
			MailWrapper second = new MailWrapper("127.0.0.1", null, null, "", other.getSmtp().getPort());
			second.setTo(MailAddrWrapper.parseMailAddrString("bob@client.example", true));
			assertTrue(engine.deliver(10, first, true).isSucceed());

			assertTrue(smtp.waitForIncomingEmail(5000, 1));
			// The other server received nothing, so building the second mail did not move the
			// first one to its port.
			assertEquals(0, other.getReceivedMessages().length);
		} finally {
			other.stop();
		}
	}

	@Test
	public void badAddressReachesTheListenerAsFailure() throws Exception {
		// the only address is malformed, so the valid-only parse leaves the mail without a recipient
		MailWrapper mail = buildMail("alice.client.example");
		// The return value is not checked; the failure is expected through the listener.
		engine.deliver(8, mail);

		DeliverEvent e = (DeliverEvent) delivered.poll(10, TimeUnit.SECONDS);
		assertNotNull(e);
		assertFalse(e.isSucceed());
		assertEquals(8, e.getMailID());
		// The failed event carries an exception.
		assertNotNull(e.getException());
		assertEquals(0, smtp.getReceivedMessages().length);
	}
}
