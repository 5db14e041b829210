/*
 * Presents the operations available for one bank session as rows, each a radio button beside a
 * labelled button. On confirmation it runs the chosen operations and closes the enclosing window.
 * Each row is keyed by an integer operation code, and that code links the button map, the radio
 * map, the preselection and the dispatch in onOperateAction. The order query runs on a worker
 * thread and shows its result on the event thread, while the other operations open dialogs through
 * BankClientPanels.
 */
package allone.station.bank.frame;

import allone.station.bank.config.BankClientColors;
import allone.station.bank.config.BankClientLang;
import allone.station.bank.frame.bankorder.BankOrderTablePanel;
import allone.station.bank.ui.button.BC_GradientButton;
import allone.station.bank.ui.dialog.BC_DialogType;
import allone.station.bank.ui.dialog.BankDialogHelper;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import jedi.v7.bankserver.comm.struct.ClientBankOrder;

import unnamed.AppState2;
import unnamed.BankClientPanels;
import unnamed.BankConstants;
import unnamed.BankService2;
import unnamed.BankSession;
import unnamed.OrdersResult;
import unnamed.SignupSettings;

public class BankClientCommPanel extends JPanel implements BankConstants {
	private static final long serialVersionUID = 849777012927158246L;

	private BC_GradientButton depositButton;

	private BC_GradientButton withdrawButton;

	private BC_GradientButton signOffButton;

	BC_GradientButton urlButton;

	private BC_GradientButton modifyButton;

	private BC_GradientButton okButton;

	private BC_GradientButton closeButton;

	/**
	 * Operation code whose radio starts selected; the one-argument constructor uses 2.
	 */
	private int selectType;

	/**
	 * Maps each operation code to its radio button and is filled as rows are created. Only rows
	 * that are shown appear here, so code 5 is absent when client changes are not allowed.
	 */
	private HashMap checkBoxMap;

	/**
	 * Insertion-ordered, so rows are laid out in the order 2, 3, 1, 4, 5 rather than in numeric
	 * order.
	 */
	private LinkedHashMap gradientButtonMap;

	private BankSession bankDoc;

	public BankClientCommPanel(BankSession doc, int selectType) {
		checkBoxMap = new HashMap();
		gradientButtonMap = new LinkedHashMap();

		this.bankDoc = doc;
		this.selectType = selectType;
		// The buttons must exist before layout, which reads them from the button map.
		initComponent();
		layoutComponent();
	}

	public BankClientCommPanel(BankSession doc) {
		this(doc, 2);
	}

	/**
	 * Creates the operation buttons, keyed by operation type.
	 */
	private void initComponent() {
		depositButton = createGradientButton(BankClientLang.LANG1003);
		withdrawButton = createGradientButton(BankClientLang.LANG1004);
		signOffButton = createGradientButton(BankClientLang.LANG1005);
		modifyButton = createGradientButton(BankClientLang.LANG1061);
		urlButton = createGradientButton(BankClientLang.LANG1124);
		gradientButtonMap.put(new Integer(2), depositButton);
		gradientButtonMap.put(new Integer(3), withdrawButton);
		gradientButtonMap.put(new Integer(1), signOffButton);
		gradientButtonMap.put(new Integer(4), urlButton);
		gradientButtonMap.put(new Integer(5), modifyButton);

	}

	private void layoutComponent() {
		setLayout(new BorderLayout());

		String comment = bankDoc.getNotice();
		// The notice strip appears only when the session has non-empty notice text.
		if (null != comment && !"".equals(comment)) {
			JComponent commentPanel = createCommentPanel(comment);
			add(commentPanel, BorderLayout.NORTH);			
		}
		
		add(createWorkspace());
		add(createButtonPanel(), BorderLayout.SOUTH);
	}

	/**
	 * 创建头部注释信息
	 *
	 * @param comment
	 * @return
	 */
	private JPanel createCommentPanel(String comment) {
		JPanel headPanel = new JPanel(new BorderLayout());
		
		JLabel label = new JLabel(comment);		
		label.setHorizontalAlignment(SwingConstants.CENTER);
		label.setBorder(BorderFactory.createTitledBorder(""));
		label.setForeground(BankClientColors.foreground);
		label.setOpaque(false);
		headPanel.add(label);		
		
		return headPanel;
	}
	
	private JPanel createButtonPanel() {
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		okButton = new BC_GradientButton(BankClientLang.LANG1001);
		okButton.addMouseListener(new ClickSelectButtonListener(this));
		panel.add(okButton);
		closeButton = new BC_GradientButton(BankClientLang.LANG1043);
		closeButton.addMouseListener(new CloseWindowMouseListener(this));
		panel.add(closeButton);
		return panel;
	}

	/**
	 * Runs the operation of every selected option, then closes the window.
	 */
	final void onSelectButtonClick() {
		// The radio map is a HashMap, so when more than one radio is selected the operations run
		// in no fixed order.
		Iterator iterator = checkBoxMap.keySet().iterator();
		while (iterator.hasNext()) {
			int operation = ((Integer) iterator.next()).intValue();
			if (((JRadioButton) checkBoxMap.get(new Integer(operation))).isSelected()) {
				onOperateAction(operation);
			}
		}
		// The window closes even when no radio is selected and nothing ran.
		closeWindow();

	}

	private void onOperateAction(int operation) {
		switch (operation) {
		case 1:
			BankClientPanels.showSignOffDialog(bankDoc);
			break;
		case 2:
			BankClientPanels.showDwDialog(bankDoc, 0);
			break;
		case 3:
			BankClientPanels.showDwDialog(bankDoc, 1);
			break;
		case 4:
			doQueryOrder();
			break;
		case 5:
			BankClientPanels.showModifyDialog(bankDoc);
			break;
		// Any code other than 1 to 5 falls back to the same dialog as code 2.
		default:
			BankClientPanels.showDwDialog(bankDoc, 0);
			break;
		}

	}

	private JComponent createWorkspace() {
		JPanel panel = new JPanel();

		TitledBorder border = BorderFactory.createTitledBorder(BankClientLang.LANG1006);
		panel.setBorder(border);
		panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.Y_AXIS, 3));
		Iterator iter = gradientButtonMap.keySet().iterator();
		while (iter.hasNext()) {
			Integer dialog = (Integer) iter.next();
			// Code 5 gets a row only when the bank's signup settings allow client changes; every
			// other code always gets one.
			if (dialog.intValue() == 5 && allowClientModify()) {
				//修改资料
				JComponent component = createCheckPanel(dialog.intValue(), (JButton) gradientButtonMap.get(dialog), dialog
						.intValue() == selectType);
				panel.add(component);
				panel.add(Box.createVerticalStrut(10));
				continue;
			}
			if (dialog.intValue() != 5) {
				JComponent component = createCheckPanel(dialog.intValue(), (JButton) gradientButtonMap.get(dialog), dialog
						.intValue() == selectType);
				panel.add(component);
				panel.add(Box.createVerticalStrut(10));
			}
		}
		return panel;
	}

	private boolean allowClientModify() {
		SignupSettings settings = bankDoc.getSignupSettings(bankDoc.getBankId());
		// Having no settings for the session's bank means changes are not allowed.
		return (null != settings ? settings.isAllowClientModify() : false);
	}

	final void closeWindow() {
		Window owner = SwingUtilities.getWindowAncestor(this);
		if (owner != null)
			owner.dispose();
	}

	private JComponent createCheckPanel(int operation, JButton button, boolean isSelected) {
		// Both listeners receive this panel and the row's operation code, which ties the labelled
		// button and the radio to the same operation.
		button.addMouseListener(new CheckButtonMouseListener(this, operation));
		JPanel panel = new JPanel(new BorderLayout());
		JRadioButton checkBox = new JRadioButton();
		checkBox.setSelected(isSelected);
		checkBox.addActionListener(new CheckButtonActionListener(this, operation));

		// A fixed 40-pixel width keeps the labelled buttons aligned in one column.
		checkBox.setPreferredSize(new Dimension(40, checkBox.getHeight()));
		panel.add(checkBox, BorderLayout.WEST);
		panel.add(button);
		checkBoxMap.put(new Integer(operation), checkBox);

		return panel;
	}

	/**
	 * Selects the radio for the given code and clears every other one, giving single-choice
	 * behaviour without a ButtonGroup; a code with no row clears them all.
	 */
	final void clickButtonSelectCheck(int opertion) {
		Iterator iter = checkBoxMap.keySet().iterator();
		while (iter.hasNext()) {
			Integer key = (Integer) iter.next();
			JRadioButton c = (JRadioButton) checkBoxMap.get(key);
			if (opertion == key.intValue())
				c.setSelected(true);
			else
				c.setSelected(false);
		}
	}

	private void doQueryOrder() {
		// A new thread is started for each query request, so the click handler returns before the
		// orders arrive.
		QueryUrlThread queryURLThread = new QueryUrlThread(this);
		queryURLThread.start();
	}

	final void onQueryURLActionPerformed() {
		// Declared final so the Runnable below can capture it.
		final OrdersResult result = BankService2.getInstance().getBankOrders(bankDoc.getAccountId());
		// The orders are fetched on the calling worker thread; the table and the dialogs are built
		// and shown on the event thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (result.isSucceed()) {
					ClientBankOrder[] orders = result.getOrders();
					BankOrderTablePanel table = new BankOrderTablePanel(bankDoc, orders);
					table.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
					BankDialogHelper.show(BankClientCommPanel.this, 
						table, BC_DialogType.URLInfo, "" + 
						BankClientLang.getBankNameByBankId(bankDoc.getBankId()) + ""
								+ BankClientLang.LANG1124);
				} else {
					// On failure the service builds the message from the result's error code and
					// error text.
					JOptionPane.showMessageDialog(BankClientCommPanel.this, 
							AppState2.bankService.getErrorMessage(result.getErrCode(),
									result.getErrMessage()), "", JOptionPane.ERROR_MESSAGE);
				}
			}
		});
	}

	private BC_GradientButton createGradientButton(String label) {
		BC_GradientButton button = new BC_GradientButton(label);
		// Every operation button gets the same 200 by 40 preferred size.
		button.setPreferredSize(new Dimension(200, 40));
		return button;
	}

}
