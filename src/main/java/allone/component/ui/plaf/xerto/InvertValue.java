/*
 * Returns ThemeColors.invertPalette of the first argument, cast to Color, wrapped as a
 * ColorUIResource; extra arguments are ignored.
 */
package allone.component.ui.plaf.xerto;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;

import allone.component.ui.plaf.vsnet.VsnetValueFactory;

class InvertValue implements VsnetValueFactory {

    @Override
    public Object create(Object[] args) {
        return new ColorUIResource(ThemeColors.invertPalette((Color ) args[0]));
    }

}
