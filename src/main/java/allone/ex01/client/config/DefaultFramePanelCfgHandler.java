/*
 * Saves and restores which content panel a frame panel shows. getUserSettingInfo writes a
 * FramePanel element keyed by the frame's key, with a CurrentContentPanel child naming the panel
 * now shown. parseUserSetting reads that child's panelID back into currentPanelID, and
 * initFramePanel then switches the frame to it, but only after the parse is reported as
 * successful.
 */
package allone.ex01.client.config;

import allone.ex01.client.panel.FramePanel;
import allone.ex01.client.panel.LabelKeyPair;

import com.ximpleware.VTDNav;

import java.io.File;

public class DefaultFramePanelCfgHandler extends AbstractUserSettingHandler {
	private static final long serialVersionUID = -3261684900160195975L;
	//############XML tokens######
	public static final String TokenName_Root = "FramePanel";
	public static final String AttrName_PanelID = "panelID";
	public static final String TokenName_CurrentContentPanel = "CurrentContentPanel";
	
	private FramePanel framePanel = null;
	private String currentPanelID;
	
	public DefaultFramePanelCfgHandler(FramePanel fp,File cfgFile) {
		super(cfgFile);
		framePanel = fp;
	}
	public FramePanel getFramePanel(){
		return framePanel;
	}
	public String getCurrentPanelID() {
		return currentPanelID;
	}

	@Override
	protected boolean parseUserSetting(VTDNav nv) {
		try {
			// VTDNav moves to the first child with this name; with no such child the parse fails
			// and currentPanelID stays unset.
			boolean ret = nv.toElement(VTDNav.FC, TokenName_CurrentContentPanel);
			if(!ret)
				return false;
			// After that, the VTDNav will be at the first CurrentContentPanel element
			// being encountered.
			do{
				// getAttrVal returns -1 when the attribute is missing; when several
				// CurrentContentPanel siblings exist, the last one carrying panelID wins.
				int offset = nv.getAttrVal(AttrName_PanelID);
				if (offset >= 0) {
					currentPanelID = nv.toString(offset).trim();
				}
			}while(nv.toElement(VTDNav.NS, TokenName_CurrentContentPanel));
			
			/* Go to the parent <Framepanel> element */
			nv.toElement(VTDNav.P);
			return true;
		}catch(Exception ex){
			ex.printStackTrace();
			return false;
		}
		
	}
	@Override
	public String getUserSettingInfo() {
		StringBuffer toSaveBuf = new StringBuffer();
		toSaveBuf.append("<");
		toSaveBuf.append(TokenName_Root);
		toSaveBuf.append(" ");
		toSaveBuf.append(AttrName_PanelID);
		toSaveBuf.append("=\"");
		toSaveBuf.append(framePanel.getFrameKey());
		toSaveBuf.append("\"");
		toSaveBuf.append(">\r\n");
		String content = getCurrentContentPanelInfo();
		toSaveBuf.append(content);
		toSaveBuf.append("</");
		toSaveBuf.append(TokenName_Root);
		toSaveBuf.append(">\r\n");
		return toSaveBuf.toString();
	}
	/**
	 * The root element's own panelID is written but never read back; only this child's key is
	 * restored.
	 */
	protected String getCurrentContentPanelInfo(){
		StringBuffer toSaveBuf = new StringBuffer();
		LabelKeyPair pair = framePanel.getCurrentContentPanelInfo();
		// With no current panel this returns an empty string, so the saved FramePanel element has
		// no child and a later parse returns false.
		if(pair!=null){
			toSaveBuf.append("<");
			toSaveBuf.append(TokenName_CurrentContentPanel);
			toSaveBuf.append(" ");
			toSaveBuf.append(AttrName_PanelID);
			toSaveBuf.append("=\"");
			toSaveBuf.append(pair.getKey());
			toSaveBuf.append("\"");
			toSaveBuf.append(">\r\n");
			toSaveBuf.append("</");
			toSaveBuf.append(TokenName_CurrentContentPanel);
			toSaveBuf.append(">\r\n");
		}
		return toSaveBuf.toString();
	}
	public boolean initFramePanel(){
		try {
			if(!isParseUserSettingSucceed())
				return false;
			// A failure inside changeCurentContentPanel is caught and reported as false.
			framePanel.changeCurentContentPanel(getCurrentPanelID());
			return true;
		}catch(Exception ex){
			ex.printStackTrace();
			return false;
		}
	}
}
