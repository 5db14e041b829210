/*
 * Renders list entries as check boxes. One instance is reused for every cell and reset on each
 * call from the entry and the list. The tick comes from the selector, while the list's own
 * selection only picks the colors.
 */
package allone.component.ui.selection;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * 以勾選框顯示列表項：勾選表示該項已被選取，文字由選取器的 DataTranslator 轉換
 */
class SelectorListCellRenderer extends JCheckBox implements ListCellRenderer
{
	private static final long serialVersionUID = 5146335284716381706L;

	final MultItemSelector selector;

	SelectorListCellRenderer(MultItemSelector selector)
	{
		this.selector = selector;
	}

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
			boolean cellHasFocus)
	{
		DataTranslator translator = selector.getDataTranslator();
		// Without a DataTranslator the entry shows as String.valueOf, so a null entry reads
		// "null".
		setText(translator != null ? translator.translate(value) : String.valueOf(value));
		setSelected(selector.isSelected(value));
		setEnabled(list.isEnabled());
		setFont(list.getFont());
		setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
		setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
		return this;
	}
}
