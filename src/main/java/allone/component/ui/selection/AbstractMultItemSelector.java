/*
 * Keeps the selection state of a set of data objects in a map from object to Boolean and tells
 * registered SelectorListeners when it changes. The constructor gets the translator and comparator
 * from the subclass, then builds the control, status and filter panels; the panels in this package
 * register their own listeners here and read the comparator while they build. initDataSet replaces
 * the whole set with everything unselected; setSelected changes one item and fires a per-item
 * event, while selectAllFilterData and deselectAll change many and fire one bulk event.
 */
package allone.component.ui.selection;

import java.awt.event.ActionEvent;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.EventListenerList;

/**
 * 多重物件選擇器抽象類別
 * 
 * <pre>
 * 提供大部分的物件選擇功能,以及事件的通知
 * </pre>
 * 
 *
 */
public abstract class AbstractMultItemSelector extends JPanel implements
		MultItemSelector {

	private static final long serialVersionUID = 3322999045087956611L;

	/** 物件為key,值為是否已被選擇 */
	protected Map itemStatusMap = new ConcurrentHashMap();

	/** 事件管理器 */
	protected EventListenerList eventListenerList = new EventListenerList();

	/** 物件顯示比較器 */
	protected Comparator dataComparator;

	/** 數據物件轉換器 */
	protected DataTranslator dataTranslator;

	/** 控制顯示 */
	private JComponent ctrlPanel;

	/** 狀態面板 */
	private JComponent statusPanel;

	/** 過濾面板 */
	private AbstractSelectorFilterPanel filterPanel;

	private Action selectAllAction;

	private Action deselectAllAction;

	/**
	 * 建構子
	 */
	public AbstractMultItemSelector() {
		// The translator and comparator must exist before the panels are built, because the panel
		// constructors sort and display the data through them.
		dataTranslator = createDataTranslator();
		dataComparator = createComparator();
		initComponent();
	}

	/**
	 * 透過此方法,可以初始化控制項,且配置相關的UI與監聽者物件
	 * 
	 */
	private void initComponent() {
		// Field initializers have already run, so itemStatusMap and eventListenerList exist when
		// the panel constructors register listeners and read the data set; a subclass factory may
		// return null, which setEnabled and isFilter allow for.
		ctrlPanel = createSelectorCtrlPanel();
		statusPanel = createSelectorStatusPanel();
		filterPanel = createSelectorFilterPanel();
	}

	@Override
	public JComponent getSelectorStatusPanel() {
		return statusPanel;
	}

	@Override
	public JComponent getSelectorCtrlPanel() {
		return ctrlPanel;
	}

	@Override
	public AbstractSelectorFilterPanel getSelectorFilterPanel() {
		return filterPanel;
	}

	/**
	 * 創建數據過濾面板
	 * 
	 * @return 返回過濾面板物件
	 */
	protected AbstractSelectorFilterPanel createSelectorFilterPanel() {
		return new DefaultSelectorFilterPanel(this);
	}

	/**
	 * 創建狀態面板
	 * 
	 * @return 元件物件
	 */
	protected abstract JComponent createSelectorStatusPanel();

	/**
	 * 創建控制選擇的控制面板
	 * 
	 * @return 元件物件
	 */
	protected abstract JComponent createSelectorCtrlPanel();

	/**
	 * 提供類別屬性比較的處理，如製作過程提供物件屬性比較
	 * 
	 * @return 返回比較器
	 */
	protected abstract Comparator createComparator();

	/**
	 * 創建物件轉換器
	 * 
	 * @return 轉換器物件
	 */
	protected abstract DataTranslator createDataTranslator();

	@Override
	public Comparator getComparator() {
		return dataComparator;
	}

	@Override
	public DataTranslator getDataTranslator() {
		return dataTranslator;
	}

	/**
	 * 完美的清除舊資料且設定新的資料，透過此方法重新啟用選擇器
	 * 
	 * <pre>
	 * 初始設定將所有數據設定為不選,並觸發資料重新設定的事件
	 * </pre>
	 * 
	 * @param dataSet
	 *            數據集合
	 */
	@Override
	public void initDataSet(Set dataSet) {
		// Clearing first means objects absent from the new set lose their state: a set of n
		// objects leaves exactly n entries, all false. Only dataChanged is fired, with no per-item
		// events.
		itemStatusMap.clear();
		for (Iterator it = dataSet.iterator(); it.hasNext();) {
			itemStatusMap.put(it.next(), false);
		}
		fireSelectorRebuilt();
	}

	@Override
	public void addSelectorListener(SelectorListener listener) {
		eventListenerList.add(SelectorListener.class, listener);
	}

	@Override
	public void removeSelectorListener(SelectorListener listener) {
		eventListenerList.remove(SelectorListener.class, listener);
	}

	/**
	 * 単一のデータが選択された事象を伝達する
	 * 
	 * @param selectedObject
	 */
	protected void fireItemSelected(Object selectedObject) {
		// getListeners returns a new array, so a listener added or removed during notification
		// does not change who is called in this round.
		SelectorListener[] listenerArray = eventListenerList
				.getListeners(SelectorListener.class);
		for (SelectorListener listener : listenerArray) {
			listener.itemAdded(selectedObject, this);
		}
	}

	/**
	 * 全てのデータが選択された事象を伝達する
	 */
	protected void fireAllItemSelected() {
		SelectorListener[] listenerArray = eventListenerList
				.getListeners(SelectorListener.class);
		for (SelectorListener listener : listenerArray) {
			listener.selectAllChanged(this);
		}
	}

	/**
	 * 単一のデータが未選択になったことを伝達する
	 * 
	 * @param deselectedObject
	 */
	protected void fireItemDeselected(Object deselectedObject) {
		SelectorListener[] listenerArray = eventListenerList
				.getListeners(SelectorListener.class);
		for (SelectorListener listener : listenerArray) {
			listener.itemRemoved(deselectedObject, this);
		}
	}

	/**
	 * 全てのデータが未選択になったことを伝達する
	 */
	protected void fireAllItemDeselected() {
		SelectorListener[] listenerArray = eventListenerList
				.getListeners(SelectorListener.class);
		for (SelectorListener listener : listenerArray) {
			listener.deselectAllChanged(this);
		}
	}

	/**
	 * データの再設定がなされたことを伝達する
	 */
	protected void fireSelectorRebuilt() {
		SelectorListener[] listenerArray = eventListenerList
				.getListeners(SelectorListener.class);
		for (SelectorListener listener : listenerArray) {
			listener.dataChanged(this);
		}
	}

	@Override
	public Set getSelectedDataSet() {
		// Builds a fresh set on each call, so callers may keep or change it without touching the
		// selector; an empty selection gives an empty set.
		Set set = new HashSet();
		for (Iterator it = itemStatusMap.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			if (((Boolean) entry.getValue()).booleanValue()) {
				set.add(entry.getKey());
			}
		}
		return set;
	}

	@Override
	public boolean isSelected(Object dataObject) {
		boolean selected = false;
		// ConcurrentHashMap rejects null keys in get, so null is answered here as unselected;
		// objects outside the data set are also unselected.
		if (dataObject == null) {
			return false;
		}
		Boolean selectObj = (Boolean) itemStatusMap.get(dataObject);
		if (selectObj != null) {
			selected = selectObj.booleanValue();
		}
		return selected;
	}

	/**
	 * 設定物件是否選擇
	 * 
	 * @param dataObject
	 *            物件
	 * @param select
	 *            是否設定選擇
	 */
	@Override
	public void setSelected(Object dataObject, boolean select) {
		// Objects outside the current data set are ignored, and setting an item to the state it
		// already has returns before any event, so listeners see only real changes.
		if (itemStatusMap.containsKey(dataObject)) {
			if (isSelected(dataObject) == select) {
				return;
			}
			itemStatusMap.put(dataObject, select);
			if (select) {
				fireItemSelected(dataObject);
			} else {
				fireItemDeselected(dataObject);
			}
		}
	}

	@Override
	public Set getDataSet() {
		// Returns a copy of the keys; the bulk loops below iterate this copy while writing into
		// the map.
		return new HashSet(itemStatusMap.keySet());
	}

	/**
	 * 資料是否通過過濾器
	 * 
	 * @param obj
	 *            物件
	 * @return true表示通過過濾器
	 */
	@Override
	public boolean isFilter(Object obj) {
		// 沒有過濾器表示全部通過
		if (filterPanel == null) {
			// With no filter panel every item passes, so select-all reaches the whole set.
			return true;
		}
		return filterPanel.filterData(obj);
	}

	/**
	 * 透過過濾的資料是否都被選擇
	 * 
	 * @return true表示都被選擇
	 */
	@Override
	public boolean isSelectAllFilterData() {
		// Items that fail the filter are ignored; an empty data set, or one where nothing passes,
		// gives true.
		for (Iterator itor = getDataSet().iterator(); itor.hasNext();) {
			Object dataObj = itor.next();
			if (isFilter(dataObj) && !isSelected(dataObj)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 選擇全部透過過濾的資料
	 * 
	 * <pre>
	 * 對於集合中的所有物件，進行過濾。若通過過濾的物件，則選擇起來。
	 * 選擇事件通知方式為以集合爲單位通知
	 * </pre>
	 */
	@Override
	public void selectAllFilterData() {
		// Items the filter rejects keep their state: data {A, B, C} with the filter passing A and
		// B selects A and B and leaves C as it was. One bulk event is fired even when nothing
		// changed.
		for (Iterator it = getDataSet().iterator(); it.hasNext();) {
			Object dataObject = it.next();
			if (isFilter(dataObject)) {
				itemStatusMap.put(dataObject, true);
			}
		}
		fireAllItemSelected();
	}

	/**
	 * 設定全部數據物件為不選擇
	 */
	@Override
	public void deselectAll() {
		// Returns early when nothing is selected, so no bulk event is fired; otherwise every item,
		// filtered or not, is cleared.
		if (isDeselectAll()) {
			return;
		}
		setAllItemStatus(false);
	}

	/**
	 * Writes b into every entry, then fires one bulk event matching b.
	 */
	private void setAllItemStatus(boolean b) {
		for (Iterator it = getDataSet().iterator(); it.hasNext();) {
			itemStatusMap.put(it.next(), b);
		}
		if (b) {
			fireAllItemSelected();
		} else {
			fireAllItemDeselected();
		}
	}

	@Override
	public boolean isSelectAll() {
		for (Iterator it = getDataSet().iterator(); it.hasNext();) {
			if (!isSelected(it.next())) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean isDeselectAll() {
		for (Iterator it = getDataSet().iterator(); it.hasNext();) {
			if (isSelected(it.next())) {
				return false;
			}
		}
		return true;
	}

	public Action getSelectAllAction() {
		// Created on first call and cached, so every caller shares one action; it runs
		// selectAllFilterData and therefore honours the filter.
		if (selectAllAction == null) {
			selectAllAction = new AbstractAction() {
				private static final long serialVersionUID = -6496335296560025421L;

				@Override
				public void actionPerformed(ActionEvent e) {
					selectAllFilterData();
				}
			};
			selectAllAction.putValue(Action.NAME, "全選");
		}
		return selectAllAction;
	}

	public Action getDeselectAllAction() {
		// deselectAll ignores the filter, so this action also clears items the filter hides.
		if (deselectAllAction == null) {
			deselectAllAction = new AbstractAction() {
				private static final long serialVersionUID = 1320100366221730785L;

				@Override
				public void actionPerformed(ActionEvent e) {
					deselectAll();
				}
			};
			deselectAllAction.putValue(Action.NAME, "全不選");
		}
		return deselectAllAction;
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Passes the flag to the three panels and to whichever actions have been created; the null
		// checks cover factories that return null and actions not yet requested.
		super.setEnabled(enabled);
		JComponent ctrlPanel = getSelectorCtrlPanel();
		if (ctrlPanel != null) {
			ctrlPanel.setEnabled(enabled);
		}
		JComponent statusPanel = getSelectorStatusPanel();
		if (statusPanel != null) {
			statusPanel.setEnabled(enabled);
		}
		JComponent filterPanel = getSelectorFilterPanel();
		if (filterPanel != null) {
			filterPanel.setEnabled(enabled);
		}
		if (selectAllAction != null) {
			selectAllAction.setEnabled(enabled);
		}
		if (deselectAllAction != null) {
			deselectAllAction.setEnabled(enabled);
		}
	}

}
