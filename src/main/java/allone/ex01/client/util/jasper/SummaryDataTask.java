/*
 * Runnable that hands a captured summary map to the table model's setSummaryData when it is run.
 */
package allone.ex01.client.util.jasper;

import java.util.Map;

class SummaryDataTask implements Runnable {
	
	final Map values;
	final JasperTableModel model;
	
	SummaryDataTask(JasperTableModel jasperTableModel, Map values) {
		this.model = jasperTableModel;
		this.values = values;
	}

	public void run() {
		model.setSummaryData(values);
	}
}
