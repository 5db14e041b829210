/*
 * Builds the status bar panel, with the account info bar in the center and the connection status
 * item at the east edge, over the status bar background color. It also creates an order
 * notification alert and a message alert, gives each this panel as owner, and keeps both in
 * fields. The status item subscribes to station events while this panel is being built, so
 * connection changes are tracked as soon as the bar exists.
 */
package allone.ex01.client.frame.statusbar;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.frame.toolbar.AccountInfoBar;
import allone.station.bank.frame.statusbar.DWMessageAlert;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class JEDIStatusBar extends JPanel {
    private static final long serialVersionUID = -4639413641145335934L;

    private AccountInfoBar accountInfoBar;

    private MessageStatusBarItem messageStatusBarItem;

    private DWMessageAlert messageAlert;

    private OrderNotifyAlert orderTradeAlert;

    public JEDIStatusBar()
    {
        super();
        initComponent();
    }

    private void initComponent()
    {
        this.setBackground(ClientColor.Color_StatusBar_Startbg);
        initAccountInfoBar();
        orderTradeAlert = new OrderNotifyAlert();
        orderTradeAlert.setOwner(this);
        messageAlert = new DWMessageAlert();
        messageAlert.setOwner(this);
        messageStatusBarItem = new MessageStatusBarItem();
        messageStatusBarItem.setOpaque(false);
        messageStatusBarItem.initListener();
        this.setLayout(new BorderLayout());
        this.add(accountInfoBar);
        this.add(messageStatusBarItem, BorderLayout.EAST);
        this.validate();
    }

    private void initAccountInfoBar()
    {
        accountInfoBar = new AccountInfoBar();
    }
}
