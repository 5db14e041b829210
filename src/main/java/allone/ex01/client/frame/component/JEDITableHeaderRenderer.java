/*
 * Draws table header cells as centered labels on a gradient panel. The renderer label is added to
 * the panel and made non-opaque, and the panel is what gets returned, so the gradient shows behind
 * the text. updateColor reapplies the gradient and text colors from ClientColor and clears the
 * cached border. The border is built lazily from the grid color of the last table rendered, so it
 * can exist only after a render call has supplied a table.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientFont;
import allone.ex01.client.config.ColorUpdatable;

import com.jidesoft.plaf.eclipse.RaisedBorder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

public class JEDITableHeaderRenderer extends DefaultTableCellRenderer
		implements ColorUpdatable {

	private static final long serialVersionUID = -6715390903869134648L;

	private GradientPanel panel = new GradientPanel(0);

	private JTable table;

	public JEDITableHeaderRenderer() {
		this.setFont(ClientFont.Font_DefaultTableCellRenderer);

		panel.setLayout(new BorderLayout());

		this.updateColor();

		panel.setFont(ClientFont.Font_TableHeader);

		panel.add(this);
		this.setOpaque(false);
	}

	@Override
	public void updateColor() {
		panel.setStartColor(ClientColor.Color_TableHeader_StartColor);
		panel.setEndColor(ClientColor.Color_TableHeader_EndColor);
		panel.setMidColor(ClientColor.Color_TableHeader_MidColor);
		// Clearing the cache makes getHeaderCellBorder rebuild the border with the current grid
		// color on the next render.
		border = null;
		this.setForeground(ClientColor.Color_TableHeader_fg);
	}

	private Border border;

	private Border getHeaderCellBorder() {
		if (border == null) {
			// Before the first render no table is known, so this returns null and the panel has no
			// border for that call.
			if (table == null)
				return null;
			border = new RaisedBorder(table.getGridColor(),
					table.getGridColor(), table.getGridColor(),
					table.getGridColor(), new Insets(3, 0, 3, 1));
		}

		return border;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		this.table = table;
		// The grid color is reset from ClientColor on every render, so the border built from it
		// follows the current theme.
		this.table.setGridColor(ClientColor.Color_TableGrid);

		super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
				row, column);
		this.setHorizontalAlignment(SwingConstants.CENTER);
		panel.setBorder(getHeaderCellBorder());

		this.setFont(ClientFont.Font_TableHeader);
		this.setForeground(ClientColor.Color_TableHeaderColor);
		this.setOpaque(false);

		return panel;
	}

}
