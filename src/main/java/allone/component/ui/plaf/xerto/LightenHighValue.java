/*
 * Returns the first argument, cast to Color, blended 86% toward white by ThemeColors.lightenHigh,
 * as a ColorUIResource.
 */
package allone.component.ui.plaf.xerto;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;

import allone.component.ui.plaf.vsnet.VsnetValueFactory;

class LightenHighValue implements VsnetValueFactory {

    @Override
    public Object create(Object[] args) {
        return new ColorUIResource(ThemeColors.lightenHigh((Color) args[0]));
    }

}
