package allone.ex01.client.config.ui;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.frame.trade1.IDTableProperty;
import allone.ex01.client.frame.trade1.TablePropertyParser;
import allone.station.bank.ui.table.JediFilterableSortTable;
import allone.station.bank.ui.table.model.JediActualColumnFilterableTableModel;
import allone.xml.parser.XMLNode;

import javax.swing.JScrollPane;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * A FilterableSortTable that supports configuration
 * 
 * 
 */
public abstract class ConfigurableFilterableSortTable extends
		JediFilterableSortTable {
	private static final long serialVersionUID = -3583912625139088323L;

	/**
	 * configuration node of this table
	 */
	private TableConfigNode2 cfgUtil;

	/**
	 * Constructor with model
	 * 
	 * @param model
	 *            the actualmodel to use
	 */
	public ConfigurableFilterableSortTable(
			JediActualColumnFilterableTableModel model) {
		this(model, true);
	}

	/**
	 * Constructor with model and sort/filter switch
	 * 
	 * @param model
	 *            the actualmodel to use
	 * 
	 * 
	 * */
	public ConfigurableFilterableSortTable(
			JediActualColumnFilterableTableModel model, boolean sortFilterEnabled) {
		super(model, sortFilterEnabled);

		// Runs after the base constructor, so getTableID() must be answerable here; a subclass
		// override sees its own fields still at default values.
		initConfigUtil();
	}

	private void initConfigUtil() {
		// Tables without an ID get no config node, so their layout is neither saved nor reloaded
		// and cfgUtil stays null.
		if (getTableID() != null) {
			cfgUtil = new TableConfigNode2(this);
			// The store rejects a second node with the same "Table_" key, so only the first table
			// with a given ID is registered.
			UserSettingStore.getInstance().addChild(cfgUtil);
		}
	}

	public void createPresetColumnFromModel() {
		try {
			// Any failure while applying stored settings is printed and ignored, leaving the
			// current columns in place.
			if (cfgUtil != null)
				cfgUtil.reload();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Create columns according to model configuration
	 */
	public void createPresetColumnsFromModel(String[] visible) {

		if (actualModel != null) {
			TableColumnModel tm = getColumnModel();
			// All columns are cleared first, so the on-screen order is exactly the order of the
			// visible array.
			while (tm.getColumnCount() > 0) {
				tm.removeColumn(tm.getColumn(0));
			}

			for (String aVisible : visible) {
				int tindex = actualModel.getColumnIndex(aVisible);

				// skip configured columns that the actual model does not have
				if ((tindex >= 0)
						&& actualModel.isColumnVisable(aVisible)) {
					TableColumn tc = new TableColumn(tindex);
					tc.setIdentifier(aVisible);
					addColumn(tc);
				}
			}

			// If no configured column matched, a structure change is fired so the table is not
			// left showing nothing.
			if (this.getColumnModel().getColumnCount() == 0) {
				actualModel.fireTableStructureChanged();
			}
		}

	}

	@Override
	public JScrollPane createContainerScrollPane() {
		JScrollPane sp = new JScrollPane(this);
		// Background color of viewport in scroll pane will be showed when there
		// are less items than height of table
		sp.getViewport().setBackground(ClientColor.Color_TableScroll_bg );
		sp.setBackground(ClientColor.Color_TableScroll_bg);
		
		boolean showCornerButton = false;
		if(cfgUtil != null){
			XMLNode node = UserSettingStore.getInstance().findNode(cfgUtil.getKey());
			if(node != null){
				TablePropertyParser tpp = new TablePropertyParser();
				IDTableProperty itp = tpp.parseTableProperty(node);
				showCornerButton = itp.isShowCornerButton();
			}
		}
		
		
		return sp;
	}


}
