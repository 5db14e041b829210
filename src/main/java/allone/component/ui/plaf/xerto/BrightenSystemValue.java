/*
 * Wraps ThemeColors.brightenSystemPalette applied to the first argument, which must be a Color, in
 * a new ColorUIResource.
 */
package allone.component.ui.plaf.xerto;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;

import allone.component.ui.plaf.vsnet.VsnetValueFactory;

class BrightenSystemValue implements VsnetValueFactory {

    @Override
    public Object create(Object[] args) {
        return new ColorUIResource(ThemeColors.brightenSystemPalette((Color) args[0]));
    }

}
