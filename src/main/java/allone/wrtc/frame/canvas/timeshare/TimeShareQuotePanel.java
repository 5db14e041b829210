/*
 * Composite panel for one instrument: a quote info panel above a scrolling table of recent quotes.
 * The instrument given to the constructor goes to the table model, which uses it to filter
 * incoming quotes. receiveQuote passes each quote first to the table model and then to the info
 * panel, and each of them moves its own work onto the Swing event thread.
 */
package allone.wrtc.frame.canvas.timeshare;

import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.QuoteReceiver;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class TimeShareQuotePanel extends JPanel implements QuoteReceiver{
	private static final long serialVersionUID = -2214957363605262798L;
	private TimeShareQuoteInfoPanel infoPanel;
	private TimeShareQuoteTableModel tableModel;
	private JTable quoteTable;
	private String instrument;
	public TimeShareQuotePanel(String instrument){
		this.instrument = instrument;
		initComponent();
		layoutComponent();
	}
	private void initComponent(){
		this.initQuoteInfoPanel();
		this.initQuoteTable();
	}
	private void initQuoteInfoPanel(){
		this.infoPanel = new TimeShareQuoteInfoPanel();
	}
	private void initQuoteTable(){
		this.tableModel = new TimeShareQuoteTableModel(this.instrument);
		this.quoteTable = new JTable(this.tableModel);
		// Registered for Object.class so every column uses this renderer, which gets a whole
		// QuoteData per cell and picks the field by column.
		this.quoteTable.setDefaultRenderer(Object.class, new TimeShareQuoteTableRenderer());
	}
	private void layoutComponent(){
		JPanel leftPanel = new JPanel(new BorderLayout());
		// The info panel sits at the top and the scrolling table takes the remaining centre space.
		leftPanel.add(this.infoPanel,"North");
		leftPanel.add(new JScrollPane(this.quoteTable));
		this.setLayout(new BorderLayout());
		this.add(leftPanel);
	}
	public String getInstrument() {
		return instrument;
	}
	/**
	 * Returns true even when the table model rejected the quote because its instrument differs.
	 */
	public boolean receiveQuote(QuoteData quoteData) {
		this.tableModel.receiveQuote(quoteData);
		this.infoPanel.receiveQuote(quoteData);
		return true;
	}
	
}
