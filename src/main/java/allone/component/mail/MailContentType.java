/*
 * Body formats passed to IMailWrapper.addText: plain text or HTML.
 */
package allone.component.mail;

public enum MailContentType {
	PlainText,
	HTML;
}
