/*
 * Creates a ColorUIResource from the first argument, cast to Color and blended toward white by the
 * strong factor 0.86.
 */
package allone.component.ui.plaf.eclipse;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;

import allone.component.ui.plaf.vsnet.VsnetValueFactory;

class StrongColorFactory implements VsnetValueFactory{
    public Object create(Object[] args) {
        return new ColorUIResource(EclipseColorUtil.blendStrong((Color)args[0]));
    }
}
