/*
 * Contract for building and sending one mail message. After init, callers set the charset/encoding
 * pairs, then the sender, recipients, subject, text parts and attachments, and finally call send.
 * The matching getters return what was set, and the interface extends Serializable, so
 * implementations must keep serializable state. Recipient lists are raw Lists, such as the
 * MailAddrWrapper lists that MailAddrWrapper.parseMailAddrString returns.
 */
package allone.component.mail;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.mail.MessagingException;

public interface IMailWrapper extends Serializable {

	/**
	 * Sets server, credentials, sender alias, authentication flag and SMTP port (MailWrapper: zero
	 * or less keeps the port already set). Call it before building the message.
	 */
	public void init(String host, String uname, String pwd, String charset,
			boolean enableAuth, int maxAttachSize);

	public CharsetEncoding getMailNameCharsetEncoding();

	public CharsetEncoding getSubjectCharsetEncoding();

	public CharsetEncoding getAttachmentCharsetEncoding();
	
	public CharsetEncoding getDefaultCharsetEncoding();

	public void setMailNameCharsetEncoding(CharsetEncoding pValue);

	public void setSubjectCharsetEncoding(CharsetEncoding pValue);

	public void setAttachmentCharsetEncoding(CharsetEncoding pValue);
	
	public void setDefaultCharsetEncoding(CharsetEncoding pValue);
	
	/**
	 * Text and HTML bodies take a bare charset string, not a CharsetEncoding pair.
	 */
	public void setContentCharset_Html(String pValue);
	
	public void setContentCharset_Text(String pValue);

	public String getContentCharset_Html();
	
	public String getContentCharset_Text();

	public boolean isEnableAuth();

	public void addPlainText(String data) throws MessagingException;

	public void addHtmlText(String data) throws MessagingException;

	/**
	 * Takes the content type explicitly; MailContentType has PlainText and HTML.
	 */
	public void addText(String data, MailContentType contentType) throws MessagingException;

	public void setFrom(MailAddrWrapper from) throws MessagingException, UnsupportedEncodingException;

	/**
	 * Raw List; MailAddrWrapper.parseMailAddrString returns a list of MailAddrWrapper objects in
	 * this form.
	 */
	public void setTo(List pValue) throws MessagingException, UnsupportedEncodingException;

	public void setBCC(List pValue) throws MessagingException, UnsupportedEncodingException;
	
	public List getBCC();

	public void setCC(List pValue) throws MessagingException, UnsupportedEncodingException;

	public List getCC();

	public void setSubjet(String pValue) throws MessagingException;

	/**
	 * Takes the attachment location as a string and declares UnsupportedEncodingException.
	 */
	public void addAttachment(String strUrl) throws MessagingException, UnsupportedEncodingException;

	/**
	 * Members without a modifier, like this one, are still public, as all interface methods are.
	 */
	void send() throws MessagingException, UnsupportedEncodingException;

	
	public ArrayList getAttachments();
	
	public String getAttachmentString();
	
	public ArrayList getTextMailParts();
	
	
	TextMailBodyPartInfo getDefaultTextMailPartInfo();
	
	public List getTo();
	
	MailAddrWrapper getFrom();
	
	String getSubject();

}
