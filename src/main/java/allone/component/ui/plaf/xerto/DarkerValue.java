/*
 * Returns Color.darker() of the first argument, cast to Color, as a ColorUIResource; any other
 * arguments are ignored.
 */
package allone.component.ui.plaf.xerto;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;

import allone.component.ui.plaf.vsnet.VsnetValueFactory;

class DarkerValue implements VsnetValueFactory {

    @Override
    public Object create(Object[] args) {
        return new ColorUIResource(((Color) args[0]).darker());
    }

}
