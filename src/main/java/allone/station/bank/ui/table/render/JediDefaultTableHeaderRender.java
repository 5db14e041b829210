/*
 * Draws table header cells. The label renders the value centered, but the component returned is
 * the panel that holds the label, so the non-opaque label shows over the panel's background and
 * border. updateColor reloads the header colors and drops the cached border so that it is built
 * again.
 */
package allone.station.bank.ui.table.render;

import allone.station.bank.config.BankClientFont;
import allone.station.bank.config.BankClientColors;
import allone.station.bank.ui.panel.BC_GradientPanel;

import com.jidesoft.plaf.eclipse.RaisedBorder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

import unnamed.ColorChangeListener;

public class JediDefaultTableHeaderRender extends DefaultTableCellRenderer implements ColorChangeListener{
	private static final long serialVersionUID = -4962010322442164285L;
	private Border border;
    /**
     * The panel that is returned for every header cell; the constructor adds this renderer to it.
     */
    private BC_GradientPanel panel = new BC_GradientPanel(0);
    private JTable table;

    public JediDefaultTableHeaderRender() {
        panel.setLayout(new BorderLayout());
        updateColor();
        panel.setFont(BankClientFont.Font_TableHeader);
        panel.add(this);
        setOpaque(false);
    }
    
	@Override
	public void updateColor(){
		panel.setStartColor(BankClientColors.HEADER_START_COLOR);
		panel.setEndColor(BankClientColors.HEADER_END_COLOR);
		panel.setMidColor(BankClientColors.HEADER_MID_COLOR);
		// Cleared so that getHeaderCellBorder rebuilds it from the table's grid color on the next
		// render.
		border = null;
		this.setForeground(BankClientColors.HEADER_FOREGROUND);
	}

    private Border getHeaderCellBorder() {
        if (border != null) return border;
        // Before the first render no table is known, so the panel gets no border.
        if(table == null) return null;          
        border = new RaisedBorder(table.getGridColor(), table.getGridColor(), table.getGridColor(), table.getGridColor(), new Insets(1, 0, 1, 1));
        return border; 
    }
    
    @Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
    	this.table = table;
    	// Setting the grid color before the border is built means a new border takes GRID_COLOR
    	// for all four edges.
    	this.table.setGridColor(BankClientColors.GRID_COLOR);
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		setHorizontalAlignment(SwingConstants.CENTER);
		panel.setBorder(getHeaderCellBorder());
		setFont(BankClientFont.Font_TableHeader);
		setOpaque(false);
        return panel;
	}
}
