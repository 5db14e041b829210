/*
 * Listener with one no-argument callback, registered through AOTableModel's add and remove
 * methods.
 */
package allone.component.ui.table.model;

import java.util.EventListener;

/**
 * 表格模型更新监听
 */
public interface TableModelUpdateListener extends EventListener {
	public void onModelUpdated();
}
