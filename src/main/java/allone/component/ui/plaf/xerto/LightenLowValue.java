/*
 * Returns the first argument, cast to Color, blended 67% toward white by ThemeColors.lightenLow,
 * as a ColorUIResource.
 */
package allone.component.ui.plaf.xerto;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;

import allone.component.ui.plaf.vsnet.VsnetValueFactory;

class LightenLowValue implements VsnetValueFactory {

    @Override
    public Object create(Object[] args) {
        return new ColorUIResource(ThemeColors.lightenLow((Color) args[0]));
    }

}
