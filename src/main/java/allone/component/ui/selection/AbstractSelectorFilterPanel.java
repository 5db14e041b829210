package allone.component.ui.selection;

import javax.swing.JPanel;

/**
 * 过滤面板、创建面板提供创建出的结果与选择的结果，一般提供部份筛选作用。
 * 
 * <pre>
 * 本类别提供选择器过滤的抽象类别,
 * 可实作其方法,以自行订定需过滤的准则
 * </pre>
 * 
 *
 */
public abstract class AbstractSelectorFilterPanel extends JPanel {

	private static final long serialVersionUID = -2384244144335912481L;

	/** 所属的选择器 */
	private MultItemSelector selector;

	/**
	 * 建構子
	 * @param selector 多重物件選擇器
	 */
	public AbstractSelectorFilterPanel(MultItemSelector selector) {
		// The default selector passes itself from its constructor, before its own filter panel
		// field is assigned.
		this.selector = selector;
	}
	

	/**
	 * 返回此选择器面板所属的选择器
	 * 
	 * @return 选择器
	 */
	public MultItemSelector getSelector() {
		return selector;
	}

	/**
	 * 过滤记录
	 * 
	 * @param data 数据物件
	 * @return 返回true表示通过,反之被拒绝通过
	 */
	protected abstract boolean filterData(Object data);
}
