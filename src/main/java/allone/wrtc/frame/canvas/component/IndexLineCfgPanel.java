/*
 * Builds one editable row per index component from that component's current property, and later
 * writes the edits back. The checkbox, value and colour arrays run parallel to the component array
 * by index, and updateProperty relies on that.
 */
package allone.wrtc.frame.canvas.component;

import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * One row per index line of an indicator: shown or not, its value and its colour. updateProperty
 * writes the rows back into the index components.
 */
public class IndexLineCfgPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private GuidesIndexComponent[] indexComponents;

	private JCheckBox[] visibleBoxes;

	private BasicIntParamPanel[] valuePanels;

	private BasicColorParamPanel[] colorPanels;

	public IndexLineCfgPanel(GuidesIndexComponent[] indexComponents) {
		// A null array is treated as empty, which gives a panel with no rows.
		this.indexComponents = indexComponents == null ? new GuidesIndexComponent[0] : indexComponents;
		int n = this.indexComponents.length;
		visibleBoxes = new JCheckBox[n];
		valuePanels = new BasicIntParamPanel[n];
		colorPanels = new BasicColorParamPanel[n];
		setLayout(new GridLayout(n, 1));
		for (int i = 0; i < n; i++) {
			GuidesIndexProperty property = this.indexComponents[i].getIndexProperty();
			JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT));
			// Box captions count from 1 and panel names from 0, so row i = 0 shows box "1" with
			// panels named "0".
			visibleBoxes[i] = new JCheckBox(String.valueOf(i + 1), property.isVisible());
			valuePanels[i] = new BasicIntParamPanel(String.valueOf(i), "", property.getIndexValue());
			colorPanels[i] = new BasicColorParamPanel(String.valueOf(i), "", property.getLineColor());
			row.add(visibleBoxes[i]);
			row.add(valuePanels[i]);
			row.add(colorPanels[i]);
			add(row);
		}
	}

	public void updateProperty() {
		for (int i = 0; i < indexComponents.length; i++) {
			// Editing a clone and setting it back keeps the label colours this panel does not
			// touch, and leaves the old property object unchanged.
			GuidesIndexProperty property = (GuidesIndexProperty) indexComponents[i].getIndexProperty().clone();
			property.setVisible(visibleBoxes[i].isSelected());
			property.setIndexValue(valuePanels[i].getDoubelValue());
			property.setLineColor(colorPanels[i].getColor());
			indexComponents[i].setIndexProperty(property);
			indexComponents[i].setVisible(property.isVisible());
		}
	}
}
