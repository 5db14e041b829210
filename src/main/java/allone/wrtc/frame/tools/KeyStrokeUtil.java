package allone.wrtc.frame.tools;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

public class KeyStrokeUtil
{
    public static int getAncestorCondition(JComponent comp)
    {
        // Ignores comp and always returns 1, which is
        // JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT.
        return 1;
    }

    public static KeyStroke createKeyStroke(int keyType, int keyMod)
    {
        return KeyStroke.getKeyStroke(keyType, keyMod);
    }

}
