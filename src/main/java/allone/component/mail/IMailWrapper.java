package allone.component.mail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public interface IMailWrapper extends Serializable {

	/**
	 * Sets server, credentials, default charset, authentication flag and maximum attachment size.
	 * Call it before building the message.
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
	
	public void setContentCharset_Html(String pValue);
	
	public void setContentCharset_Text(String pValue);

	public String getContentCharset_Html();
	
	public String getContentCharset_Text();

	public boolean isEnableAuth();

	public void addPlainText(String data) ;

	public void addHtmlText(String data) ;

	public void addText(String data, MailContentType contentType);

	public void setFrom(MailAddrWrapper from);

	/**
	 * Raw lists. MailAddrWrapper.parseMailAddrString builds lists of MailAddrWrapper.
	 */
	public void setTo(List pValue);

	public void setBCC(List pValue);
	
	public List getBCC();

	public void setCC(List pValue);

	public List getCC();

	public void setSubjet(String pValue);

	public void addAttachment(String strUrl);

	void send();

	
	/**
	 * Raw ArrayLists; this interface does not fix the element types.
	 */
	public ArrayList getAttachments();
	
	public String getAttachmentString();
	
	public ArrayList getTextMailParts();
	
	
	TextMailBodyPartInfo getDefaultTextMailPartInfo();
	
	public List getTo();
	
	MailAddrWrapper getFrom();
	
	String getSubject();

}
