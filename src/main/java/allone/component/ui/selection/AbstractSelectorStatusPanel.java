/*
 * Shows one component per selected item of a MultItemSelector, in comparator order. Subclasses
 * build each item's component in createStatusComponent; this class creates it once per data
 * object, caches it and keeps its enabled state in step with the panel. The constructor lays out,
 * registers a selector listener and runs a first refresh on the event dispatch thread.
 */
package allone.component.ui.selection;

import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * 抽象的選擇面板，用以表示物件已被選擇物件的結果
 * 
 * <pre>提供選擇面板最基本的功能與事件監聽者
 * 自行實作所需要的資料顯示元件
 * 以及配置面板的版面配置</pre>
 * 
 *
 */
public abstract class AbstractSelectorStatusPanel extends JPanel {

	private static final long serialVersionUID = 7258871217186696008L;

	/** 數據選擇器 */
	private MultItemSelector selector;

	/** 數據對應的狀態列資料 */
	private Map dataCompMap = new ConcurrentHashMap();

	/**
	 * 建構子，需提供快速選擇列表的數據資訊提供器
	 * 
	 * @param selector 多重物件選擇器
	 */
	public AbstractSelectorStatusPanel(MultItemSelector selector) {
		this.selector = selector;
		initComponent();
		layoutComponent();
		registerListener();
		updateSelectList();
	}
	
	/**
	 * 返回對應的多重物件選擇器
	 * @return 選擇器
	 */
	public MultItemSelector getMultItemSelector(){
		return this.selector;
	}

	/**
	 * <pre>初始化控制項，透過此方法產生相關的監聽器及相關的物件
	 * 此外可根據相關數據的選擇狀況進行相關功能的啟用與禁用
	 * </pre>
	 * 
	 */
	protected void initComponent() {}

	/**
	 * 提供版面的配置
	 * 
	 */
	protected void layoutComponent() {
		// Left-aligned flow with 3 pixel gaps between items and no vertical gap.
		setLayout(new FlowLayout(FlowLayout.LEFT, 3, 0));
	}

	/**
	 * 註冊監聽者物件
	 * 
	 */
	private void registerListener() {
		selector.addSelectorListener(new StatusPanelSelectorListener(this));
	}

	/**
	 * 更新選擇資料
	 * 
	 */
	protected void updateSelectList() {
		Runnable runnable = new RefreshStatusPanelTask(this);
		// Swing components must be changed on the event dispatch thread: the refresh runs at once
		// when already there, otherwise it is queued.
		if (SwingUtilities.isEventDispatchThread()) {
			runnable.run();
		} else {
			SwingUtilities.invokeLater(runnable);
		}
	}
	
	/**
	 * 取得所有被選擇資料對應的狀態資料物件
	 * @return 返回集合物件
	 */
	protected List  getAllStatusComponent(){
		// Only selected items are listed; with no comparator they keep the unspecified order of
		// the set.
		List<Object> selectedDataList = new ArrayList(selector
				.getSelectedDataSet());
		Comparator comparator = selector.getComparator();
		if (comparator != null) {
			Collections.sort(selectedDataList, comparator);
		}
		List result = new ArrayList(selectedDataList.size());
		for (Object obj : selectedDataList) {
			JComponent statusComp = getStatusComponent(obj);
			if(statusComp != null){
				result.add(statusComp);
			}
		}
		return result;
	}

	/**
	 * 根據資料選取狀況,
	 * 動態獲取適合資料狀態列資料物件
	 * 
	 * @param data 資料物件
	 * @return 物件狀態列元件
	 */
	protected JComponent getStatusComponent(Object data) {
		// Cached components stay in the map after their item is deselected and are reused if it is
		// selected again.
		if(selector.isSelected(data)){
			// 取得狀態面板
			JComponent statusComp = (JComponent) dataCompMap.get(data);
			// 確實該資料是否有對應的狀態面板，若沒有則新增該面板
			if (statusComp == null) {
				statusComp = createStatusComponent(data);
				// The map cannot hold null values, so a null from the factory is not cached and
				// creation is tried again on the next call.
				if (statusComp != null) {
					dataCompMap.put(data, statusComp);
				}
			}
			if (statusComp != null) {
				// A newly created or reused component takes the panel's current enabled state.
				statusComp.setEnabled(isEnabled());
			}
			return statusComp;
		}
		return null;
	}

	/**
	 * 產生相對已選擇資料的狀態資料列元件
	 * 
	 * @param data 資料物件
	 * @return 資料物件
	 */
	protected abstract JComponent createStatusComponent(Object data);

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Copies the cached values first and updates every cached component, including those of
		// deselected items.
		List<JComponent> compList = new ArrayList(dataCompMap.values());
		for (JComponent comp : compList) {
			comp.setEnabled(enabled);
		}
	}

}
