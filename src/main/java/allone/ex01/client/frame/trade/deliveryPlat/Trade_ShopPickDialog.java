/*
 * Shows a pick-up form for a trade with the instrument tag, an editable lots field, a time field,
 * a city field and a remark area, each on its own row in a vertical stack. The constructor builds
 * the components, lays them out and shows the window. showDialog keeps one instance in the static
 * field, which both button listeners dispose. ShopPickOkListener reads the instrument, lots, city
 * and time through the package-private getters.
 */
package allone.ex01.client.frame.trade.deliveryPlat;

import allone.ex01.client.MainFrame;
import allone.ex01.client.config.Lang;
import allone.ex01.client.util.GlobeParamSet;
import allone.component.ui.document.ConstraintDocument;
import allone.component.ui.document.NumberTextValidator;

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

public class Trade_ShopPickDialog extends JDialog {

	private static final long serialVersionUID = -294113518369993745L;

	/**
	 * Latest instance created by showDialog, read by both button listeners to close it.
	 */
	static Trade_ShopPickDialog dialog;

	private JPanel panel;
	
	private JPanel mainPanel;

	private JButton okBtn, cancelBtn;

	private JLabel instrumentLabel, timeLable, ctryLabel, remLabel,numLabel,
	showInstrumentLabel;
	
	private JTextField timeField, ctryField;
	
	private JTextArea textarea;
	
	private JTextField numFiled;

	private TTrade4CFD trade4CFD;

	private JPanel _panel;

	public Trade_ShopPickDialog(TTrade4CFD trade4CFD) {
		super(MainFrame.getInstance(), Lang.LANG10034);
		
		this.trade4CFD = trade4CFD;

		initComponent();
		initLayout();
	}

	private JPanel createInstrumentPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(instrumentLabel);
		panel.add(Box.createHorizontalStrut(15));
		panel.add(showInstrumentLabel);
		return panel;
	}

	private JPanel createTimePanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(timeLable);
		panel.add(Box.createHorizontalStrut(15));
		panel.add(timeField);
		return panel;
	}

	private JPanel createNumPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(numLabel);
		panel.add(Box.createHorizontalStrut(15));
		panel.add(numFiled);
		return panel;
	}
	
	private JPanel createCtryPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(ctryLabel);
		panel.add(Box.createHorizontalStrut(15));
		panel.add(ctryField);
		return panel;
	}

	/**
	 * Line wrap keeps long remarks within the 150 by 80 scroll area instead of scrolling sideways.
	 */
	private JPanel createRemPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(remLabel);
		panel.add(Box.createHorizontalStrut(15));
		
		JScrollPane pane = new JScrollPane();
		
		textarea.setLineWrap(true);
		
		pane.setPreferredSize(new Dimension(150, 80));
		pane.getViewport().add(textarea);
		
		panel.add(pane);
		
		return panel;
	}
	
	/**
	 * Swaps the placeholder FlowLayout for a vertical box layout and stacks the instrument, lots,
	 * time, city and remark rows.
	 */
	private void initPanel(){
		mainPanel.setLayout(new JideBoxLayout(mainPanel, JideBoxLayout.Y_AXIS));
		mainPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		
		mainPanel.add(createInstrumentPanel());
		mainPanel.add(createNumPanel());
		mainPanel.add(createTimePanel());
		mainPanel.add(createCtryPanel());
		mainPanel.add(createRemPanel());		
	}	

	private void initComponent() {

		instrumentLabel = new JLabel(Lang.TableHeader_Instrument);
		timeLable = new JLabel(Lang.TableHeader_MessageTime);
		ctryLabel = new JLabel(Lang.CommLabel_City);
		remLabel = new JLabel(Lang.CommLabel_Remark);

		showInstrumentLabel = new JLabel();
		timeField = new JTextField(20);
		ctryField = new JTextField(20);
		textarea = new JTextArea(4, 80);
		textarea.setEnabled(true);
		numLabel = new JLabel(Lang.CommLabel_Lots);
		numFiled = new JTextField(20);
		NumberTextValidator constraint = new NumberTextValidator(
				false, 10, Integer.MAX_VALUE);
		ConstraintDocument doc = new ConstraintDocument(constraint);
		// This second field replaces the one created two lines above, and only it gets the
		// constraint document, so text typed into the lots field is checked by
		// NumberTextValidator.
		numFiled = new JTextField(20);
		numFiled.setDocument(doc);
		
		initMainPanel();

		panel = new JPanel();

		okBtn = new JButton(Lang.CommLabel_OK);
		okBtn.addActionListener(new ShopPickOkListener(this));
		cancelBtn = new JButton(Lang.CommLabel_Cancel);
		cancelBtn.addActionListener(new ShopPickCancelListener(this));

		panel.setLayout(new FlowLayout(FlowLayout.CENTER));
		panel.add(okBtn);
		panel.add(cancelBtn);		

		// Only the instrument label is filled from the trade; with no trade it stays empty.
		if(trade4CFD != null){
			showInstrumentLabel.setText(GlobeParamSet.getInstrumentTag(trade4CFD.getInstrument()));
		}
	}
	
	private void initMainPanel() {
		mainPanel = new JPanel();
		
		mainPanel.setLayout(new FlowLayout());		
		
	}	
	
	/**
	 * Must run after initComponent, since it places the panels built from those components; it
	 * ends by showing the dialog.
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
	 * Disposes any open instance before creating the new one.
	 */
	public static void showDialog(TTrade4CFD trade4CFD) {
		if (dialog != null) {
			dialog.dispose();
		}
		dialog = new Trade_ShopPickDialog(trade4CFD);
	}

	public static Trade_ShopPickDialog getInstance() {
		return dialog;
	}
	
	/**
	 * Packs the instance in the static field, which is this one when it was opened through
	 * showDialog.
	 */
	public void updateUI(){
		repaint();
		
		_panel.updateUI();
		_panel.doLayout();
		
		dialog.pack();
	}

	/**
	 * Returns the raw instrument value from the trade, not the display tag shown in the label, and
	 * needs a non-null trade.
	 */
	final String getInstrument() {
		return trade4CFD.getInstrument();
	}

	final String getTime() {
		return timeField.getText();
	}

	final String getCtry() {
		return ctryField.getText();
	}

	private String getArea() {
		return textarea.getText();
	}

	/**
	 * Parses the lots text; empty or unparsable text falls into the catch, so an empty field
	 * returns 0.0.
	 */
	final double getNum() {
		try {
			return Double.parseDouble(numFiled.getText());
		} catch (Exception e) {
			return 0;
		}
	}

}
