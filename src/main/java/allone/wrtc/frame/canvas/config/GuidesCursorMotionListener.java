/*
 * Sets the panel's mouse cursor while the pointer moves over the guides configuration table,
 * showing a hand over cells that respond to clicks and the default cursor elsewhere.
 */
package allone.wrtc.frame.canvas.config;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class GuidesCursorMotionListener extends MouseMotionAdapter 
{
	final CanvasTemplatePanel panel;
	
	GuidesCursorMotionListener(CanvasTemplatePanel _panel)
	{
		super();
		this.panel=_panel;
	}
	public void mouseMoved(MouseEvent e)
	{
		int col=panel.configTable.columnAtPoint(e.getPoint());
		// The view column is mapped to its model index, so the switch still matches the right
		// column if the user drags the table's columns into another order.
		int realCol=panel.configTable.getColumnModel().getColumn(col).getModelIndex();
		int row=panel.configTable.rowAtPoint(e.getPoint());
		Object cellobject = panel.guidesConfigTableModel.getValueAt(row, 0);
		switch(realCol)
		{			
			case 0:
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				break;
			// Column 2 shows a hand only when the row's first-column value is a selected
			// GuidesConfigInfo; for any other kind of value the cursor is left as it was.
			case 2:
				if(cellobject instanceof GuidesConfigInfo)
				{
					if(((GuidesConfigInfo)cellobject).isSelected())
					{
						panel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
					}
					else
					{
						panel.setCursor(Cursor.getDefaultCursor());
					}
				}
				break;
			default:
				panel.setCursor(Cursor.getDefaultCursor());
		}
	}
}
