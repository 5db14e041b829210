/*
 * Abstract base for bank dialog panels; it keeps the session, a type code, a browser-call mode and
 * the communication metadata for the session's bank.
 */
package allone.station.bank.frame;

import allone.station.bank.ui.dialog.BC_DialogType;

import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jedi.v7.bankserver.comm.struct.bank.CommMetaData;

import unnamed.BankConstants;
import unnamed.BankSession;

/**
 * <p>
 * 银行相关对话框的抽象父类
 * </p>
 */

public abstract class IBankClientPanel extends JPanel implements BankConstants {
	private static final long serialVersionUID = 4166095361698880622L;

	private BankSession doc;

	private int type;

	private CommMetaData metaData;
	
	private int browserCallType;

	public IBankClientPanel(BankSession doc) {
		// Both shorter constructors default the missing codes to 0, which makes browserCall and
		// browserCallweb return false.
		this(doc, 0);
	}

	public IBankClientPanel(BankSession doc, int type) {
		this(doc, type, 0);
	}
	
	/**
	 * @param doc
	 * @param type
	 * @param browserCallType 1 for a browser call, 2 for a browser web call
	 */
	public IBankClientPanel(BankSession doc, int type, int browserCallType) {
		this.browserCallType = browserCallType;
		// The session must be set before the metadata lookup, which reads the bank ID through it.
		this.doc = doc;
		this.type = type;
		// Metadata is fetched once here, so a later change of the session's bank ID does not
		// update it.
		this.metaData = (CommMetaData) this.getBankDoc().getMetadata(getBankID());
		this.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
	}

	protected int getType() {
		return type;
	}

	protected String getBankID() {
		return this.getBankDoc().getBankId();

	}

	public BankSession getBankDoc() {
		return doc;
	}

	protected CommMetaData getCommMetaData() {
		return metaData;
	}

	public abstract BC_DialogType getDialogType();
	
	protected boolean browserCallweb() {
		return browserCallType == 2;
	}
	
	protected boolean browserCall() {
		return browserCallType == 1;
	}

	public void closeWindow() {
		Window owner = SwingUtilities.getWindowAncestor(this);
		if (owner != null) {
			owner.dispose();
		}
	}
}
