/*
 * Ignores its arguments and returns a new NestedFrameBorder with a four-pixel inset on every side.
 */
package allone.component.ui.plaf.xerto;

import java.awt.Insets;

import allone.component.ui.plaf.vsnet.VsnetValueFactory;

class FramedBorderValue implements VsnetValueFactory {

    @Override
    public Object create(Object[] args) {
        return new NestedFrameBorder(new Insets(4, 4, 4, 4));
    }

}
