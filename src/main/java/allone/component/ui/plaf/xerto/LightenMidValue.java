/*
 * Returns the first argument, cast to Color, blended 78% toward white by ThemeColors.lightenMid,
 * as a ColorUIResource.
 */
package allone.component.ui.plaf.xerto;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;

import allone.component.ui.plaf.vsnet.VsnetValueFactory;

class LightenMidValue implements VsnetValueFactory {

    @Override
    public Object create(Object[] args) {
        return new ColorUIResource(ThemeColors.lightenMid((Color) args[0]));
    }

}
