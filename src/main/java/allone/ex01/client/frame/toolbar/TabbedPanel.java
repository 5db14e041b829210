/*
 * A transparent panel base that each settings section extends to supply its tab title, an optional
 * description and a hook for reloading its values.
 */
package allone.ex01.client.frame.toolbar;

import javax.swing.JPanel;

public abstract class TabbedPanel extends JPanel{

    public TabbedPanel(){
        setOpaque(false);
    }

    public abstract String getTabTitle();

    public abstract String getDescription();

    public abstract void updateConfig();
}
