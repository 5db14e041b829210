/*
 * Shows a list of account stream details in a JTable. The panel owns a single model;
 * updateAccountStreamData copies the given list and hands it to the model, which fires a
 * data-changed event so the table and its sorter reload. Each cell is read from its detail object
 * every time getValueAt is called, and the column classes decide how the sorter compares values.
 */
package allone.ex01.station.report.accountstream;

import allone.ex01.client.config.Lang;

import java.awt.BorderLayout;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import jedi.v7.report.server.struct.MoneyAccountStreamDetails;

/**
 * The account stream of the report: one row per MoneyAccountStreamDetails, sortable by column.
 */
public class AccountStreamTablePanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private final AccountStreamTableModel model = new AccountStreamTableModel();

	public AccountStreamTablePanel() {
		super(new BorderLayout());
		JTable table = new JTable(model);
		// The auto-created sorter compares cells by the class that getColumnClass reports.
		table.setAutoCreateRowSorter(true);
		add(new JScrollPane(table), BorderLayout.CENTER);
	}

	/**
	 * Shows the given streams (MoneyAccountStreamDetails) in place of the former ones; null shows
	 * none.
	 */
	public void updateAccountStreamData(List<?> streams) {
		// The copy keeps later changes to the caller's list out of the table; each element must be
		// a MoneyAccountStreamDetails or getValueAt throws ClassCastException.
		model.setStreams(streams == null ? new ArrayList<Object>() : new ArrayList<Object>(streams));
	}

	private static class AccountStreamTableModel extends AbstractTableModel {
		private static final long serialVersionUID = 1L;

		/**
		 * This order must match the cases in getColumnClass and getValueAt.
		 */
		private final String[] columns = { Lang.Time, Lang.CommLabel_Type, Lang.TableHeader_Instrument,
				Lang.TableHeader_Amount, Lang.TableHeader_BeginBalance, Lang.CommLabel_AccountBalance, Lang.CommLabel_Remark };

		/**
		 * SimpleDateFormat is not thread-safe, so getValueAt should run on only one thread at a
		 * time.
		 */
		private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		private List<Object> streams = new ArrayList<Object>();

		void setStreams(List<Object> streams) {
			this.streams = streams;
			fireTableDataChanged();
		}

		public int getRowCount() {
			return streams.size();
		}

		public int getColumnCount() {
			return columns.length;
		}

		public String getColumnName(int column) {
			return columns[column];
		}

		/**
		 * Integer and Double columns sort by number, so 9 comes before 10; the time column stays
		 * text, but its year-first format sorts in time order.
		 */
		public Class<?> getColumnClass(int column) {
			switch (column) {
			case 1:
				return Integer.class;
			case 3:
			case 4:
			case 5:
				return Double.class;
			default:
				return String.class;
			}
		}

		public Object getValueAt(int row, int column) {
			MoneyAccountStreamDetails d = (MoneyAccountStreamDetails) streams.get(row);
			switch (column) {
			case 0:
				// A missing time shows as empty text and sorts before every real time.
				return d.getStreamTime() == null ? "" : timeFormat.format(d.getStreamTime());
			case 1:
				return Integer.valueOf(d.getType());
			case 2:
				return d.getInstrument();
			case 3:
				return Double.valueOf(d.getAmount());
			case 4:
				return Double.valueOf(d.getBeginBalance());
			case 5:
				// The account-balance column shows the end balance.
				return Double.valueOf(d.getEndBalance());
			default:
				return d.getComments();
			}
		}
	}
}
