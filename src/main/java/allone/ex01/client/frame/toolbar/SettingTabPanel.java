/*
 * Base class for settings sections. Each subclass supplies a TabbedPanel, which is wrapped with
 * its optional description inside a non-collapsible tab panel titled by that TabbedPanel. The
 * constructor builds the components and then pushes current values into them. Subclasses must
 * therefore be ready for createTabbedPanel and updateConfig to run during this superclass
 * constructor, before their own field initializers have run.
 */
package allone.ex01.client.frame.toolbar;

import allone.ex01.client.config.ClientFont;

import com.jidesoft.swing.MultilineLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

public abstract class SettingTabPanel extends JPanel{
    protected JEDICollapsTabPanel tabbedPane;
    protected TabbedPanel tabPanel;


    public SettingTabPanel(){
        setOpaque(false);
        initComponent();           //初始化界面组件
        updateConfig();            //更新界面组件的值
    }

    /**
     * Sets the font of the tab's own label. setTabbedPaneFont below targets the pane label
     * instead. Both setters rely on initComponent having assigned tabbedPane, which the
     * constructor guarantees.
     */
    public void setTabbedFont(Font f) {
        tabbedPane.getTabLabel().setFont(f);
    }

    public void setTabbedForeground(Color c) {
        tabbedPane.getTabLabel().setForeground(c);
    }

    public void setTabbedPaneFont(Font f) {
        tabbedPane.getTabPaneLabel().setFont(f);
    }

    public void setTabbedPaneForeground(Color c) {
        tabbedPane.getTabPaneLabel().setForeground(c);
    }

    //初始化界面组件
    private void initComponent() {
        setLayout(new BorderLayout());

        tabbedPane = new JEDICollapsTabPanel();
        tabbedPane.setCollapsable(false);
        tabbedPane.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        tabbedPane.setOpaque(false);
        add(tabbedPane);

        tabPanel = createTabbedPanel();

        JPanel contentPanel = new JPanel(new BorderLayout(0, 3));
        contentPanel.setOpaque(false);
        contentPanel.add(tabPanel);
        String s = tabPanel.getDescription();
        // The description label is placed above the content only when the text is non-empty. A
        // null or empty description adds nothing.
        if (s != null && s.length() > 0){
            MultilineLabel mLabel = new MultilineLabel();
            mLabel.setFont(ClientFont.Font_SettingTab_Description);
            mLabel.setText(s);
            contentPanel.add(mLabel, BorderLayout.NORTH);
        }

        contentPanel.add(tabPanel);

        if (contentPanel != null) {
            // The tab title comes from the subclass's panel, read once here.
            tabbedPane.setTabText(tabPanel.getTabTitle());
            tabbedPane.addContentPanel(contentPanel);
        }
    }

    protected abstract TabbedPanel createTabbedPanel();

    //更改界面组件的值
    public void updateConfig(){
        // Delegates to the section panel and does nothing if createTabbedPanel returned null.
        if(tabPanel != null){
            tabPanel.updateConfig();
        }
    }
}
