/*
 * Transparent horizontal strip that shows an expected sell and buy price as "sell/buy", each in
 * its own colour. Callers fill it with updatePriceInfo and blank it with clearPriceInfo. The
 * labels start empty, so nothing shows until the first update.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.ClientColor;

import com.jidesoft.swing.JideBoxLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 股指期货预期价格显示
 * 
 */
public class IFForecastLabel extends JPanel {

    /** 买价格 */
    private JLabel buyLabel;

    /** 分割线 */
    private JLabel splitLabel;

    /** 卖 */
    private JLabel sellLabel;

    public IFForecastLabel() {

        // 初始化控件
        this.initComponent();

        // 布局
        this.layoutComponent();
    }

    /**
     * 初始化控件
     */
    private void initComponent() {

        // 设置为透明, 显示父容器背景
        this.setOpaque(false);

        this.buyLabel = new JLabel();
        this.splitLabel = new JLabel();
        this.sellLabel = new JLabel();

        // 设置前景颜色
        this.buyLabel.setForeground(ClientColor.Color_IFForecastFg_Buy);
        // The split label keeps the inherited foreground colour.
        this.sellLabel.setForeground(ClientColor.Color_IFForecastFg_Sell);
    }

    /**
     * 布局
     */
    private void layoutComponent() {

        JideBoxLayout boxLayout = new JideBoxLayout(this, JideBoxLayout.X_AXIS);
        this.setLayout(boxLayout);

        // Sell sits left of buy, the reverse of the parameter order in updatePriceInfo.
        this.add(this.sellLabel, JideBoxLayout.FIX);
        this.add(this.splitLabel, JideBoxLayout.FIX);
        this.add(this.buyLabel, JideBoxLayout.FIX);
    }

    /**
     * 更新预期价格信息
     */
    public void updatePriceInfo(String buyVal, String sellVal) {

        this.buyLabel.setText(buyVal);
        this.sellLabel.setText(sellVal);
        // The slash is written here rather than at creation, so a cleared or never-updated strip
        // shows no separator.
        this.splitLabel.setText("/");
    }

    /**
     * 清空预期价格信息
     */
    public void clearPriceInfo() {

        // The separator is blanked too, so a cleared strip shows nothing at all.
        this.buyLabel.setText("");
        this.splitLabel.setText("");
        this.sellLabel.setText("");
    }
}
