/*
 * Reads and writes application-wide user settings: the color scheme name, per-instrument
 * click-trade entries, the message board flag, and news sources and groups. parseUserSetting walks
 * the children of the root in that order and pushes values into static fields or shared managers.
 * getUserSettingInfo builds the matching XML from their current state. Each sub-parser steps down
 * to its child element and back to the parent before returning, so the next one searches from the
 * root again. The only per-instance state is colorName.
 */
package allone.ex01.client.config;

import allone.ex01.client.ClickTradeItem;
import allone.ex01.client.ClickTradeManager;
import allone.ex01.client.frame.message.MsgToAccountBoard;
import allone.ex01.client.news.source.NewsSource;
import allone.ex01.client.news.source.NewsSourceManager;
import allone.ex01.client.news.source.SourceGroup;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import com.ximpleware.NavException;
import com.ximpleware.VTDNav;

import java.io.File;

public class GlobalSettingHandler extends AbstractUserSettingHandler {
	private static final long serialVersionUID = -4548807878697234013L;
	
	public static final String TokenName_Root = "JEDIApp";
	public static final String TokenName_Color = "Color";
	public static final String TokenName_ClickTrade = "ClickTrade";
	public static final String AttributeName_ColorName = "ColorName";
	public static final String AttributeName_Instrument = "instrument";
	public static final String AttributeName_TradeUnits = "tradeunits";
	public static final String AttributeName_ClickTrade = "clicktrade";
	
	public static final String TokenName_News = "News";
	public static final String TokenName_Source = "Source";
	public static final String TokenName_Group = "Group";
	public static final String TokenName_Message = "Message";
	public static final String AttributeName_Name = "name";
	public static final String AttributeName_Address = "address";
	public static final String AttributeName_Applied = "applied";
	public static final String AttributeName_SourceArray = "sourceArray";
	public static final String AttributeName_ShowMessageBoard = "showMessageBoard";
	public static final String AttributeName_ReloadTimeGap = "reloadTimeGap";

	private String colorName;

	/**
	 * Writes the static MsgToAccountBoard.showNextTime flag as the showMessageBoard attribute of a
	 * self-closing Message element.
	 */
	private String getMessageCfgStr(){
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("<");
		strBuf.append(TokenName_Message);
		strBuf.append(" ");
		strBuf.append(AttributeName_ShowMessageBoard);
		strBuf.append("=\"");
		strBuf.append((MsgToAccountBoard.showNextTime));
		strBuf.append("\" ");
		strBuf.append(" />");
		return strBuf.toString();
	}
	/**
	 * Wraps the source and group elements in one News element whose reloadTimeGap attribute comes
	 * from the default news source manager.
	 */
	private String getNewsCfgStr(){
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("<");
		strBuf.append(TokenName_News);
		strBuf.append(" ");
		strBuf.append(AttributeName_ReloadTimeGap);
		strBuf.append("=\"");
		strBuf.append(NewsSourceManager.DEFAULT.getReloadTimeGap());
		strBuf.append("\" ");
		strBuf.append(">");
		strBuf.append(getNewsSourceCfgStr());
		strBuf.append(getNewsGroupCfgStr());
		strBuf.append("</");
		strBuf.append(TokenName_News);
		strBuf.append(">");
		return strBuf.toString();
	}
	private String getNewsSourceCfgStr(){
		StringBuffer strBuf = new StringBuffer();
		String[] sourceNames = NewsSourceManager.DEFAULT.getSourceStore().getSourceNames();
		// Names whose source lookup returns null are skipped; applied records whether refresh is
		// enabled for that source.
		for(String sourceName:sourceNames){
			NewsSource source = NewsSourceManager.DEFAULT.getSourceStore().getSource(sourceName);
			if(source==null)
				continue;
			strBuf.append("<");
			strBuf.append(TokenName_Source);
			strBuf.append(" ");
			strBuf.append(AttributeName_Name);
			strBuf.append("=\"");
			strBuf.append(escapeAttr(source.getName()));
			strBuf.append("\" ");
			strBuf.append(" ");
			strBuf.append(AttributeName_Address);
			strBuf.append("=\"");
			strBuf.append(escapeAttr(source.getAddress()));
			strBuf.append("\" ");
			strBuf.append(" ");
			strBuf.append(AttributeName_Applied);
			strBuf.append("=\"");
			strBuf.append(NewsSourceManager.DEFAULT.getSourceStore().isRefreshEnabled(source.getName()));//applied
			strBuf.append("\" ");
			strBuf.append(" />");
		}
		return strBuf.toString();
	}
	public String getNewsGroupCfgStr(){
		String[] grpNames = NewsSourceManager.DEFAULT.getGroupManager().getGroupNames();
		StringBuffer strBuf = new StringBuffer();
		// Each group is written with applied fixed to true and its source names joined by commas.
		for(String grpName:grpNames){
			SourceGroup grp = NewsSourceManager.DEFAULT.getGroupManager().getGroup(grpName);
			if(grp==null)
				continue;
			strBuf.append("<");
			strBuf.append(TokenName_Group);
			strBuf.append(" ");
			strBuf.append(AttributeName_Name);
			strBuf.append("=\"");
			strBuf.append(escapeAttr(grp.getName()));
			strBuf.append("\" ");
			strBuf.append(" ");
			strBuf.append(AttributeName_SourceArray);
			strBuf.append("=\"");
			strBuf.append(escapeAttr(getGroupSourceArray(grp)));
			strBuf.append("\" ");
			strBuf.append(" ");
			strBuf.append(AttributeName_Applied);
			strBuf.append("=\"");
			strBuf.append("true");//applied
			strBuf.append("\" ");
			strBuf.append(" />");
		}
		return strBuf.toString();
	}
	private String getGroupSourceArray(SourceGroup grp) {
		String[] source = grp.getSources();
		StringBuffer strBuf = new StringBuffer();
		// A comma goes before every name but the first, so sources a, b, c give "a,b,c" and no
		// sources give an empty string.
		int count = 0;
		for(String sn:source){
			if(count>0)
				strBuf.append(",");
			strBuf.append(sn);
			count++;
		}
		return strBuf.toString();
	}
	/**
	 * & is replaced first so the entities added by the later replacements are not escaped again;
	 * a"<b becomes a&quot;&lt;b, and a null input becomes the text "null".
	 */
	private static String escapeAttr(String s) {
		return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;");
	}
	public GlobalSettingHandler(File cfgFile) {
		super(cfgFile);
	}
	public void setColorName(String s) {
		colorName = s;
	}
	public String getColorName() {
		return colorName;
	}

	@Override
	protected boolean parseUserSetting(VTDNav nv) {
		// The parse order matches the write order; an exception from any step ends the parse with
		// false, and the effects of earlier steps stay in place.
		try {
			parseColor(nv);
			parseClickTrade(nv);
			parseMessage(nv);
			parseNewsManager(nv);
			return true;
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}
	private void parseMessage(VTDNav nv) throws NavException{
		boolean exist = nv.toElement(VTDNav.FC, TokenName_Message);
		if(exist){
			// A missing attribute leaves the flag unchanged; otherwise only the literal true,
			// ignoring case, turns it on.
			int idx = nv.getAttrVal(AttributeName_ShowMessageBoard);
			if(idx>=0){
				try{
					MsgToAccountBoard.showNextTime = nv.toString(idx).equalsIgnoreCase("true");
				}catch(Exception ex){
					
				}
			}
			nv.toElement(VTDNav.P);
		}
	}
	private void parseNewsManager(VTDNav nv) throws NavException{
		boolean exist = nv.toElement(VTDNav.FC, TokenName_News);
		if(exist){
			int idx = nv.getAttrVal(AttributeName_ReloadTimeGap);
			if(idx>=0){
				// parseInt throws on a non-numeric value, and that exception propagates to
				// parseUserSetting, which then returns false.
				NewsSourceManager.DEFAULT.setReloadTimeGap(nv.parseInt(idx));
			}
			parseNewsManager_Source(nv);
			parseNewsManager_Group(nv);
			
			nv.toElement(VTDNav.P);
		}
	}
	
	private void parseNewsManager_Source(VTDNav nv) throws NavException{
		boolean exist = nv.toElement(VTDNav.FC, TokenName_Source);
		if(exist){
			do{
				int idx = nv.getAttrVal(AttributeName_Name);
				// In a do-while loop, continue jumps to the loop condition, so an element without
				// a name is skipped and the next Source sibling is read.
				if(idx<0)
					continue;
				String sourceName =  nv.toString(idx).trim();
				String address= "";
				// A missing address defaults to empty and a missing applied attribute to false.
				boolean applied = false;
				idx = nv.getAttrVal(AttributeName_Address);
				if(idx>=0)
					address = nv.toString(idx).trim();
				idx = nv.getAttrVal(AttributeName_Applied);
				if(idx>=0)
					applied = nv.toString(idx).trim().equalsIgnoreCase("true");
				
				NewsSourceManager.DEFAULT.getSourceStore().addSource(new NewsSource(sourceName,address,applied));
				
			}while(nv.toElement(VTDNav.NS, TokenName_Source));
			
			
			nv.toElement(VTDNav.P);
		}
	}
	private void parseNewsManager_Group(VTDNav nv) throws NavException{
		boolean exist = nv.toElement(VTDNav.FC, TokenName_Group);
		if(exist){
			do{
				int idx = nv.getAttrVal(AttributeName_Name);
				if(idx<0)
					continue;
				String groupName =  nv.toString(idx).trim();
				String[] sources = new String[0];
				idx = nv.getAttrVal(AttributeName_SourceArray);
				// An absent or blank sourceArray leaves the group with no sources; otherwise "a,b"
				// splits into two names, which are not trimmed one by one.
				if(idx>=0 && nv.toString(idx).trim().length()>0)
					sources = nv.toString(idx).trim().split(",");
				
				// The group is registered even when it has no sources.
				NewsSourceManager.DEFAULT.getGroupManager().addGroup(groupName);
				
				for(String source:sources)
					NewsSourceManager.DEFAULT.getGroupManager().addNameToGroup(source, groupName);
				
			}while(nv.toElement(VTDNav.NS, TokenName_Group));
			
			nv.toElement(VTDNav.P);
		}
	}
	private void parseClickTrade(VTDNav nv) throws NavException{
				
		boolean exist = nv.toElement(VTDNav.FC, TokenName_ClickTrade);
		if(exist){
			do{
				int idx = nv.getAttrVal(AttributeName_Instrument);
				if(idx<0)
					continue;
				String insName =  nv.toString(idx);
				
				// Entries for instruments unknown to InstrumentRegistry are dropped, as are
				// entries with no instrument attribute.
				if(InstrumentRegistry.getInstance().findInstrument(insName)==null)
					continue;
				
				double tu = 0d;
				boolean ct = false;
				
				idx = nv.getAttrVal(AttributeName_Instrument);
				if(idx<0)
					continue;
				idx = nv.getAttrVal(AttributeName_TradeUnits);
				// A bad tradeunits value leaves tu at 0 instead of failing the parse; in the same
				// way, a missing or unreadable clicktrade leaves ct false.
				if(idx>=0){
					try{
						tu = nv.parseFloat(idx);
					}catch(Exception ex){
						
					}
				}
				idx = nv.getAttrVal(AttributeName_ClickTrade);
				if(idx>=0){
					try{
						ct = nv.toString(idx).equalsIgnoreCase("true");
					}catch(Exception ex){
						
					}
				}
				
				ClickTradeItem item = new ClickTradeItem(insName);
				item.setClickTrade(ct);
				item.setTradeUnits(tu);
				ClickTradeManager.getInstance().updateInstrument(item, 7);
			}while(nv.toElement(VTDNav.NS, TokenName_ClickTrade));
			nv.toElement(VTDNav.P);
		}
		

	}
	/**
	 * colorName keeps its earlier value when the Color element or its ColorName attribute is
	 * missing.
	 */
	private void parseColor(VTDNav nv) throws NavException{
		boolean exist = nv.toElement(VTDNav.FC, TokenName_Color);
		if(exist){
			int idx = nv.getAttrVal(AttributeName_ColorName);
			if(idx>=0)
				colorName =  nv.toString(idx);
			nv.toElement(VTDNav.P);
		}
		
	}
	@Override
	public String getUserSettingInfo() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("<");
		strBuf.append(TokenName_Root);
		strBuf.append(">");
		
		strBuf.append(getColorCfgStr());
		strBuf.append(getClickTradeCfgStr());
		strBuf.append(getMessageCfgStr());
		strBuf.append(getNewsCfgStr());
		
		strBuf.append("</");
		strBuf.append(TokenName_Root);
		strBuf.append(">");
		return strBuf.toString();
	}
	
	private String getColorCfgStr(){
		// With no color name set, no Color element is written, so a later parse keeps whatever
		// value colorName already holds.
		if(colorName==null)
			return "";
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("<");
		strBuf.append(TokenName_Color);
		strBuf.append(" ");
		strBuf.append(AttributeName_ColorName);
		strBuf.append("=\"");
		strBuf.append(colorName);
		strBuf.append("\"");
		strBuf.append(" />");
		return strBuf.toString();
	}
	private String getClickTradeCfgStr(){
		StringBuffer strBuf = new StringBuffer();
		ClickTradeItem[] items =ClickTradeManager.getInstance().getInstrumentItems();
		// Writes one self-closing ClickTrade element per item, with tradeunits as the double's
		// text, such as 1.0, and clicktrade as true or false.
		for(int i=0;i<items.length;i++){
			strBuf.append("<");
			strBuf.append(TokenName_ClickTrade);
			strBuf.append(" ");
			strBuf.append(AttributeName_Instrument);
			strBuf.append("=\"");
			strBuf.append(items[i].getInstrument());
			strBuf.append("\" ");
			
			strBuf.append(" ");
			strBuf.append(AttributeName_TradeUnits);
			strBuf.append("=\"");
			strBuf.append(items[i].getTradeUnits());
			strBuf.append("\" ");
			strBuf.append(" ");
			strBuf.append(AttributeName_ClickTrade);
			strBuf.append("=\"");
			strBuf.append(items[i].getClickTrade());
			strBuf.append("\" ");
			strBuf.append(" />");
		}
		return strBuf.toString();
	}
}
