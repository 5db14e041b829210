/*
 * Builds a BorderUIResource from a one-pixel line in the first argument's Color around a one-pixel
 * empty border, so content sits two pixels inside each edge.
 */
package allone.component.ui.plaf.xerto;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.plaf.BorderUIResource;

import allone.component.ui.plaf.vsnet.VsnetValueFactory;

class LineBorderValue implements VsnetValueFactory {

    @Override
    public Object create(Object[] args) {
        return new BorderUIResource(
            BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder((Color ) args[0]),
                BorderFactory.createEmptyBorder(1, 1, 1, 1)));
    }

}
