/*
 * Builds an IDTableProperty from a "Table" XML node: its id, an optional row height and font, and
 * one TableColumnProperty for each "Column" child. A null node or a node with any other name
 * yields null. Bad attribute values are logged and then defaulted or skipped, so one malformed
 * value does not abort the whole table.
 */
package allone.ex01.client.frame.trade1;

import allone.ex01.client.config.TableColumnProperty;
import allone.ex01.client.config.ui.TableKeys;
import allone.xml.parser.XMLNode;

import java.awt.Font;

public class TablePropertyParser implements TableKeys {

	public IDTableProperty parseTableProperty(XMLNode tableNode) {
		if (tableNode == null) {
			return null;
		}
		if (tableNode.getName().equals("Table")) {
			String id = tableNode.getPro("id");
			IDTableProperty tableProperty = new IDTableProperty(id);

			if (tableNode.containsPro("rowHeight")) {
				// has row height
				try {
					// A rowHeight that cannot be read as an integer falls back to 25; when the
					// attribute is absent, no row height is set at all.
					int rowHeight = tableNode.getProInt("rowHeight");
					tableProperty.setRowHeight(rowHeight);
				} catch (Exception e) {
					tableProperty.setRowHeight(25);
					e.printStackTrace();
				}
			}
			if (tableNode.containsPro("font")) {
				// font
				try {
					String fontTxt = tableNode.getPro("font");
					// The font is written as "family|style|size" and split on the pipe, so
					// "Dialog|1|12" becomes new Font("Dialog", 1, 12); fewer than three parts or a
					// non-number throws, and the font is left unset.
					String[] propArr = fontTxt.split("\\|");
					String familyName = propArr[0].trim();
					int style = Integer.parseInt(propArr[1].trim());
					int size = Integer.parseInt(propArr[2].trim());
					Font font = new Font(familyName, style, size);
					tableProperty.setFont(font);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			int nodeSize = tableNode.getSubNodeSize();
			for (int i = 0; i < nodeSize; i++) {
				XMLNode colNode = tableNode.getSubNode(i);
				// Each column has its own try, so a column whose index fails to parse is skipped
				// while the remaining columns are still added.
				try {
					if (colNode.getName().equals("Column")) {
						String id_col = colNode.getPro("id");
						TableColumnProperty colProp = new TableColumnProperty(
								id_col);
						colProp.setIndex(colNode.getProInt("index"));
						// Visibility is set only when "shown" is present, and showOrder is read
						// only for shown columns, so a column with shown="false" ignores any
						// showOrder.
						boolean shown = true;
						if (colNode.containsPro("shown")) {
							shown = colNode.getProBoolean("shown");
							colProp.setVisible(shown);
						}
						if (shown) {
							if (colNode.containsPro("showOrder")) {
								colProp.setShowOrder(colNode.getProInt("showOrder"));
							}
						}
						tableProperty.addTableColumnProperty(colProp);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return tableProperty;
		} else {
			return null;
		}
	}

}
