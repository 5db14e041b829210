/*
 * Wraps one instrument's information panel in a single etched tab that cannot collapse, with
 * header text taken from the inner panel's title. initComponent runs from the constructor and
 * calls createTabbedPanel, which subclasses can override to supply other content. A description
 * label is placed above the content only when the inner panel returns non-empty text.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.frame.toolbar.JEDICollapsTabPanel;
import allone.ex01.client.frame.toolbar.SettingTabPanel;
import allone.ex01.client.frame.toolbar.TabbedPanel;

import com.jidesoft.swing.MultilineLabel;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**
 * 品种介绍
 *
 *
 */
public class InstrumentInfoTabPanel extends SettingTabPanel {

    /**
     * 合约代码
     */
    private String instrument;

    /**
     * @param instrument 合约代码
     */
    public InstrumentInfoTabPanel(String instrument) {

        // Must be set before initComponent, because createTabbedPanel reads it.
        this.instrument = instrument;

        // 设置为透明, 显示父容器背景
        this.setOpaque(false);

        // 初始化内容
        this.initComponent();
    }

    /**
     * 创建控件
     */
    private void initComponent() {

        this.setLayout(new BorderLayout());

        // 创建折叠TabbedPanel
        this.tabbedPane = new JEDICollapsTabPanel();
        this.tabbedPane.setCollapsable(false);
        this.tabbedPane.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        this.tabbedPane.setOpaque(false);
        this.add(this.tabbedPane);

        // tabbedPane and tabPanel are inherited fields, filled here for use by SettingTabPanel.
        this.tabPanel = this.createTabbedPanel();
        JPanel contentPanel = new JPanel(new BorderLayout(0, 3));
        contentPanel.setOpaque(false);
        // 增加Tab内容
        contentPanel.add(this.tabPanel);

        // 增加Desc
        String desc = this.tabPanel.getDescription();
        if (desc != null && desc.length() > 0) {
            MultilineLabel label = new MultilineLabel();
            label.setText(desc);
            contentPanel.add(label, BorderLayout.NORTH);
        }

        // Adding the panel again leaves it in the centre, because Swing removes a component from
        // its parent before re-adding it.
        contentPanel.add(this.tabPanel);
        // 增加ContentPane
        if (contentPanel != null) {
            // The header text comes from the inner panel, so a subclass's content also sets the
            // title.
            this.tabbedPane.setTabText(this.tabPanel.getTabTitle());
            this.tabbedPane.addContentPanel(contentPanel);
        }
    }

    /**
     * 创建控件
     */
    protected TabbedPanel createTabbedPanel() {

        return new InstrumentInfoPanel(this, this.instrument);
    }
}
