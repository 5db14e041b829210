/*
 * Runnable that builds a new search panel, puts its tree panel into the shared settings dialog and
 * shows the dialog.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.dialog.InforSettingDialog;
import allone.ex01.client.frame.search.SearcherPanel;

/**
 * 打开信息设置对话窗口
 *
 */
class OpenInforSettingTask implements Runnable
{
	@Override
	public void run()
	{
		final SearcherPanel sp = new SearcherPanel();
		final InforSettingDialog dialog = InforSettingDialog.getInstance();
		dialog.changeContentComponent(sp.getTreePanel());
		dialog.setVisible(true);
		// The dialog is validated and repainted after its content has been swapped.
		dialog.validate();
		dialog.repaint();
	}
}
