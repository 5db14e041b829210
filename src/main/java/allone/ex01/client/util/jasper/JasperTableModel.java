package allone.ex01.client.util.jasper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * Rows are the table beans in insertion order. Once summary data is set and at least one bean
 * exists, one summary row follows them. All mutations run on the EDT.
 */
public abstract class JasperTableModel extends AbstractTableModel implements Serializable {
	private JasperTemplate template;
	private List tableBeanList;
	private SummaryNode summaryNode;
	private JasperBeanWrapper wrapper;

	public JasperTableModel(JasperTemplate template) {
		this.template = template;
		this.tableBeanList = new ArrayList();
		this.wrapper = createJasperBeanWrapper();
	}

	/**
	 * create a new Instance of <code>JasperBeanWrapper</code>, this method may
	 * return null if this <code>JasperTableModel</code> will not display any
	 * binding bean information
	 * 
	 * @return new instance of <code>JasperBeanWrapper</code> or null
	 */
	public abstract JasperBeanWrapper createJasperBeanWrapper();

	/**
	 * set a new summary data to this <code>JasperTableModel</code>.
	 * <code>setSummaryData(map)</code>will automatically
	 * <code>map.put("rowcount", number of table beans)</code>. Nothing is done
	 * if the specified <code>map</code> is null.<br>
	 * 
	 * when called outside the Swing EDT, the work is run on the EDT and waited
	 * for.
	 * 
	 * @param map
	 *            the summary data map
	 */
	public void setSummaryData(Map map) {
		if (map == null) {
			return;
		}

		if (SwingUtilities.isEventDispatchThread()) {
			// "rowcount" counts detail beans only and never includes the summary row.
			map.put("rowcount", tableBeanList.size());

			summaryNode = new SummaryNode(map);

			this.fireTableDataChanged();
		} else {
			try {
				// Blocks the caller until the EDT has finished. Interruption or a failure inside
				// the task is only printed, so the caller gets no signal.
				SwingUtilities.invokeAndWait(new SummaryDataTask(this, map));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * put a detail object into the underlying list.
	 * 
	 * when called outside the Swing EDT, the work is run on the EDT and waited
	 * for.
	 * 
	 * @param detailBean
	 *            the detail object of this template
	 * @param isImmediately
	 *            whether to fire the row insertion event immediately.
	 */
	public void addTableBean(Object detailBean, boolean isImmediately) {
		if (SwingUtilities.isEventDispatchThread()) {
			if (wrapper == null) {
				tableBeanList.add(detailBean);
			} else {
				// Each bean is wrapped in a fresh clone of the prototype wrapper rather than in
				// the prototype itself.
				JasperBeanWrapper tmp = (JasperBeanWrapper) wrapper.clone();
				tmp.setOrigBean(detailBean);
				tableBeanList.add(tmp);
			}

			// update summary data
			if (summaryNode != null) {
				// Keeps "rowcount" in step with the beans even when no event is fired.
				summaryNode.getDataMap().put("rowcount", tableBeanList.size());
			}

			// update this table model
			if (isImmediately) {
				// Reports only the new bean's row. For example, after the 5th bean this is rows
				// 4..4.
				this.fireTableRowsInserted(tableBeanList.size() - 1, tableBeanList.size() - 1);
			}

		} else {
			try {
				SwingUtilities.invokeAndWait(new TableBeanAddTask(this, detailBean, isImmediately));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * replace all table beans with the beans of the specified list.
	 * 
	 * when called outside the Swing EDT, the work is run on the EDT and waited
	 * for.
	 * 
	 * @param detailBeanList
	 *            the detail object list for this template
	 */
	public void updateTableBeans(List detailBeanList) {
		if (SwingUtilities.isEventDispatchThread()) {
			tableBeanList.clear();
			if (detailBeanList != null) {
				for (int i = 0; i < detailBeanList.size(); i++) {
					// Adds without per-row events because the single fireTableDataChanged below
					// covers every row. This runs on the EDT, so addTableBean works directly.
					addTableBean(detailBeanList.get(i), false);
				}
			}

			this.fireTableDataChanged();
		} else {
			try {
				SwingUtilities.invokeAndWait(new TableBeansUpdateTask(this, detailBeanList));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** Returns the name of the column */
	@Override
	public String getColumnName(int col) {
		// Column names come from the header metadata, looked up by model index.
		ColumnInfo info = template.getColumnHeader().getColumnInfo(col);
		return JasperUtil.matchStringPattern(info, null) + "";
	}

	@Override
	public int getColumnCount() {
		return template.getColumnHeader().getColumnCount();
	}

	@Override
	public int getRowCount() {
		// With no beans the summary row is hidden as well, so an empty table shows no rows.
		if (tableBeanList.size() == 0) {
			return 0;
		}
		return summaryNode == null ? tableBeanList.size() : tableBeanList.size() + 1;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// Any index past the beans returns the summary node. For example, with 3 beans rows 0-2
		// are beans and row 3 is the summary.
		return rowIndex < tableBeanList.size() ? tableBeanList.get(rowIndex) : summaryNode;
	}

}
