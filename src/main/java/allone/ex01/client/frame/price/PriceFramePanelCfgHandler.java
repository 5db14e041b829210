/*
 * Loads and saves the price frame's instrument list as a Price/Instrument XML section, next to the
 * base frame settings. The list is parsed from the file into priceInstrumentArray. initFramePanel
 * then resolves each name in the instrument registry and sends the result to the frame. Saving
 * asks the frame for its current names and joins them with semicolons.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.config.DefaultFramePanelCfgHandler;
import allone.ex01.client.panel.FramePanel;

import com.ximpleware.VTDNav;

import java.io.File;
import java.util.ArrayList;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public class PriceFramePanelCfgHandler extends DefaultFramePanelCfgHandler {

    /**
     * Filled by parseUserSetting. It is null when the section is missing or unreadable.
     */
    private String[] priceInstrumentArray; // 外汇行情界面初始要显示的品种
    private static final String nodeName_Instrument = "Instrument";
    private static final String splitToken_Instrument = ";"; // 节点"Instrument"下各品种的分割字符

    private static final String nodeName_Price = "Price";

    /**
     * Names that the registry cannot find are skipped. A null or empty name list gives an empty
     * array, never null.
     */
    private Instrument[] getInitMktInstruments() {
        ArrayList<Instrument> marketSymbolList = new ArrayList<Instrument>();
        if (priceInstrumentArray != null) {
            for (int i = 0; i < priceInstrumentArray.length; i++) {
                Instrument instrument = InstrumentRegistry.getInstance().findInstrument(priceInstrumentArray[i]);
                if (instrument != null) {
                    marketSymbolList.add(instrument);
                }
            }
        }
        return marketSymbolList.toArray(new Instrument[0]);
    }

    public PriceFramePanelCfgHandler(FramePanel framePanel, File cfgFile) {
        super(framePanel, cfgFile);
    }

    public boolean initFramePanel() {
        // The && short-circuits, so the instrument list is applied only after the base
        // initialisation succeeds.
        return super.initFramePanel() && initPriceTableParam();
    }

    private boolean initPriceTableParam() {
        try {
            InstrumentFramePanel instrPanel = (InstrumentFramePanel) getFramePanel();
            Instrument[] instrument = getInitMktInstruments();
            // An empty resolved list leaves the frame's current instruments in place, for example
            // the hot-market list from construction.
            if (instrument != null && instrument.length > 0) {
                instrPanel.switchToCommMkt(instrument);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    // 将用户设置保存为字符串
    public String getUserSettingInfo() {
        StringBuffer sb = new StringBuffer();
        // The frame key becomes the panelID attribute, and the base content-panel info comes
        // before the Price section.
        sb.append("<FramePanel panelID=\"" + getFramePanel().getFrameKey() + "\">\r\n");
        sb.append(getCurrentContentPanelInfo());
        sb.append(savePriceConfigToString());
        sb.append("</FramePanel>\r\n");
        return sb.toString();
    }

    private String getPriceInstrumentText() {
        StringBuffer sb = new StringBuffer();
        sb.append("<" + nodeName_Instrument + ">");
        String[] priceInstrument = ((InstrumentFramePanel) getFramePanel()).getInstruments();
        // Example: names {"A","B"} give <Instrument><![CDATA[A;B]]></Instrument>. A null or empty
        // list writes an empty Instrument element.
        if (priceInstrument != null && priceInstrument.length > 0) {
            sb.append("<![CDATA[");
            for (int i = 0; i < priceInstrument.length; i++) {
                if (i < priceInstrument.length - 1) {
                    sb.append(priceInstrument[i] + splitToken_Instrument);
                } else {
                    sb.append(priceInstrument[i]);
                }
            }
            sb.append("]]>");
        }
        sb.append("</" + nodeName_Instrument + ">\r\n");
        return sb.toString();
    }

    private String savePriceConfigToString() {
        StringBuffer sb = new StringBuffer();
        sb.append("<" + nodeName_Price + ">");
        sb.append(getPriceInstrumentText());
        sb.append("</" + nodeName_Price + ">\r\n");
        return sb.toString();
    }

    protected boolean parseUserSetting(VTDNav xn) {
        // Parsed before the base settings are read. The helper returns the cursor to its starting
        // element, so the base parser reads from the same position.
        priceInstrumentArray = parsePriceInstrumentConfig(xn);
        return super.parseUserSetting(xn);
    }

    private static String[] parsePriceInstrumentConfig(VTDNav xn) {
        try {
            int nodeIdx = -1;
            String nodeValue = null;
            String[] splitArray = null;
            // toElement moves the cursor only when it returns true, so each PARENT step below
            // undoes only a move that succeeded.
            boolean isExistsFlag = xn.toElement(VTDNav.FIRST_CHILD, nodeName_Price);
            if (isExistsFlag) {
                isExistsFlag = xn.toElement(VTDNav.FIRST_CHILD, nodeName_Instrument);
                if (isExistsFlag) {
                    // getText gives -1 when the element has no text, which leaves nodeValue null
                    // and the result null.
                    nodeIdx = xn.getText();
                    if (nodeIdx >= 0) {
                        nodeValue = xn.toString(nodeIdx);
                    }
                    xn.toElement(VTDNav.PARENT);
                }
                xn.toElement(VTDNav.PARENT);
            }
            if (nodeValue != null) {
                // For "A;B;" the result is {"A","B"}, because split drops trailing empty strings.
                splitArray = nodeValue.split(splitToken_Instrument);
            }
            return splitArray;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
