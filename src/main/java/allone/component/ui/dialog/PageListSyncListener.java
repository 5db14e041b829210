/*
 * Keeps a Swing list model and its JList in step with the page list held by the dialog pane: added
 * or removed index ranges are copied into the list model, and a contents change with no range
 * re-selects the current page.
 */
package allone.component.ui.dialog;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * 表示分页的数据监听器，在moudel里发生变化时修改list模型
 * 
 */
class PageListSyncListener implements ListDataListener {

	private final DefaultListModel listModel;
	private final JList list;
	final MultiplePageDialogPane dialogPane;

	PageListSyncListener(MultiplePageDialogPane dialogPane, DefaultListModel listModel, JList list) {

		this.dialogPane = dialogPane;
		this.listModel = listModel;
		this.list = list;
	}

	public void intervalAdded(ListDataEvent listDataevent) {
		// Ascending order places each page at the same index it has in the page list, so the two
		// stay aligned.
		for (int i = listDataevent.getIndex0(); i <= listDataevent.getIndex1(); i++) {
			final AbstractDialogPage page = dialogPane._pageList.getPage(i);
			listModel.add(i, page);
		}
	}

	public void intervalRemoved(ListDataEvent listDataevent) {
		// Removal runs from high to low so earlier removals do not shift rows still to be removed;
		// for 2..4 ascending order would delete rows 2, 4 and 6 of the old list.
		for (int i = listDataevent.getIndex1(); i >= listDataevent.getIndex0(); i--) {
			listModel.remove(i);
		}
	}

	public void contentsChanged(ListDataEvent listDataevent) {
		// With both indices -1, the row whose page has the current
		// page's full title is selected.
		if (listDataevent.getIndex0() == -1 && listDataevent.getIndex1() == -1 && listDataevent.getType() == ListDataEvent.CONTENTS_CHANGED) {
			final int pageIndexByFullTitle = dialogPane._pageList
					.getPageIndexByFullTitle(dialogPane._pageList.getCurrentPage().getFullTitle());
			list.setSelectedIndex(pageIndexByFullTitle);
		}

	}

}
