/*
 * Gives a selector a text filter, select-all and deselect-all buttons, and a combo box of the
 * items that pass the filter, beside a check box for the chosen item's state. The filter matches
 * the typed text, ignoring case and surrounding spaces, against each item's translated text.
 * Listeners for the field, box, check box and buttons are separate classes in this package, and a
 * DefaultSelectorFilterListener is registered on the selector.
 */
package allone.component.ui.selection;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** 預設的選擇器過濾面板 */
public class DefaultSelectorFilterPanel extends AbstractSelectorFilterPanel {

	private static final long serialVersionUID = -1186837455642206269L;

	/** 過濾字串欄位 */
	protected JTextField filterField;

	/** 可選擇的資料集合 */
	protected JComboBox dataSetBox;

	/** 選擇目前數據物件的按鍵 */
	protected JCheckBox selectStatusBox;

	/** 選擇全部數據物件的按鍵 */
	protected JButton selectAllButton;

	/** 不選擇全部數據物件的按鍵 */
	protected JButton deselectAllButton;

	/**
	 * 建構子
	 * 
	 * @param selector
	 *            多重物件選擇器
	 */
	public DefaultSelectorFilterPanel(MultItemSelector selector) {
		super(selector);
		initComponent();
		layoutComponent();
		registerListener();
		// The box is filled only after every control exists, because filterData reads the filter
		// field.
		updateDataSetBoxItems();
	}

	/**
	 * 創建相關的控制項並設定對應的監聽器
	 *
	 */
	protected void initComponent() {
		dataSetBox = createDataSetBox();
		filterField = createFilterField();
		selectStatusBox = createSelectorButton();
		selectAllButton = createSelectAllButton();
		deselectAllButton = createDeselectAllButton();
	}

	private JButton createSelectAllButton() {
		JButton button = new JButton("全選");
		button.addActionListener(new SelectAllAction(this));
		return button;
	}

	private JButton createDeselectAllButton() {
		JButton button = new JButton("全不選");
		button.addActionListener(new DeselectAllAction(this));
		return button;
	}

	/**
	 * 創建數據物件選擇器
	 * 
	 * @return 下拉式選單物件
	 */
	protected JComboBox createDataSetBox() {
		JComboBox comboBox = new JComboBox();
		// A fixed preferred size of 220 by 20 pixels keeps the box from sizing itself to its
		// longest item.
		comboBox.setPreferredSize(new Dimension(220, 20));
		comboBox.setRenderer(new DefaultListCellRenderer() {
			private static final long serialVersionUID = 2002768288419935811L;

			@Override
			public Component getListCellRendererComponent(JList list,
					Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				// Items stay the data objects; only the displayed text comes from the translator.
				// Without a translator the item's own text is shown.
				Object text = getSelector().getDataTranslator() == null ? value
						: getSelector().getDataTranslator().translate(value);
				return super.getListCellRendererComponent(list, text, index,
						isSelected, cellHasFocus);
			}
		});
		comboBox.addItemListener(new SelectStatusBoxListener(this));
		return comboBox;
	}

	/**
	 * 更新選擇按鍵的狀態
	 * 
	 * <pre>
	 * 根據目前對應的物件是否被選擇，以及選擇器是否啟用，進行按鍵狀態的更新
	 * </pre>
	 * 
	 */
	final void updateSelectStatusBoxStatus() {
		Object data = dataSetBox.getSelectedItem();
		// The check box is usable only while the panel is enabled and an item is chosen; with no
		// item it is also unchecked.
		selectStatusBox.setEnabled(isEnabled() && data != null);
		MultItemSelector selector = getSelector();
		selectStatusBox.setSelected(data == null ? false : selector
				.isSelected(data));
	}

	@Override
	public void setEnabled(boolean enabled) {
		// The check box is re-evaluated last, since its enabled state depends on both this flag
		// and the chosen item.
		super.setEnabled(enabled);
		dataSetBox.setEnabled(enabled);
		filterField.setEnabled(enabled);
		selectAllButton.setEnabled(enabled);
		deselectAllButton.setEnabled(enabled);
		updateSelectStatusBoxStatus();
	}

	/**
	 * 創建過濾字串欄位
	 * 
	 * <pre>
	 * 內容物件的欄位,
	 * 可建立相關的監聽者,
	 * 輔助數據過濾
	 * </pre>
	 * 
	 * @return 文字欄位物件
	 */
	protected JTextField createFilterField() {
		JTextField field = new JTextField(14);
		field.getDocument().addDocumentListener(new DataSetFilterListener(this));
		return field;
	}

	/**
	 * 創建單一選擇按鍵
	 * 
	 * @return 元件物件
	 */
	protected JCheckBox createSelectorButton() {
		JCheckBox checkBox = new JCheckBox();
		checkBox.addActionListener(new SelectCheckBoxAction(this, checkBox));
		return checkBox;
	}

	/**
	 * 対象となるデータの状態がどの選択状態にあるのかを表示する選択列を配置する
	 * 
	 */
	protected void layoutComponent() {
		// Top row holds the filter field and the two buttons, the row below the item box and its
		// check box, each left-aligned with 5 pixel struts between controls.
		JPanel mainPanel = new JPanel(new BorderLayout(0, 3));

		JPanel ctrlPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		ctrlPanel.add(filterField);
		ctrlPanel.add(Box.createHorizontalStrut(5));
		ctrlPanel.add(selectAllButton);
		ctrlPanel.add(Box.createHorizontalStrut(5));
		ctrlPanel.add(deselectAllButton);
		mainPanel.add(ctrlPanel, BorderLayout.NORTH);

		JPanel selectBoxPanel = new JPanel(
				new FlowLayout(FlowLayout.LEFT, 0, 0));
		selectBoxPanel.add(dataSetBox);
		selectBoxPanel.add(Box.createHorizontalStrut(5));
		selectBoxPanel.add(selectStatusBox);
		mainPanel.add(selectBoxPanel);

		setLayout(new BorderLayout());
		add(mainPanel);
	}

	/**
	 * 刷新数据选择列表中可供选择的数据内容
	 * 
	 * <pre>
	 * 透過選擇器所重新佈建的資料,基於該資料可重新建置可選擇資料集
	 * 透過資料的過濾進行資料選擇盒中資料集的設定
	 * </pre>
	 * 
	 */
	protected void updateDataSetBoxItems() {
		MultItemSelector selector = getSelector();
		// Keeps only items that pass filterData, sorts them and installs a new model;
		// DefaultComboBoxModel chooses the first item, or none when the list is empty.
		Set set = selector.getDataSet();
		List list = new ArrayList();
		for (Iterator it = set.iterator(); it.hasNext();) {
			Object item = it.next();
			if (filterData(item)) {
				list.add(item);
			}
		}
		// A null comparator makes Collections.sort use natural ordering, which needs the items to
		// be Comparable.
		Collections.sort(list, selector.getComparator());
		dataSetBox.setModel(new DefaultComboBoxModel(list.toArray()));
		revalidate();
		repaint();
	}

	/**
	 * 每筆資料是否通過過濾區，若通過則將可供後續的操作
	 * 
	 * @param data
	 *            数据物件
	 * @return true表示通過過濾器
	 */
	@Override
	protected boolean filterData(Object data) {
		// Example: typing " ab " gives "AB", which matches an item shown as "Cab" because "CAB"
		// contains it; blank text lets every item pass.
		String filterStr = filterField.getText().trim().toUpperCase();
		if (filterStr.length() == 0) {
			return true;
		}
		// Uses the same translator as the renderer, so the filter compares the text the user sees;
		// without one String.valueOf is used.
		String showStr = (getSelector().getDataTranslator() == null ? String
				.valueOf(data) : getSelector().getDataTranslator().translate(
				data)).toUpperCase();
		if (showStr.indexOf(filterStr) >= 0) {
			return true;
		}
		return false;
	}

	/**
	 * 監聽選擇器的資料變動事件，重新建立資料選擇列表中可選擇的資料內容
	 * 
	 */
	private void registerListener() {
		getSelector().addSelectorListener(new DefaultSelectorFilterListener(this));
	}

}
