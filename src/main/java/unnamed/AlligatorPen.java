/*
 * Guide pen for the Alligator whose overrides draw nothing, refresh nothing and return null for
 * points, parameters, tag and value range.
 */
package unnamed;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;
import allone.wrtc.frame.comm.ValueRange;

import java.awt.Graphics;
import java.awt.Graphics2D;

public class AlligatorPen extends GuidesPen {
    /**
     * Callers get null here rather than an empty point array.
     */
    @Override
    public int[] computePoints(Graphics2D g2d) {

        return null;
    }

    @Override
    protected void drawContent(Graphics g) {
    }

    @Override
    public GuidesParam createParam() {
        return null;
    }

    @Override
    public String getGuidesTag() {
        return null;
    };

    @Override
    protected void refreshLines() {
    }

    @Override
    public ValueRange getValueRange() {
        return null;
    }

    @Override
    public void changeLookAndFeel(String lookAndFeelName) {

    }

    @Override
    public void updateClientColor() {

    }
}
