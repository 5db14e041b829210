/*
 * Marks a type that can be refreshed through one no-argument refresh call.
 */
package allone.component.ui.table.notify;

/**
 * 接口，表示可刷新
 */
public interface Refreshable {
	
	public void refresh();
}
