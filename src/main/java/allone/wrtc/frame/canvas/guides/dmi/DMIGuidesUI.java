/*
 * Hooks DMI into the guides UI. DMIGuidesPen draws the lines, DmiCalculator.guidesID links it to
 * the calculator, and getType reports 2.
 */
package allone.wrtc.frame.canvas.guides.dmi;

import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;

public class DMIGuidesUI extends GuidesUI {
    @Override
    public GuidesPen createGuidesDataLinePen() {
        return new DMIGuidesPen();
    }

    @Override
    public String getGuidesID() {
        return DmiCalculator.guidesID;
    }

    @Override
    public int getType() {
        return 2;
    }
}
