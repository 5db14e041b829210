/*
 * Runnable that passes one bean and its flag to the model's addTableBean, so the add can be handed
 * to another thread to run.
 */
package allone.ex01.client.util.jasper;

class TableBeanAddTask implements Runnable {
	
	final Object value;
	final boolean flag;
	final JasperTableModel model;
	
	TableBeanAddTask(JasperTableModel jasperTableModel, Object beanObj, boolean newFlag) {
		this.model = jasperTableModel;
		this.value = beanObj;
		this.flag = newFlag;
	}

	public void run() {
		model.addTableBean(value, flag);
	}
}
