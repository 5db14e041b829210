/*
 * Declares one no-argument method, refresh, that returns nothing.
 */
package allone.ex01.client.panel;

/**
 * 面板刷新回调接口
 */
public interface RefreshListener {
	
	public void refresh();
}
