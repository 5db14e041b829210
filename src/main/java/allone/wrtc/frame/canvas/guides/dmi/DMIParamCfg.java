/*
 * Marks a parameter configuration as DMI's by returning DmiCalculator.guidesID; all other
 * behaviour comes from GuideParamCfg.
 */
package allone.wrtc.frame.canvas.guides.dmi;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

import java.io.Serializable;

public class DMIParamCfg extends GuideParamCfg implements Serializable{
    @Override
    public String getGuidesID() {
        return DmiCalculator.guidesID;
    }
}
