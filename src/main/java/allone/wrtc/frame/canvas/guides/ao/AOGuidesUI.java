/*
 * Plugs the AO guide into the UI layer. The pen factory yields an AOGuidesPen, the id equals
 * AOCalculator.GUIDES_ID, and the type is 2, not the 1 that stops a missed double-click in
 * GuidesDataLine.
 */
package allone.wrtc.frame.canvas.guides.ao;

import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;

public class AOGuidesUI extends GuidesUI{


    private static final long serialVersionUID = 6338196559735771133L;


    @Override
    public GuidesPen createGuidesDataLinePen() {

        return new AOGuidesPen();
    }

    @Override
    public String getGuidesID() {

        return AOCalculator.GUIDES_ID;
    }

    @Override
    public int getType(){
        return 2;
    }
}
