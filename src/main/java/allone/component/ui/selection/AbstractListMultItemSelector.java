/*
 * Narrows the multi-item selector so its control panel is a ListSelectorCtrlPanel showing every
 * data item and its status panel is a ListSelectorStatusPanel. The base constructor calls both
 * factories, so they run before this constructor body; subclasses still supply the comparator and
 * translator.
 */
package allone.component.ui.selection;

import javax.swing.JComponent;

/**
 * <pre>使用List當作資料呈現模型的抽象類別
 * 
 * 子類別需去實作以下抽象方法:
 * createComparator()
 * createDataTranslator()
 * </pre>
 * 
 *
 */
public abstract class AbstractListMultItemSelector extends
		AbstractMultItemSelector {
	private static final long serialVersionUID = -509906477423852280L;

	/**
	 * 建構子
	 * 
	 */
	public AbstractListMultItemSelector() {
		initComponent();
	}

	/**
	 * 透過此方法,可以初始化控制項,且配置相關的UI與監聽者物件
	 * 
	 */
	private void initComponent() {
	}
	
	@Override
	protected JComponent createSelectorStatusPanel() {
		return new ListSelectorStatusPanel(this);
	}
	
	@Override
	protected JComponent createSelectorCtrlPanel() {
		return new ListSelectorCtrlPanel(this);
	}
	
}
