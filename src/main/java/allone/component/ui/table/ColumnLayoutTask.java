/*
 * Runnable that refits every column of one table to its content.
 */
package allone.component.ui.table;

class ColumnLayoutTask implements Runnable {
	final AOTable table;

	ColumnLayoutTask(AOTable table) {
		this.table = table;
	}

	@Override
	public void run() {
		TableUtils2.autoSizeColumns(table);
	}

}
