/*
 * Persists the recent-trade list as a RecentTrade element with one Instrument child per code, each
 * carrying id and tradeTime attributes. parseUserSetting fills recentTradeTable, a map from code
 * to Date, before the base class parses the rest, and initContentPanel then adds each pair to the
 * RecentTradePanel. Saving writes the first table's properties, then one Instrument element per
 * panel column in column order, with the time the panel holds for it.
 */
package allone.ex01.client.frame.trace;

import allone.ex01.client.config.DefaultTableContentPanelCfgHandler;
import allone.ex01.client.panel.AbstractContentPanel;
import allone.ex01.client.util.TimeUtil;

import com.ximpleware.VTDNav;

import java.io.File;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.JTable;

/**
 * 最近成交记录窗口内容面板默认配置解析器
 **/
public class RecentTradeTableContentPanelCfgHandler extends
		DefaultTableContentPanelCfgHandler {
	//货币对分割符
	private static final String splitToken_Instrument = ";";


	private static final String nodeName_RecentTrade = "RecentTrade";
	private static final String nodeName_Instrument = "Instrument";
	private static final String AttrName_ID = "id";
	private static final String AttrName_TradeTime = "tradeTime";
	
	/**
	 * 货币对-成交时间
	 * */
	private Hashtable recentTradeTable;

	public RecentTradeTableContentPanelCfgHandler(AbstractContentPanel p,
			File cfgFile) {
		super(p, cfgFile);
	}
	
	private boolean initRecentTrade(){
		try{
			RecentTradePanel pTrade = (RecentTradePanel)getContentPanel();
			// Hashtable keys come in no fixed order, so entries reach the panel in hash order, not
			// file order. Any exception makes this return false.
			String[] codes = (String[])recentTradeTable.keySet().toArray(new String[0]);
			for(int i=0; i<codes.length; i++){
				Date rt = (Date)recentTradeTable.get(codes[i]);
				pTrade.addInstrumentTime(codes[i], rt, false);
			}
			return true;
		}catch(Exception ex){
			ex.printStackTrace();
			return false;
		}
	}
	
	public boolean initContentPanel(){
		// && short-circuits, so records are added only when the base initialization succeeds.
		return super.initContentPanel()&& initRecentTrade();	
	}
	
	/**
	 * Returns an empty table, never null, when the RecentTrade element is absent or parsing fails.
	 */
	private static Hashtable parseRecentTradeConfig(VTDNav vn) {
		Hashtable codes = new Hashtable();
		try {
			if (vn.toElement(VTDNav.FC, nodeName_RecentTrade)) {
				//只有一个节点
				codes = parseRecentTradeRecord(vn);
				vn.toElement(VTDNav.P);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return codes;
	}

	private static Hashtable parseRecentTradeRecord(VTDNav vn){
		Hashtable codes = new Hashtable();
		try{
			//遍历所有填充到Hashtable中
			if(vn.toElement(VTDNav.FC, nodeName_Instrument)){
				do{
					//解析当前节点
					int tID = vn.getAttrVal(AttrName_ID);
					String id = null;
					Date tradeTime = null;
					
					// An entry is kept only when its id exists and its tradeTime both exists and
					// parses. Otherwise it is skipped and the loop moves on to the next sibling.
					if(tID>=0){
						id = vn.toString(tID).trim();
						tID = vn.getAttrVal(AttrName_TradeTime);
						if(tID>=0){
							String time = vn.toString(tID).trim();
							try{
								tradeTime = TimeUtil.parseDBDateStr(time);
							}catch(Exception ex){
								ex.printStackTrace();
							}
						}
						
					}
					if(id != null && tradeTime != null){
						// A repeated id overwrites the earlier time, so the last one in the file
						// wins.
						codes.put(id, tradeTime);
					}
				}while(vn.toElement(VTDNav.NS, nodeName_Instrument));

				// This step and the one in parseRecentTradeConfig each climb back up a level,
				// returning the cursor to where parseUserSetting found it.
				vn.toElement(VTDNav.P);
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return codes;
	}
	
	protected boolean parseUserSetting(VTDNav vn){
		recentTradeTable = parseRecentTradeConfig(vn);
		return super.parseUserSetting(vn) && parseTableProperty(vn);
	}
	
	public String getUserSettingInfo() {
		StringBuffer cfgBuf = new StringBuffer();
		cfgBuf.append("<ClientCaptain>\r\n");

		// 保存第一个Table的属性
		Iterator it = super.tableSet.iterator();
		if (it.hasNext()) {
			Object table = it.next();
			if (table instanceof JTable) {
				cfgBuf.append(saveTableInfoToString((JTable) table));
			}
		}
		// 保存相关货币对

		cfgBuf.append(saveRecentTradeRecordToString());

		cfgBuf.append("</ClientCaptain>\r\n");
		
		return cfgBuf.toString();
	}

	private String saveRecentTradeRecordToString() {
		StringBuffer sb = new StringBuffer();
		sb.append("<" + nodeName_RecentTrade + ">\r\n");
		sb.append(getRecentTradeText());
		sb.append("</" + nodeName_RecentTrade + ">\r\n");

		return sb.toString();
	}

	private String getRecentTradeText() {
		StringBuffer sb = new StringBuffer();

		String[] names = ((RecentTradePanel) getContentPanel())
				.getColumnNames();
		if (names != null && names.length > 0) {
			for(int i=0; i<names.length; i++){
				// Times are written with formatToDBTime, the counterpart of the parseDBDateStr
				// used on load. For example, EURUSD gives <Instrument id="EURUSD"
				// tradeTime="..."></Instrument>.
				Date time = ((RecentTradePanel)getContentPanel()).getInstrumentTime(names[i]);
				sb.append("<" + nodeName_Instrument + " " + AttrName_ID + "=\""
						+ names[i] + "\" " + AttrName_TradeTime + "=\""
						+ TimeUtil.formatToDBTime(time) + "\">");
				sb.append("</" + nodeName_Instrument + ">\r\n");
			}
		}

		return sb.toString();
	}
}
