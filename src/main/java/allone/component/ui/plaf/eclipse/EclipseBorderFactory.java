/*
 * Builds an EclipseFrameBorder from the first four argument entries, each cast to Color, with
 * insets of 1 at the top, left and right and 2 at the bottom.
 */
package allone.component.ui.plaf.eclipse;

import java.awt.Color;
import java.awt.Insets;

import allone.component.ui.plaf.vsnet.VsnetValueFactory;

class EclipseBorderFactory implements VsnetValueFactory{
    public Object create(Object[] args) {
        return new EclipseFrameBorder((Color)args[0],
                                 (Color)args[1],
                                 (Color)args[2],
                                 (Color)args[3],
                                 new Insets(1,1,2,1));
    }
}
