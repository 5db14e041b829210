/*
 * Reads and writes the focus-market list in the content panel's XML settings, as a FocusMkt
 * element whose text holds instrument codes joined by semicolons. On load, parseUserSetting caches
 * the codes in focusMktNames before the base class parses the rest, and initContentPanel turns
 * them into registry instruments for the FlashQuotePanel. On save, the codes are re-read from the
 * panel's columns, which also refreshes the cache. They are written after the first table's
 * properties, inside ClientCaptain.
 */
package allone.ex01.client.frame.trace;

import allone.ex01.client.config.DefaultTableContentPanelCfgHandler;
import allone.ex01.client.frame.price.FlashQuotePanel;
import allone.ex01.client.panel.AbstractContentPanel;

import com.ximpleware.VTDNav;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.JTable;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * 重点市场窗口内容面板默认配置解析器
 **/
public class FocusMktTableContentPanelCfgHandler extends
		DefaultTableContentPanelCfgHandler {
	private String[] focusMktNames;
	//货币对分割符
	private static final String splitToken_Instrument = ";";

	private static final String nodeName_FocusMkt = "FocusMkt";
	public FocusMktTableContentPanelCfgHandler(AbstractContentPanel p, File cfgFile) {
		super(p, cfgFile);
	}
	
	/**
	 * Codes missing from the registry are skipped. The result is an empty array rather than null
	 * when no names are known.
	 */
	private Instrument[] getInitMktInstruments(){
		Instrument[] instruments = null;
		String[] names = getFocusMktNames();
		ArrayList list = new ArrayList();
		if(names!=null){
			for(int i=0; i<names.length; i++){
				Instrument ins = InstrumentRegistry.getInstance().findInstrument(names[i]);
				if(ins!=null)
					list.add(ins);
			}
		}
		instruments = (Instrument[])list.toArray(new Instrument[0]);
		return instruments;
	}

	/**
	 * Any exception, including a content panel that is not a FlashQuotePanel, is printed and turns
	 * into false. An empty list leaves the panel's instruments as they were.
	 */
	private boolean initFocusMkt(){
		try{
			FlashQuotePanel pTrade = (FlashQuotePanel)getContentPanel();
			Instrument[] ins = getInitMktInstruments();
			if(ins != null && ins.length>0){
				pTrade.updateInstruments(ins);
			}
			return true;
		}catch(Exception ex){
			ex.printStackTrace();
			return false;
		}
	}
	
	public boolean initContentPanel(){
		// && short-circuits, so the focus list is loaded only after the base initialization
		// succeeds.
		return super.initContentPanel()&& initFocusMkt();	
	}

	public void setFocusMktNames(String[] trimCodes){
		focusMktNames = trimCodes;
		System.out.println("SetFocusMktNames::" + (focusMktNames==null?"Null":Arrays.asList(focusMktNames)));
	}
	
	private static String[] parseFocusMktConfig(VTDNav vn){
		try{
			String text = null;
			if(vn.toElement(VTDNav.FC, nodeName_FocusMkt)){
				int tID = vn.getText();
				if(tID>=0){
					text = vn.toString(tID);
				}
				// Stepping back to the parent restores the cursor, so the base parser and
				// parseTableProperty still find their own elements.
				vn.toElement(VTDNav.P);
			}
			if(text==null)return null;

			// Parts are not trimmed: "AUDUSD;EURUSD" gives two codes, but a space after a
			// semicolon stays part of the next code.
			String[] names = text.split(splitToken_Instrument);
			return names;
		}catch(Exception ex){
			ex.printStackTrace();
		}

		return null;
	}
	
	protected boolean parseUserSetting(VTDNav vn){
		focusMktNames = parseFocusMktConfig(vn);
		System.out.println("ParseUserSetting::" + (focusMktNames==null?"Null":Arrays.asList(focusMktNames)));
		return super.parseUserSetting(vn) && parseTableProperty(vn);
	}
	
	public String[] getFocusMktNames(){
		// The cache is parsed lazily, and it can still be null afterwards when no FocusMkt text
		// exists or parsing fails.
		if(focusMktNames==null){
			try{
				parseUserSettingInfo();
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
		return focusMktNames;
	}

	private String getFocusMktText() {
		StringBuffer sb = new StringBuffer();

		focusMktNames = ((FocusMktPanel) getContentPanel()).getColumnNames();
		System.out.println("GetFocusMktText::" + (focusMktNames==null?"Null":Arrays.asList(focusMktNames)));
		if(focusMktNames != null && focusMktNames.length>0){
			//Exsample: <![CDATA[AUDUSD;EURUSD;GBPUSD;NZDUSD;USDCAD;USDCHF;USDJPY]]>
			sb.append("<![CDATA[");
			for(int i=0; i<focusMktNames.length; i++){
				// The separator goes after every code but the last, so A, B, C becomes A;B;C.
				if(i < focusMktNames.length-1)
					sb.append(focusMktNames[i] + splitToken_Instrument);
				else
					sb.append(focusMktNames[i]);
			}
			sb.append("]]>");
		}
		
		return sb.toString();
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
		// 保存关注货币对

		cfgBuf.append(saveFocusMktToString());

		cfgBuf.append("</ClientCaptain>\r\n");

		return cfgBuf.toString();
	}

	private String saveFocusMktToString() {
		StringBuffer sb = new StringBuffer();
		sb.append("<" + nodeName_FocusMkt + ">");
		sb.append(getFocusMktText());
		sb.append("</" + nodeName_FocusMkt + ">\r\n");

		return sb.toString();
	}
}
