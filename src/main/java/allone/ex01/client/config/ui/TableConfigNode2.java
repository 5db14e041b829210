/*
 * Ties one configurable table to the settings tree under the key "Table_" plus the table's id. On
 * save it writes a Table node holding the row height and version, with one Column node per model
 * column that records the model index, whether the column is shown, and its view position. On
 * apply it parses such a node into a table property, sorts the visible column ids with
 * ColumnOrderComparator, and rebuilds the table's columns and row height from them.
 */
package allone.ex01.client.config.ui;

import allone.ex01.client.frame.trade1.IDTableProperty;
import allone.ex01.client.frame.trade1.TablePropertyParser;
import allone.xml.parser.XMLNode;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Utility class to hold configurations of a <code>ConfigurableFilterableSortTable</code>
 * 
 * 
 */
class TableConfigNode2 extends ConfigNode implements TableKeys {

	/**
	 * Parser to parse table configration XML nodes
	 */
	private TablePropertyParser propertyParser;
	final ConfigurableFilterableSortTable owner;

	public TableConfigNode2(ConfigurableFilterableSortTable owner) {
		this.propertyParser = new TablePropertyParser();
		this.owner = owner;
	}

	public String getKey() {
		final String tableID = owner.getTableID();
		if ( tableID == null) {
			return null;
		}

		return "Table_" + tableID;
	}

	@Override
	protected XMLNode createNode() {
		String id = getKey();
		if (id == null)
			return null;
		XMLNode nodeTable = new XMLNode();

		nodeTable.setName(TAG_TABLE);
		nodeTable.setPro(KEY_ID, id);
		nodeTable.setPro(ATTR_ROW_HEIGHT, owner.getRowHeight() + "");
		nodeTable.setPro(KEY_VERSION, getVersion() + "");
		// set coulmnnode
		int actualcc = owner.getActualModel().getColumnCount();
		for (int j = 0; j < actualcc; ++j) {
			String sColumnID = owner.getActualModel()
					.getColumnIDFromColumnIndex(j);
			XMLNode columnNode = new XMLNode();
			columnNode.setName(TAG_COLUMN);
			columnNode.setPro(KEY_ID, sColumnID);
			columnNode.setPro(ATTR_INDEX, j + "");
			try {
				// 可能导致异常，所以分开try
				int tindex = owner.convertColumnIndexToView(j);
				boolean bToShow = tindex >= 0;
				columnNode.setPro(ATTR_SHOWN, bToShow + "");
				if (bToShow) {
					columnNode.setPro(ATTR_SHOW_ORDER, tindex + "");
				}
			} catch (Exception e) {
				System.out.println("Exception:" + sColumnID);
				columnNode.setPro(ATTR_SHOWN, "false");
			}

			nodeTable.addSubNode(columnNode);

		}
		return nodeTable;
	}

	public boolean applySelf(XMLNode node) {
		IDTableProperty itp = propertyParser.parseTableProperty(node);
		// Columns are rebuilt only when the model reports visible column ids, but the row height
		// is applied whenever parsing yields a property.
		if (itp != null && owner.getActualModel().getVisibleColumnIDs() != null) {
			String[] visible = itp.getAllVisibleColumnID();
			Comparator comp = new ColumnOrderComparator(this, itp);
			Arrays.sort(visible, comp);
			owner.createPresetColumnsFromModel(visible);
		}
		if (itp != null) {
			owner.setRowHeight(itp.getRowHeight());
		}
		return true;
	}

	/**
	 * Reads the version from the merged stored node and falls back to 0 when that node or its
	 * attribute is missing or cannot be parsed.
	 */
	public int getVersion() {
		XMLNode node = UserSettingStore.getInstance().findNode(getKey());
		try {
			return node.getProInt(KEY_VERSION);
		} catch (Exception e) {
			return 0;
		}
	}
}
