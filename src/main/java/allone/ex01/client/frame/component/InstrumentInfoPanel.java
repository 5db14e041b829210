/*
 * Trade tab content that lists one instrument's trading parameters in a striped property table
 * whose cells cannot be edited. getPropertyTableParams looks the instrument code up in
 * InstrumentRegistry. It builds label/value rows from CommDataUtil values for the default account
 * and from the instrument record. initComponent wraps those rows in a StripePropertyTableModel
 * inside a scroll pane. An unknown instrument yields no rows and an empty panel.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.toolbar.TabbedPanel;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.DecimalUtil;

import com.jidesoft.grid.PropertyTable;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * 品种介绍Panel
 *
 *
 */
class InstrumentInfoPanel extends TabbedPanel {

    /** 合约代码 */
    private String instrument;

    /**
     *
     * @param instrument 合约代码
     */
    public InstrumentInfoPanel(InstrumentInfoTabPanel owner, String instrument) {

        this.instrument = instrument;

        // 初始化控件
        this.initComponent();
    }

    /**
     * 初始化控件
     */
    private void initComponent() {

        this.setLayout(new BorderLayout());

        // 获取参数到列表中
        PropertyTableParam[] params = this.getPropertyTableParams();

        // Null comes from an unknown instrument; then nothing is added and the panel stays blank.
        if (params != null && params.length > 0) {
            // 品种参数信息初始化
            java.util.List list = Arrays.asList(params);
            StripePropertyTableModel model = new StripePropertyTableModel(list);
            PropertyTable table = new PropertyTable(model);
            table.setBackground(ClientColor.Color_TableScroll_bg);
            // Clearing the default editors for String and Object keeps the value cells from
            // opening an editor.
            table.setDefaultEditor(String.class, null);
            table.setDefaultEditor(Object.class, null);
            table.setExpandIconVisible(false);
            // Expands every row and hides expand icons, so the flat parameter list shows in full.
            table.expandAll();
            table.setMarginBackground(ClientColor.Color_TableScroll_bg);

            JScrollPane scrollPane = new JScrollPane(table);
            ((JComponent)table.getParent()).setBackground(ClientColor.Color_TableScroll_bg);
            this.add(scrollPane);
        }
    }

    /**
     * 获取品种的参数信息
     */
    protected PropertyTableParam[] getPropertyTableParams() {

        // 获取品种配置信息
        Instrument instrumentInfo = InstrumentRegistry.getInstance().findInstrument(this.instrument);
        if (instrumentInfo != null) {
            // The order rows are added in here is the order they are displayed in.
            List list = new ArrayList();

            // 最小交易量
            PropertyTableParam minTradeUnitsParam = new PropertyTableParam(Lang.CommLabel_MinTradeUnits, CommDataUtil
                    .formatMinLots(CommDataUtil.getDefaultAccount(), this.instrument), String.class);
            // Both lot limits use the default account, not an account tied to this panel.
            list.add(minTradeUnitsParam);

            // 最大交易量
            PropertyTableParam maxTradeUnitsParam = new PropertyTableParam(Lang.CommLabel_MaxTradeUnits, CommDataUtil
                    .formatMaxLots(CommDataUtil.getDefaultAccount(), this.instrument), String.class);
            list.add(maxTradeUnitsParam);

            // 每手合约额
            PropertyTableParam amountPerLotParam = new PropertyTableParam(Lang.CommLabel_AmountPerLot, instrumentInfo
                    .getAmountPerLot()
                    + "", String.class);
            list.add(amountPerLotParam);

            // 保证金比例
            double margin = CommDataUtil.getOpenMarginPercentage(CommDataUtil.getDefaultAccount(), this.instrument);
            PropertyTableParam marginParam;
            // Margin type 0 shows the opening margin through getProfitLossPercent as a percentage;
            // any other type shows it through formatDoubleParam with argument 1.
            if (instrumentInfo.getMarginType() == 0) {
                // 按比率显示
                marginParam = new PropertyTableParam(Lang.CommLabel_Margin, DecimalUtil.getProfitLossPercent(margin),
                        String.class);
            } else {

                marginParam = new PropertyTableParam(Lang.CommLabel_Margin, DecimalUtil.formatDoubleParam(margin,
                        1), String.class);
            }
            list.add(marginParam);

            // 安全边际
            PropertyTableParam safeGap4OpenOrderParam = new PropertyTableParam(Lang.CommLabel_SafeGap4OpenOrder,
                    instrumentInfo.getSafeGap4OpenOrder() + "", String.class);
            list.add(safeGap4OpenOrderParam);

            // 交割时间
            PropertyTableParam expire4MMParam = new PropertyTableParam(Lang.CommLabel_InstrumentExpireTime,
                    CommDataUtil.getInstrumentExpireTime(instrumentInfo), String.class);

            // 返回Array
            return (PropertyTableParam[])list.toArray(new PropertyTableParam[0]);
        } else {

            // Callers must handle null; initComponent checks for it before building the table.
            return null;
        }
    }

    @Override
    public String getDescription() {
        // Null tells InstrumentInfoTabPanel to skip the description label.
        return null;
    }

    @Override
    public String getTabTitle() {
        return Lang.TabbedTitle_Trade;
    }

    @Override
    public void updateConfig() {

    }

}
