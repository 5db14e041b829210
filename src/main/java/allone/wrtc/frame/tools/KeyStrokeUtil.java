/*
 * Swing helpers: one always returns the focused-ancestor input-map condition, the other wraps
 * KeyStroke.getKeyStroke for a key code and modifiers.
 */
package allone.wrtc.frame.tools;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

public class KeyStrokeUtil
{
    public static int getAncestorCondition(JComponent comp)
    {
        // Ignores comp.
        return JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT;
    }

    public static KeyStroke createKeyStroke(int keyType, int keyMod)
    {
        return KeyStroke.getKeyStroke(keyType, keyMod);
    }

}
