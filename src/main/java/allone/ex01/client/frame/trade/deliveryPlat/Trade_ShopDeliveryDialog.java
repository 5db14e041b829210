/*
 * Collects delivery details for one trade (city, contact person, contact phone and a remark) and
 * shows the trade's instrument and signed lot count, then sends the details as a feedback message.
 * The constructor picks the title from the dialog type, builds and lays out the components, shows
 * the window and fills the read-only labels from the trade. On OK, ShopDeliveryOkListener disables
 * input and starts SendMessageThread, which reads getTempTitle and getContext and later re-enables
 * input through setComponenEnable. showDialog keeps a single instance in the static field, which
 * the listeners and the send thread use to close the window.
 */
package allone.ex01.client.frame.trade.deliveryPlat;

import allone.ex01.client.MainFrame;
import allone.ex01.client.config.Lang;
import allone.ex01.client.util.GlobeParamSet;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import jedi.v7.comm.datastruct.DB.TTrade4CFD;

public class Trade_ShopDeliveryDialog extends JDialog {

	private static final long serialVersionUID = -294113518369993745L;

	/**
	 * Latest instance from showDialog; SendMessageThread uses it as the parent of its message
	 * boxes and disposes it after a successful send.
	 */
	static Trade_ShopDeliveryDialog dialog;

	private JPanel panel;
	
	private JPanel mainPanel;

	private JButton okBtn, cancelBtn;

	private JLabel instrumentLabel, timeLable, ctryLabel, remLabel,numLabel,
	 linkManLabel,linkTelLabel , showInstrumentLabel;
	
	private JTextField timeField, ctryField,linkManField,linkTelField;
	
	private JTextArea textarea;
	
	private JLabel numFiled;

	private TTrade4CFD trade4CFD;
	
	private JLabel leftLabel;
	
	private JPanel _panel;
	
	/**
	 * Gap in pixels between label and value for the lots, city and remark rows; the other rows use
	 * fixed gaps of 10 or 23.
	 */
	private int HORIZEONTALSTRUT = 35;
	
	/**
	 * Dialog type codes accepted by the constructor; each selects one of three localized titles.
	 */
	public static int TRADE_DIALOG_TYPE_PTTH = 0;
	
	public static int TRADE_DIALOG_TYPE_DPTH = 1;
	
	public static int TRADE_DIALOG_TYPE_DPJH = 2;
	
	/**
	 * Window title, also used as the first part of the feedback subject built by getTempTitle.
	 */
	private String title;

	public Trade_ShopDeliveryDialog(TTrade4CFD trade4CFD,int dialogType) {
		super(MainFrame.getInstance());
		
		// A type other than the three codes leaves title null, so the window shows an empty title
		// and getTempTitle begins with the text null.
		if(dialogType == TRADE_DIALOG_TYPE_PTTH){
			title = Lang.LANG10032;
		}else if(dialogType == TRADE_DIALOG_TYPE_DPTH){
			title = Lang.LANG10033;
		}else if(dialogType == TRADE_DIALOG_TYPE_DPJH){
			title = Lang.LANG10034;
		}		
		setTitle(title);		
		
		this.trade4CFD = trade4CFD;

		initComponent();
		initLayout();
		
		// Runs after initComponent, so the labels it fills already exist.
		refresh();
	}
	
	/**
	 * Shows the instrument tag and the lot count prefixed by direction: getBuySell of 1 gives a
	 * plus sign and any other value a minus sign, so 2 lots on side 1 display as +2. With no
	 * trade, both labels stay empty.
	 */
	private void refresh(){
		if(trade4CFD != null){
			showInstrumentLabel.setText(GlobeParamSet.getInstrumentTag(trade4CFD.getInstrument()));
			
			String buySell = trade4CFD.getBuySell() == 1 ? "+" : "-";
			
			numFiled.setText(buySell + trade4CFD.getLots());			
		}
	}

	private JPanel createInstrumentPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(instrumentLabel);
		panel.add(Box.createHorizontalStrut(10));
		panel.add(showInstrumentLabel);
		return panel;
	}

	private JPanel createNumPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(numLabel);
		panel.add(Box.createHorizontalStrut(HORIZEONTALSTRUT));
		panel.add(numFiled);
		return panel;
	}
	
	private JPanel createCtryPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(ctryLabel);
		panel.add(Box.createHorizontalStrut(HORIZEONTALSTRUT));
		panel.add(ctryField);
		return panel;
	}

	private JPanel createRemPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(remLabel);
		panel.add(Box.createHorizontalStrut(HORIZEONTALSTRUT));
		
		// Line wrap keeps long remarks inside the 150 by 80 scroll area instead of scrolling
		// sideways.
		JScrollPane pane = new JScrollPane();		
		textarea.setLineWrap(true);
		
		pane.setPreferredSize(new Dimension(150, 80));
		pane.getViewport().add(textarea);
		
		panel.add(pane);
		
		return panel;
	}
	
	/**
	 * Replaces the FlowLayout set in initMainPanel with a vertical box layout and stacks the rows
	 * from top to bottom in the order added here.
	 */
	private void initPanel(){
		mainPanel.setLayout(new JideBoxLayout(mainPanel, JideBoxLayout.Y_AXIS));
		mainPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		
		mainPanel.add(createInstrumentPanel());
		mainPanel.add(createNumPanel());
		mainPanel.add(createCtryPanel());
		mainPanel.add(createLinkManPanel());
		mainPanel.add(createLinkTelPanel());
		mainPanel.add(createRemPanel());		
	}	
	
	private JPanel createLinkManPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(linkManLabel);
		panel.add(Box.createHorizontalStrut(23));
		panel.add(linkManField);
		return panel;
	}
	
	private JPanel createLinkTelPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(linkTelLabel);
		panel.add(Box.createHorizontalStrut(10));
		panel.add(linkTelField);
		return panel;
	}	

	/**
	 * Creates every component that initLayout later places; each button listener keeps a reference
	 * to this dialog.
	 */
	private void initComponent() {

		instrumentLabel = new JLabel(Lang.TableHeader_Instrument);
		timeLable = new JLabel(Lang.TableHeader_QuoteTime);
		ctryLabel = new JLabel(Lang.CommLabel_City);
		remLabel = new JLabel(Lang.CommLabel_Remark);

		showInstrumentLabel = new JLabel();
		timeField = new JTextField(20);
		ctryField = new JTextField(20);
		linkManField = new JTextField(20);
		linkTelField = new JTextField(20);
		textarea = new JTextArea(4, 80);
		textarea.setEnabled(true);
		
		numLabel = new JLabel(Lang.CommLabel_TradeUnits);
		
		linkManLabel = new JLabel(Lang.Commlabel_Bank_PersonName);
		linkTelLabel = new JLabel(Lang.LANG10035);
		
		numFiled = new JLabel();
		
		initMainPanel();

		panel = new JPanel();

		okBtn = new JButton(Lang.CommLabel_OK);
		okBtn.addActionListener(new ShopDeliveryOkListener(this));
		cancelBtn = new JButton(Lang.CommLabel_Cancel);
		cancelBtn.addActionListener(new ShopDeliveryCancelListener(this));

		panel.setLayout(new FlowLayout(FlowLayout.CENTER));
		panel.add(okBtn);
		panel.add(cancelBtn);
	}
	
	/**
	 * Toggles the OK button and the editability of the four input fields, while Cancel stays
	 * usable. It is called with false before a send and with true afterwards on the event thread.
	 */
	final void setComponenEnable(boolean isEnable){
		okBtn.setEnabled(isEnable);
		ctryField.setEditable(isEnable);
		linkManField.setEditable(isEnable);
		linkTelField.setEditable(isEnable);
		textarea.setEditable(isEnable);
	}
	
	private void initMainPanel() {
		mainPanel = new JPanel();
		
		mainPanel.setLayout(new FlowLayout());		
		
	}

	/**
	 * Builds the feedback body as label:value lines for instrument, lots, city, contact, phone and
	 * remark, with no newline after the remark. Lots go through getNum, so a display of +2 appears
	 * as 2.0.
	 */
	final String getContext(){
		StringBuffer sb = new StringBuffer();
		sb.append(Lang.CommLabel_Instrument).append(":").append(getInstrument()).append("\n");
		sb.append(Lang.CommLabel_Lots).append(":").append(getNum()).append("\n");
		sb.append(Lang.CommLabel_City).append(":").append(getCtry()).append("\n");	
		
		sb.append(Lang.Commlabel_Bank_PersonName).append(":").append(getLinkManText()).append("\n");
		sb.append(Lang.LANG10035).append(":").append(getLinkTelText()).append("\n");
		sb.append(Lang.Commlabel_Bank_Remark).append(":").append(getArea());
		return sb.toString();
	}
	
	/**
	 * Builds the feedback subject from the title, the account, and the ticket followed by the
	 * split number in parentheses, so ticket 55 with split 2 ends in :55(2). Needs a non-null
	 * trade.
	 */
	final String getTempTitle(){
		StringBuffer sb = new StringBuffer();
		sb.append(title).append(" ");
		sb.append(Lang.AccountLabel_Account).append(":").append(trade4CFD.getAccount()).append(" ");
		sb.append(Lang.LANG10036).append(":").append(trade4CFD.getTicket()).append("(");
		sb.append(trade4CFD.getOsplitNo()).append(")");
		
		return sb.toString();
	}
	
	/**
	 * Places the stacked form in the centre and the button row below it, then sizes the dialog,
	 * centres it on screen and shows it.
	 */
	private void initLayout() {
		initPanel();
		_panel = new JPanel();
		_panel.setLayout(new BorderLayout());
		_panel.add(mainPanel,BorderLayout.CENTER);
		_panel.add(panel, BorderLayout.SOUTH);
		
		getContentPane().add(_panel,BorderLayout.CENTER);

		pack();
		this.setLocationRelativeTo(null);
		this.setVisible(true);
	}
	
	/**
	 * Repaints and re-lays out the content, then packs the instance held in the static field,
	 * which is this one when it was opened through showDialog.
	 */
	public void updateUI(){
		repaint();
		
		_panel.updateUI();
		_panel.doLayout();
		
		dialog.pack();
	}

	/**
	 * Disposes any open instance first, so this entry point leaves at most one delivery form open.
	 */
	public static void showDialog(TTrade4CFD trade4CFD,int dialogType) {
		if (dialog != null) {
			dialog.dispose();
		}
		dialog = new Trade_ShopDeliveryDialog(trade4CFD,dialogType);
	}

	public static Trade_ShopDeliveryDialog getInstance() {
		return dialog;
	}

	public JLabel getLeftLabel() {
		return leftLabel;
	}

	/**
	 * Reads from the trade rather than from the label, so it needs a non-null trade.
	 */
	private String getInstrument() {
		return GlobeParamSet.getInstrumentTag(trade4CFD.getInstrument());
	}

	private String getTime() {
		return timeField.getText();
	}

	private String getCtry() {
		return ctryField.getText();
	}
	
	private String getLinkManText(){
		return linkManField.getText();
	}
	
	private String getLinkTelText(){
		return linkTelField.getText();
	}

	private String getArea() {
		return textarea.getText();
	}

	/**
	 * Parses the lots label text. Double.parseDouble accepts a leading sign, so +2 gives 2.0 and
	 * -3 gives -3.0, while empty text falls into the catch and gives 0.
	 */
	private double getNum() {
		try {
			return Double.parseDouble(numFiled.getText());
		} catch (Exception e) {
			return 0;
		}
	}
}
