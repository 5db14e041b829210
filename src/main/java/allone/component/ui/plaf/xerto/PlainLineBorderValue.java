/*
 * Returns a BorderUIResource around a one-pixel line border in the first argument's Color, with no
 * inner padding, unlike LineBorderValue.
 */
package allone.component.ui.plaf.xerto;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.plaf.BorderUIResource;

import allone.component.ui.plaf.vsnet.VsnetValueFactory;

class PlainLineBorderValue implements VsnetValueFactory {

    @Override
    public Object create(Object[] args) {
        return new BorderUIResource(BorderFactory.createLineBorder((Color) args[0]));
    }

}
