/*
 * Saves and restores the column layouts of a content panel's JTables. The constructor collects the
 * panel's non-null tables into a set. getUserSettingInfo writes one TableProperty element per
 * table, listing its visible columns as model indices in view order. parseTableProperty reads
 * these back into a map keyed by table name, and initContentPanel applies each table's entry
 * through JEDIUIUtil.setTableStatus after a successful parse.
 */
package allone.ex01.client.config;

import allone.ex01.client.panel.AbstractContentPanel;
import allone.ex01.client.util.JEDIUIUtil;
import allone.xml.parser.XMLCaptain;
import allone.xml.parser.XMLNode;

import com.ximpleware.VTDNav;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.JTable;

public class DefaultTableContentPanelCfgHandler extends ContentPanelCfgHandler {
	private static final long serialVersionUID = -40954429602381086L;
	//############XML tokens######
	public static final String TokenName_TableProperty = "TableProperty";
	public static final String AttrName_VisibleColumns = "visibleColumns";
	public static final String AttrName_TableName = "tableName";
	public static final String AttrName_Vesion = "version";
	public static final String TokenName_Root = "ClientCaptain";
	
	/**
	 * Maps table name to TableProperty; it is created fresh on each parseTableProperty call, so it
	 * is null until a parse has run.
	 */
	protected HashMap tablePropTable;
	/**
	 * A HashSet, so each table is held once and the order of tables in the saved XML is not fixed.
	 */
	protected HashSet tableSet;
	
	
	public DefaultTableContentPanelCfgHandler(AbstractContentPanel acp,File cfgFile) {
		super(acp,cfgFile);
		tableSet = new HashSet();
		addContentPanelTable();
	}
	private void addContentPanelTable(){
		JTable[] tbs = getContentPanel().getTables();
		if(tbs!=null&&tbs.length>0){
			for(int i =0;i<tbs.length;i++){
				if(tbs[i]!=null)
					addTableComponent(tbs[i]);
			}
		}
	}
	private void addTableComponent(JTable table){
		tableSet.add(table);
	}
	
	protected boolean parseTableProperty(VTDNav nv){
		tablePropTable = new HashMap();
		try{
			// No TableProperty child is not an error: the map stays empty and parsing still
			// succeeds.
			boolean ret = nv.toElement(VTDNav.FC, TokenName_TableProperty);
			if(!ret)
				return true;
			do{
				int offset = nv.getAttrVal(AttrName_TableName);
				// A missing tableName attribute stores the entry under the empty string; a
				// repeated name replaces the earlier entry.
				String tableName = "";
				if (offset >= 0) {
					tableName = nv.toString(offset).trim();
				}
				
				TableProperty tp = new TableProperty();
				nv.getAttrVal(AttrName_Vesion);
				// visibleColumns is read as a child element whose text holds comma-separated model
				// indices.
				ret = nv.toElement(VTDNav.FC,AttrName_VisibleColumns);
				if(ret){
					String visColStr = null;
					int idx  = nv.getText();
					if(idx>=0)
						visColStr = nv.toString(idx);
					if(visColStr!=null&&visColStr.trim().length()>0){
						// Text "2, 0,1" yields {2, 0, 1}; a non-numeric entry throws, and the
						// catch turns that into a false result.
						String[] visCols = visColStr.split(",");
						int[] visColInt = new int[visCols.length];
						for(int i=0;i<visCols.length;i++)
							visColInt[i] = Integer.parseInt(visCols[i].trim());
						tp.setVisibleColumns(visColInt);
					}
					// Back up to the TableProperty element so the NS step can find the next
					// sibling table.
					nv.toElement(VTDNav.P);
				}
				tablePropTable.put(tableName, tp);
			}while(nv.toElement(VTDNav.NS, TokenName_TableProperty));
			nv.toElement(VTDNav.P);
			return true;
		}catch(Exception ex){
			ex.printStackTrace();
			return false;
		}
	}
	@Override
	protected boolean parseUserSetting(VTDNav nv) {
		// Table properties are parsed only when the inherited settings parse succeeds.
		if(super.parseUserSetting(nv)&&parseTableProperty(nv))
			return true;
		else
			return false;
	}
	public TableProperty getTablePropery(String tableName){
		return (TableProperty)tablePropTable.get(tableName);
	}
	public String saveTableInfoToString(JTable table) {
		StringBuffer toSaveBuf = new StringBuffer();
		if (table != null) {
			String tbName = table.getName();
			int ver = 0;
			// Only a table named price, in any letter case, takes its version from
			// DefaultPrice.xml; all others are written with version 0.
			if (tbName.equalsIgnoreCase("price"))
				ver = getPriceVersion();
			toSaveBuf.append("<");
			toSaveBuf.append(TokenName_TableProperty);
			toSaveBuf.append(" ");
			toSaveBuf.append(AttrName_TableName);
			toSaveBuf.append("=\"");
			toSaveBuf.append(tbName);
			toSaveBuf.append("\" ");
			toSaveBuf.append(AttrName_Vesion);
			toSaveBuf.append("=\"");
			toSaveBuf.append(ver);
			toSaveBuf.append("\">");
			
			toSaveBuf.append("\r\n");
			toSaveBuf.append("<");
			toSaveBuf.append(AttrName_VisibleColumns);
			toSaveBuf.append(">");
			toSaveBuf.append("<![CDATA[");
			int colCount = table.getColumnCount();
			boolean visColExist = false;
			for (int i = 0; i < colCount; i++) {
				visColExist = true;
				// Maps each view position to its model column, so a three-column table whose model
				// column 2 was dragged to the front gives "2,0,1".
				int col = table.convertColumnIndexToModel(i);
				toSaveBuf.append(col + ",");
			}
			// Drops the trailing comma; a table with no columns leaves the CDATA section empty.
			if (visColExist)
				toSaveBuf.deleteCharAt(toSaveBuf.length()-1);
			toSaveBuf.append("]]>");
			toSaveBuf.append("</");
			toSaveBuf.append(AttrName_VisibleColumns);
			toSaveBuf.append(">\r\n");
			toSaveBuf.append("</");
			toSaveBuf.append(TokenName_TableProperty);
			toSaveBuf.append(">\r\n");

		}
		return toSaveBuf.toString();
	}
	public int getPriceVersion(){
		int version = 0;
		try{
			String priceCfgFileName = System.getProperty("user.dir") + File.separator + "config" + File.separator + "clientUICfg" + File.separator +"DefaultPrice.xml";
			XMLNode docNode = XMLCaptain.parseFile(priceCfgFileName);
			// If several TableProperty nodes exist, the last one's version is kept; any exception,
			// such as a missing file, gives 0.
			for(int i = 0;i<docNode.getSubNodeSize();i++){
				XMLNode xn = docNode.getSubNode(i);
				if(xn.getName().equalsIgnoreCase(TokenName_TableProperty)){
					version = xn.getProInt(AttrName_Vesion);
				}
			}
		}catch(Exception ex){
			version = 0;
			ex.printStackTrace();
		}
		return version;
	}
	@Override
	public String getUserSettingInfo(){
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("<");
		strBuf.append(TokenName_Root);
		strBuf.append(">");
		strBuf.append("\r\n");
		
		Iterator iter = tableSet.iterator();
		Object component = null;
		while(iter.hasNext()){
			component = iter.next();
			if(component instanceof JTable){
				strBuf.append(saveTableInfoToString((JTable)component));
			}
		}
		strBuf.append("</");
		strBuf.append(TokenName_Root);
		strBuf.append(">");
		strBuf.append("\r\n");
		// trim drops the line break written after the closing root tag.
		return strBuf.toString().trim();
	}
	@Override
	public boolean initContentPanel(){
		if(!isParseUserSettingSucceed())
			return false;
		Iterator iter = tableSet.iterator();
		Object component = null;
		while(iter.hasNext()){
			component = iter.next();
			if(component instanceof JTable){
				JTable tb = (JTable)component;
				// A table with no saved entry is passed a null property.
				JEDIUIUtil.setTableStatus(getTablePropery(tb.getName()), tb);
			}
		}
		return true;
	}

}
