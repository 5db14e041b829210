/*
 * Renders bank order table cells. The deposit URL and copy columns draw a button, enabled only
 * when the order has a non-empty deposit URL, while other columns show text on the supplied label.
 * Text comes from getCellText, which maps each column id to a formatted field of the order, and
 * every cell is centred. The Object-typed overrides cast the row to ClientBankOrder and hand off
 * to the typed overloads.
 */
package allone.station.bank.frame.bankorder;

import allone.station.bank.config.BankClientLang;
import allone.station.bank.ui.table.JediFilterableSortTable;
import allone.station.bank.ui.table.render.JediDefaultAbstractTableCellRender;
import allone.station.bank.util.format.BC_DecimalUtil;
import allone.station.bank.util.format.BC_TimeUtil;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jedi.v7.bankserver.comm.struct.ClientBankOrder;

public class BankOrderTableRender extends JediDefaultAbstractTableCellRender {

	private static final long serialVersionUID = 1578949694540080498L;
	
	/**
	 * One button is shared by both button columns and every row; it is reconfigured on each call
	 * before being returned.
	 */
	private JButton button = new JButton();

	public BankOrderTableRender() {
		
		button.setMargin(new Insets(1, 1, 1, 1));
	}

	public Component getTableCellRendererComponentWithID(JLabel renderer, JediFilterableSortTable table, ClientBankOrder data, boolean isSelected, boolean hasFocus, int row, int column, String columnName) {
		
		// Copying the label's background keeps the button in step with the row's selection
		// colouring.
		button.setBackground(renderer.getBackground());

		if (columnName.equals(BankOrderColumns.depositUrlColumn)) {
			button.setText(BankClientLang.LANG1121);
			button.setEnabled(isLegalUrl(data.getDepositUrl()));
			return button;
		}
		else if (columnName.equals(BankOrderColumns.copyColumn)) {
			button.setText(BankClientLang.LANG1117);
			button.setEnabled(isLegalUrl(data.getDepositUrl()));
			return button;
		}
		else {
			renderer.setText(getCellText(table, data, row, column, columnName));

			return renderer;
		}
		
	}

	private static boolean isLegalUrl(String url){
		// Both a null and an empty URL give a disabled button; any other text enables it.
		return null != url && !"".equals(url);
	}

	protected int getHorizontalAlignment(JediFilterableSortTable table, ClientBankOrder data, int row, int column, String columnName) {
		return SwingConstants.CENTER;
	}

	protected String getCellText(JediFilterableSortTable table, ClientBankOrder data, int row, int column, String columnName) {
		
		if (columnName.equals(BankOrderColumns.orderIdColumn)) {
			return String.valueOf(data.getOrderID());
		}
		else if (columnName.equals(BankOrderColumns.bankIdColumn)) {
			return BankClientLang.getBankNameByBankId(data.getBankID());
		}
		else if (columnName.equals(BankOrderColumns.typeColumn)) {
			// Type "A" shows LANG1003; any other type, including null, shows LANG1004.
			return "A".equals(data.getType()) ? BankClientLang.LANG1003 : BankClientLang.LANG1004;
		}
		else if (columnName.equals(BankOrderColumns.stateColumn)) {
			// State 0 shows LANG1113; every other state value shows LANG1114.
			return 0 == data.getState() ? BankClientLang.LANG1113 : BankClientLang.LANG1114;
		}
		else if (columnName.equals(BankOrderColumns.amountColumn)) {
			return BC_DecimalUtil.formatMoenyToSysCurrency(data
					.getAmount());
		}
		else if (columnName.equals(BankOrderColumns.orderTimeColumn)) {
			return BC_TimeUtil.formatTime(data.getOrderTime());
		}

		// Button columns and unknown column ids get an empty string.
		return "";
	}

	@Override
	protected int getHorizontalAlignment(JediFilterableSortTable table,
			Object data, int row, int column, String columnName) {
		return getHorizontalAlignment(table, (ClientBankOrder)data, row, column, columnName);
	}

	@Override
	protected String getCellText(JediFilterableSortTable table, Object data,
			int row, int column, String columnName) {
		return getCellText(table, (ClientBankOrder)data, row, column, columnName);
	}

	@Override
	public Component getTableCellRendererComponentWithID(JLabel renderer,
			JediFilterableSortTable table, Object data, boolean isSelected,
			boolean hasFocus, int row, int column, String columnName) {
		return getTableCellRendererComponentWithID(renderer, table, (ClientBankOrder)data, isSelected, hasFocus, row, column, columnName);
	}

}
