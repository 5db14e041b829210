/*
 * Builds one MIME multipart mail on a JavaMail session and sends it over SMTP. init, run by every
 * constructor, creates the session, an empty MimeMessage and an empty MimeMultipart. Text and
 * attachment adds append body parts to that multipart in call order and log info records, while
 * the from, recipient and subject setters write headers straight onto the message. Charsets are
 * looked up as each header or part is set, so encoding setters only affect later calls. send fills
 * in a From address when needed, attaches the multipart and transmits.
 */
package allone.component.mail;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Address;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

/**
 * <b>发送邮件</b>
 */
public class MailWrapper implements IMailWrapper {

	private static final long serialVersionUID = 1967201481358770591L;
	/**
	 * Also read back from the session in send to get the host to connect to.
	 */
	public static final String PropKey_SmtpHost = "mail.smtp.host";
	public static final String PropKey_Auth = "mail.smtp.auth";

	protected String smtpHost;
	protected String userName = "";
	protected String password = "";
	protected String alias = "";
	protected MailAddrWrapper mailFrom;
	protected List mailTo;
	protected List mailCC;
	protected List mailBcc;
	protected String subject;

	private CharsetEncoding mailNameCharsetEncoding;
	private CharsetEncoding subjectCharsetEncoding;
	private CharsetEncoding attachmentCharsetEncoding;
	/**
	 * Fallback for the name, subject and attachment encodings while their own fields are null: the
	 * GBK charset with the "B" (base64) form of RFC 2047 encoded words.
	 */
	private CharsetEncoding defaultCharsetEncoding = new CharsetEncoding("GBK", "B");

	/**
	 * Read when a text part is added, so changing it later leaves parts already added as they
	 * were.
	 */
	private String contentCharset_Html = "UTF-8";
	private String contentCharset_Text = "UTF-8";

	/**
	 * Info records kept in step with the multipart, read back by getTextMailParts, getAttachments
	 * and getDefaultTextMailPartInfo.
	 */
	private List textBodyList = new ArrayList();
	private List attachmentBodyList = new ArrayList();

	protected javax.mail.Session session;
	protected MimeMessage message;
	protected MimeMultipart mmpart;

	private boolean authFlag = true;

	public MailWrapper(String smtpHost) {
		this(smtpHost, null, null, "");
	}

	public MailWrapper(String smtpHost, String userName, String password, String alias) {
		// An empty or null userName becomes null and drops the password, so the next constructor
		// turns authentication off; the port is fixed at 25. E.g. ("h", "", "pw", "") ends with
		// userName null, password null and auth false.
		this(smtpHost, userName == null || userName.length() == 0 ? null : userName, userName == null || userName.length() == 0 ? null : password, alias, 25);
	}

	public MailWrapper(String smtpHost, String userName, String password, String alias, int smtpPort) {
		// Authentication is on exactly when userName is non-null.
		this(smtpHost, userName, password, alias, userName != null, smtpPort);
	}

	public MailWrapper(String smtpHost, String userName, String password, String alias, boolean authFlag, int smtpPort) {
		init(smtpHost, userName, password, alias, authFlag, smtpPort);
	}

	/**
	 * Calling init again replaces the session, message and multipart, discarding headers and parts
	 * set before, while the info lists and charset settings stay. smtpHost must be non-null, since
	 * Properties rejects a null value.
	 */
	public void init(String smtpHost, String userName, String password, String alias, boolean authFlag, int smtpPort) {
		this.authFlag = authFlag;
		this.userName = userName;
		this.password = password;
		this.alias = alias;
		// The JVM-wide system properties serve as defaults; host, port and socket settings written
		// here belong to this wrapper's session only.
		Properties props = new Properties(System.getProperties());
		props.setProperty(PropKey_SmtpHost, smtpHost);
		props.setProperty(PropKey_Auth, "" + this.authFlag);
		props.setProperty("mail.smtp.starttls.enable", "true");
		// A port of zero or less writes no port keys, leaving the port to the system-property
		// defaults or JavaMail's own default.
		if (smtpPort > 0) {
			props.setProperty("mail.smtp.port", smtpPort + "");
			props.setProperty("mail.smtp.socketFactory.port", smtpPort + "");
		}
		// For this host the port argument is overridden: implicit SSL sockets on 465, with no
		// fallback to a plain socket.
		if (smtpHost.equalsIgnoreCase("smtp.gmail.com")) {
			props.setProperty("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
			props.setProperty("mail.smtp.socketFactory.fallback", "false");
			props.setProperty("mail.smtp.port", "465");
			props.setProperty("mail.smtp.socketFactory.port", "465");
		}
		this.session = Session.getInstance(props, new MailAuthenticator(userName, password));
		this.message = new MimeMessage(this.session);
		this.mmpart = new MimeMultipart();
	}

	public void addPlainText(String text) throws MessagingException {
		addText(text, "text/plain;charset=" + getContentCharset_Text());
	}

	public void addHtmlText(String html) throws MessagingException {
		addText(html, "text/html;charset=" + getContentCharset_Html());
	}

	/**
	 * The record's index is the count of text parts added before it, so the first text gets 0 and
	 * the second 1, whatever attachments lie between.
	 */
	protected void addText(String text, String contentType) throws MessagingException {
		MimeBodyPart mbp = new MimeBodyPart();
		mbp.setContent(text, contentType);
		mmpart.addBodyPart(mbp);
		textBodyList.add(new TextMailBodyPartInfo(textBodyList.size(), text, contentType));
	}

	/**
	 * Values other than the two handled add nothing; a null mailType throws NullPointerException
	 * in the switch.
	 */
	public void addText(String text, MailContentType mailType) throws MessagingException {
		switch (mailType) {
		case PlainText:
			addPlainText(text);
			break;
		case HTML:
			addHtmlText(text);
			break;
		default:
			break;
		}
	}

	public void setFrom(MailAddrWrapper mailFrom) throws MessagingException, UnsupportedEncodingException {
		this.mailFrom = mailFrom;
		// Read at call time, so setMailNameCharsetEncoding must be called before this to affect
		// the From header.
		CharsetEncoding e = getMailNameCharsetEncoding();
		// The display name is encoded with the mail-name encoding after parsing. A null argument
		// throws here.
		this.message.setFrom(encodePersonal(new InternetAddress(mailFrom.buildMailAddress()), e));
	}

	/**
	 * Rebuilds an address with its display name as an RFC 2047 encoded word.
	 * MimeUtility.encodeWord returns pure-ASCII text unchanged, so "Ann <a@x>" comes back as the
	 * same object, as does an address with no display name.
	 */
	private static InternetAddress encodePersonal(InternetAddress a, CharsetEncoding e) throws MessagingException, UnsupportedEncodingException {
		String p = a.getPersonal();
		String encoded = p == null ? null : MimeUtility.encodeWord(p, e.getCharset(), e.getEncoding());
		if (encoded == null || encoded.equals(p)) return a;
		return new InternetAddress(encoded + " <" + a.getAddress() + ">");
	}

	private static InternetAddress[] encodePersonals(InternetAddress[] addrs, CharsetEncoding e) throws MessagingException, UnsupportedEncodingException {
		for (int i = 0; i < addrs.length; i++) addrs[i] = encodePersonal(addrs[i], e);
		return addrs;
	}

	public boolean isEnableAuth() {
		return authFlag;
	}

	public void setTo(List mailTo) throws MessagingException, UnsupportedEncodingException {
		// A null or empty list returns before anything changes, so earlier TO recipients and the
		// stored list remain.
		if (mailTo == null || mailTo.isEmpty()) return;
		this.mailTo = mailTo;
		CharsetEncoding e = getMailNameCharsetEncoding();
		// The list is formatted into one address string and split again by InternetAddress.parse,
		// which throws AddressException on malformed input.
		this.message.setRecipients(Message.RecipientType.TO, encodePersonals(InternetAddress.parse(MailAddrWrapper.formatMailAddr(mailTo, false)), e));
	}

	public void setBCC(List mailBcc) throws MessagingException, UnsupportedEncodingException {
		if (mailBcc == null || mailBcc.isEmpty()) return;
		this.mailBcc = mailBcc;
		CharsetEncoding e = getMailNameCharsetEncoding();
		this.message.setRecipients(Message.RecipientType.BCC, encodePersonals(InternetAddress.parse(MailAddrWrapper.formatMailAddr(mailBcc, false)), e));
	}

	public List getBCC() {
		return mailBcc;
	}

	public void setCC(List mailCC) throws MessagingException, UnsupportedEncodingException {
		if (mailCC == null || mailCC.isEmpty()) return;
		this.mailCC = mailCC;
		// CC display names are encoded as UTF-8 base64 whatever the configured encodings are.
		this.message.setRecipients(Message.RecipientType.CC, encodePersonals(InternetAddress.parse(MailAddrWrapper.formatMailAddr(mailCC, false)), new CharsetEncoding("UTF-8", "B")));
	}

	public List getCC() {
		return mailCC;
	}

	public List getTo() {
		return mailTo;
	}

	public void setSubjet(String subject) throws MessagingException {
		// Only the charset of the subject encoding is passed; JavaMail picks the encoded-word form
		// itself. The field is updated after the header, so a failure keeps the old value.
		this.message.setSubject(subject, getSubjectCharsetEncoding().getCharset());
		this.subject = subject;
	}

	public void addAttachment(String filename) throws MessagingException, UnsupportedEncodingException {
		MimeBodyPart mbp = new MimeBodyPart();
		FileDataSource fds = new FileDataSource(filename);
		mbp.setDataHandler(new DataHandler(fds));
		CharsetEncoding e = getAttachmentCharsetEncoding();
		// getName drops the directory part, so "/tmp/report.pdf" is attached as "report.pdf";
		// ASCII names pass through encodeText unchanged.
		mbp.setFileName(MimeUtility.encodeText(fds.getName(), e.getCharset(), e.getEncoding()));
		mmpart.addBodyPart(mbp);
		// The record keeps the path as given and, as index, the number of text parts added so far:
		// two texts then an attachment record 2.
		attachmentBodyList.add(new AttachmentMailBodyPartInfo(textBodyList.size(), filename));
	}

	public ArrayList getAttachments() {
		// Shallow copy, so callers cannot add to or remove from the internal list.
		return new ArrayList(attachmentBodyList);
	}

	public ArrayList getTextMailParts() {
		return new ArrayList(textBodyList);
	}

	public TextMailBodyPartInfo getDefaultTextMailPartInfo() {
		if (textBodyList.isEmpty()) return null;
		return (TextMailBodyPartInfo) textBodyList.get(0);
	}

	public void send() throws MessagingException, UnsupportedEncodingException {
		// Runs first so any fallback From header is on the message before saveChanges.
		checkAndFixFromAddress();
		message.setContent(mmpart);
		message.saveChanges();
		Transport tran = null;
		try {
			tran = session.getTransport("smtp");
			String smtpHost = session.getProperty(PropKey_SmtpHost);
			// With authentication off, null credentials are passed to connect.
			tran.connect(smtpHost, isEnableAuth() ? userName : null, isEnableAuth() ? password : null);
			Transport.send(message);
		} finally {
			// The connected transport is closed even when connect or sending throws.
			if (tran != null) tran.close();
		}
	}

	private void checkAndFixFromAddress() throws MessagingException, UnsupportedEncodingException {
		//未设置发件人时，使用登录用户的邮箱地址作为发件人
		if (isEnableAuth()) {
			Address[] addrs = message.getFrom();
			// The fallback goes through setFrom, so the mailFrom field is set as well, from
			// userName and alias.
			if ((addrs == null || addrs.length == 0) && userName != null && userName.length() > 0) setFrom(new MailAddrWrapper(userName, alias));
		}
	}

	public MailAddrWrapper getFrom() {
		return mailFrom;
	}

	public String getSubject() {
		return subject;
	}

	public String getUserName() {
		return userName;
	}

	public String getAttachmentString() {
		ArrayList list = getAttachments();
		// Returns null rather than an empty string when no attachment was added; otherwise the
		// names joined by ";", e.g. "a.txt;b.pdf".
		if (list == null || list.isEmpty()) return null;
		StringBuffer sb = new StringBuffer();
		int idx = 0;
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			AttachmentMailBodyPartInfo ap = (AttachmentMailBodyPartInfo) iter.next();
			if (idx > 0) sb.append(";");
			sb.append(ap.getFileName());
			idx++;
		}
		return sb.toString();
	}

	/**
	 * Passing null here, or to the subject and attachment setters, restores the fallback to the
	 * default encoding.
	 */
	public void setMailNameCharsetEncoding(CharsetEncoding mailNameCharsetEncoding) {
		this.mailNameCharsetEncoding = mailNameCharsetEncoding;
	}

	public void setSubjectCharsetEncoding(CharsetEncoding subjectCharsetEncoding) {
		this.subjectCharsetEncoding = subjectCharsetEncoding;
	}

	public void setAttachmentCharsetEncoding(CharsetEncoding attachmentCharsetEncoding) {
		this.attachmentCharsetEncoding = attachmentCharsetEncoding;
	}

	public void setDefaultCharsetEncoding(CharsetEncoding defaultCharsetEncoding) {
		// Null is ignored, so the default and thereby each fallback getter never return null.
		if (defaultCharsetEncoding == null) return;
		this.defaultCharsetEncoding = defaultCharsetEncoding;
	}

	public CharsetEncoding getDefaultCharsetEncoding() {
		return defaultCharsetEncoding;
	}

	public CharsetEncoding getMailNameCharsetEncoding() {
		return mailNameCharsetEncoding == null ? getDefaultCharsetEncoding() : mailNameCharsetEncoding;
	}

	public CharsetEncoding getAttachmentCharsetEncoding() {
		return attachmentCharsetEncoding == null ? getDefaultCharsetEncoding() : attachmentCharsetEncoding;
	}

	public CharsetEncoding getSubjectCharsetEncoding() {
		return subjectCharsetEncoding == null ? getDefaultCharsetEncoding() : subjectCharsetEncoding;
	}

	public String getContentCharset_Html() {
		return contentCharset_Html;
	}

	public void setContentCharset_Html(String contentCharset_Html) {
		// Null or blank values are ignored and others trimmed, so the charset is never empty.
		if (contentCharset_Html == null || contentCharset_Html.trim().length() == 0) return;
		this.contentCharset_Html = contentCharset_Html.trim();
	}

	public String getContentCharset_Text() {
		return contentCharset_Text;
	}

	public void setContentCharset_Text(String contentCharset_Text) {
		if (contentCharset_Text == null || contentCharset_Text.trim().length() == 0) return;
		this.contentCharset_Text = contentCharset_Text.trim();
	}

}
