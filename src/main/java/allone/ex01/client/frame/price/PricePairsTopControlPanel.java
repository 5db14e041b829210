/*
 * Builds the header bar of PricePairsPanel: two radio buttons choosing absolute or percent
 * intraday change, and a combobox for how many tiles a page holds. The buttons mirror the owner's
 * profit/loss style, 1 for absolute and 2 for percent, both when built and whenever
 * profitLossStyleChanged is called, and clicks go to listener objects given this panel. The
 * combobox is wired both ways, hearing the owner's pagination events and passing chosen row counts
 * back through addPaginationHandler.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.PageRowsComboBox;
import allone.ex01.client.panel.TopControlPanel;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

class PricePairsTopControlPanel extends TopControlPanel implements
        ProfitLossStyleListener {
    final PricePairsPanel owner;

    JRadioButton absButton;

    JRadioButton percentButton;

    public PricePairsTopControlPanel(PricePairsPanel owner) {
        super();
        this.owner = owner;
        initComponent();
        updateColor();
        // Runs after initComponent because it needs the buttons to exist.
        profitLossStyleChanged(owner.profitLossStyle);
    }

    private void initComponent() {
        setLayout(new BorderLayout());
        JPanel contentPanel = new JPanel();
        contentPanel.setOpaque(false);
        contentPanel.setLayout(new JideBoxLayout(contentPanel,
                JideBoxLayout.X_AXIS, 3));
        JPanel chartLabelPanel = new JPanel();
        chartLabelPanel.setOpaque(false);
        chartLabelPanel.setLayout(new JideBoxLayout(chartLabelPanel,
                JideBoxLayout.X_AXIS, 3));
        chartLabelPanel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
        chartLabelPanel.add(new JLabel(Lang.CommLabel_IntradayPriceChange),
                JideBoxLayout.FIX);
        initButton();
        JPanel rbPanel = new JPanel(new BorderLayout());
        rbPanel.setOpaque(false);
        rbPanel.add(absButton, BorderLayout.NORTH);
        rbPanel.add(percentButton, BorderLayout.SOUTH);
        chartLabelPanel.add(rbPanel, JideBoxLayout.FIX);
        contentPanel.add(chartLabelPanel);
        JPanel rowsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        rowsPanel.setOpaque(false);
        rowsPanel.add(new JLabel(Lang.CommLabel_PricePairPanelCapacity));
        // Offers 10, 20 or 50 rows and starts at the owner's current page size, 50 by default.
        PageRowsComboBox combobox = new PageRowsComboBox(new int[] {10, 20, 50});
        combobox.setPageRows(owner.getPageRows());
        owner.addPaginationListener(combobox);
        combobox.addPaginationHandler(owner);
        rowsPanel.add(combobox);
        contentPanel.add(rowsPanel);
        add(contentPanel);
        setBorder(BorderFactory.createRaisedBevelBorder());
    }

    private void initButton() {
        ButtonGroup bg = new ButtonGroup();
        absButton = new JRadioButton(Lang.CommLabel_ABS);
        percentButton = new JRadioButton(Lang.CommLabel_Percent);
        absButton.setOpaque(false);
        percentButton.setOpaque(false);
        bg.add(absButton);
        bg.add(percentButton);
        // Any style other than 1 or 2 leaves neither button selected.
        switch (owner.getProfitLossStyle()) {
        case 1:
            absButton.setSelected(true);
            break;
        case 2:
            percentButton.setSelected(true);
        }
        absButton.addActionListener(new AbsoluteModeListener(this));
        percentButton.addActionListener(new PercentModeListener(this));
    }

    @Override
    public String getTitleBarLabel() {
        return Lang.CommLabel_Display;
    }

    @Override
    public void profitLossStyleChanged(int style) {
        // The ButtonGroup deselects the other button; unknown styles change nothing.
        switch (style) {
        case 1:
            absButton.setSelected(true);
            break;
        case 2:
            percentButton.setSelected(true);
        }
    }
}
