/*
 * Runnable that replaces the model's rows with a captured bean list through updateTableBeans when
 * run.
 */
package allone.ex01.client.util.jasper;

import java.util.List;

class TableBeansUpdateTask implements Runnable {
	
	final List beans;
	final JasperTableModel model;
	
	TableBeansUpdateTask(JasperTableModel jasperTableModel, List listBeans) {
		this.model = jasperTableModel;
		this.beans = listBeans;
	}

	public void run() {
		model.updateTableBeans(beans);
	}
}
