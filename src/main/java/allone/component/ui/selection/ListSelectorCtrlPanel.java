/*
 * Lists every data item of a selector, selected or not, in a single-selection JList sorted by the
 * selector's comparator. Rendering comes from SelectorListCellRenderer and mouse handling from
 * SelectListMouseAdapter; a ListSelectorCtrlListener is registered on the selector, and
 * updateSelectList reloads the list from the current data set.
 */
package allone.component.ui.selection;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * 基於列表是使用列表的選擇呈現面板實現
 * 
 *
 */

public class ListSelectorCtrlPanel extends JPanel {

	private static final long serialVersionUID = 8597915868522904900L;

	JList selectList;

	MultItemSelector selector;

	/**
	 * 建構子
	 * 
	 * @param selector 多重物件選擇器
	 */
	public ListSelectorCtrlPanel(MultItemSelector selector) {
		this.selector = selector;
		initComponent();
		layoutComponent();
		registerListener();
		updateSelectList();
	}

	/**
	 * 註冊監聽器事件，並呼叫相關的觸發更新機制
	 * 
	 */
	private void registerListener() {
		selector.addSelectorListener(new ListSelectorCtrlListener(this));
	}

	/**
	 * 創建相關的控制項及監聽器
	 * 
	 */
	private void initComponent() {
		selectList = new JList();
		// Only one row can be highlighted at a time; the list's highlight is separate from the
		// selector's own selection state.
		selectList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		selectList.setCellRenderer(new SelectorListCellRenderer(selector));
		selectList.addMouseListener(new SelectListMouseAdapter(this));
	}

	/**
	 * 配置版面
	 * 
	 */
	private void layoutComponent() {
		setLayout(new BorderLayout());
		add(new JScrollPane(selectList));
	}

	/**
	 * 更新列表資料,包含選取或未被選取的資料
	 * 
	 */
	final void updateSelectList() {
		// Copies the data set; with no comparator the rows follow the set's unspecified iteration
		// order.
		List dataList = new ArrayList(selector.getDataSet());
		Comparator comparator = selector.getComparator();
		if (comparator != null) {
			Collections.sort(dataList, comparator);
		}
		selectList.setListData(dataList.toArray());
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (selectList != null) {
			selectList.setEnabled(enabled);
		}
	}
}
