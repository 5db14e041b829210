/*
 * Panel showing bank orders in a sortable table, with a right-aligned Close button beneath it. The
 * table and model are built lazily on first use and wired to this package's renderer, editor and
 * comparator. The close flag tells the Close listener whether to reopen the comm dialog after
 * disposing the window.
 */
package allone.station.bank.frame.bankorder;

import allone.station.bank.config.BankClientLang;
import allone.station.bank.ui.button.BC_GradientButton;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jedi.v7.bankserver.comm.struct.ClientBankOrder;

import unnamed.BankSession;

public class BankOrderTablePanel extends JPanel  {

	private static final long serialVersionUID = 8199735496380931055L;

	private BankOrder_Table table = null;

	private BankOrderTableModel model = null;
	
	BC_GradientButton closeButton;

	private ClientBankOrder[] bankOrderVec;
	
	BankSession bankDoc;
	
	/**
	 * When false, closing the panel's window also reopens the comm dialog; the two-argument
	 * constructor passes false.
	 */
	boolean close = false;

	public BankOrderTablePanel(BankSession doc, ClientBankOrder[] kbos, boolean close) {
		this.bankOrderVec = kbos;
		this.bankDoc = doc;
		this.close = close;
		setLayout(new BorderLayout());
		add(createWorkSpace());
		setPreferredSize(new Dimension(600, 300));
	}
	
	public BankOrderTablePanel(BankSession doc, ClientBankOrder[] kbos) {
		this(doc, kbos, false);
	}

	private BankOrder_Table getOpenPosSummaryTable() {
		if (table == null) {
			table = new BankOrder_Table(getModel());
			
			// The renderer, editor and comparator are attached once, when the table is first
			// created.
			BankOrder_Table.initJediFilterableSortTable(table, new BankOrderTableRender(), new BankOrderTableEditor(), new BankOrderTableComparator(), null, null, null);
		}
		return table;
	}

	private BankOrderTableModel getModel() {
		if (model == null) {
			model = new BankOrderTableModel(bankOrderVec);
		}
		return model;
	}

	protected JComponent createWorkSpace() {
		JPanel dataPanel = new JPanel(new BorderLayout());
		// The table sits in a scroll pane filling the centre, with the button row in the south.
		JScrollPane jsp = new JScrollPane(getOpenPosSummaryTable());
		dataPanel.add(jsp);
		dataPanel.add(createButtonPanel(), BorderLayout.SOUTH);
		
		return dataPanel;
	}
	
	private JPanel createButtonPanel() {
		JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		btnPanel.add(getCloseButton());
		return btnPanel;
	}
	

	private BC_GradientButton getCloseButton() {
		if(null == closeButton) {
			closeButton = new BC_GradientButton(BankClientLang.CommLabel_Close);
			closeButton.addActionListener(new CloseBankOrderListener(this));
		}
		return closeButton;
	}

}
