/*
 * Popup that reports order trades. Unlike the message alert, its content is built once in the
 * constructor: a close button above a titled, read-only scrolling text area. It registers with the
 * data change proxy, and only onOrderTrade acts, posting an OrderMessageTask with the order ID to
 * the event thread. The popup listener clears the text each time the popup hides, and showAlertMsg
 * places the popup at the south-east corner with a 20-second timeout.
 */
package allone.ex01.client.frame.statusbar;

import allone.NewsServer.dataStrcture.SimpleNewsNode;
import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.proxy.APIDataChangeListenerProxy;

import com.jidesoft.alert.Alert;
import com.jidesoft.animation.CustomAnimation;
import com.jidesoft.swing.JideButton;
import com.jidesoft.utils.PortingUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;

import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;

import unnamed.MarketDataListener;

public class OrderNotifyAlert extends Alert implements MarketDataListener {

    /**
     * Package-visible so other classes in this package, such as OrderAlertPopupListener, can reach
     * it.
     */
    JTextArea orderMessageArea;

    public OrderNotifyAlert() {
        super();
        initComponent();
        APIDataChangeListenerProxy.getInstance().addListener(this);
    }

    private void initComponent() {
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(createSampleAlert(new OrderAlertCloseListener(this)));
        // Ties the clearing of the text to the popup's hide and cancel notifications.
        addPopupMenuListener(new OrderAlertPopupListener(this));
    }

    private static JideButton createButton(Icon icon) {
        return new JideButton(icon);
    }

    /**
     * Builds the panel once: a right-aligned close button row on top, then an etched box holding a
     * prompt label over a scroll pane. The scroll pane has a preferred size of 250 by 60 pixels
     * and wraps a 10-row, non-editable text area. No view-context button is added.
     */
    public JComponent createSampleAlert(final ActionListener closeListener) {
        JPanel defaultPanel = new JPanel(new BorderLayout(6, 0));
        defaultPanel.setOpaque(false);
        JideButton button = createButton(IconImageFactory.getImageIcon(ClientImage.Icon_AlertClose));
        button.addActionListener(closeListener);
        JPanel checkPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 2));
        checkPanel.setOpaque(false);
        checkPanel.add(button);

        defaultPanel.add(checkPanel, BorderLayout.NORTH);

        JPanel centerPanel = new JPanel(new BorderLayout(0, 3));
        centerPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        centerPanel.setOpaque(false);
        orderMessageArea = new JTextArea();
        orderMessageArea.setRows(10);
        orderMessageArea.setEditable(false);
        JScrollPane orderMessageScroll = new JScrollPane(orderMessageArea);
        orderMessageScroll.setPreferredSize(new Dimension(250, 60));
        centerPanel.add(new JLabel(Lang.CommLabel_OrderTradePrompt), BorderLayout.NORTH);
        centerPanel.add(orderMessageScroll);
        defaultPanel.add(centerPanel);
        return defaultPanel;
    }

    /**
     * Uses the same animation setup as the message alert, but with a 20000 ms timeout, the
     * south-east corner and no sound.
     */
    final void showAlertMsg() {
        setPopupBorder(BorderFactory.createLineBorder(new Color(10, 30, 106)));
        CustomAnimation show = new CustomAnimation();
        show.setType(0);
        show.setSpeed(100);
        show.setDirection(1);
        show.setVisibleBounds(PortingUtils.getLocalScreenBounds());
        setShowAnimation(show);
        CustomAnimation hide = new CustomAnimation();
        hide.setDirection(1);
        hide.setSpeed(100);
        hide.setType(1);
        hide.setVisibleBounds(PortingUtils.getLocalScreenBounds());
        setHideAnimation(hide);
        setResizable(true);
        setMovable(true);
        setTimeout(20000);
        setTransient(false);
        setFocusable(true);
        showPopup(SwingConstants.SOUTH_EAST);
    }

    public static void main(String[] args) {
    }

    /**
     * 委托单成交通知
     */
    public void onOrderTrade(Long orderID) {
        // invokeLater keeps the UI update on the event thread, whatever thread reports the trade.
        SwingUtilities.invokeLater(new OrderMessageTask(this, orderID));
    }

    /**
     * This and the other callbacks below are empty, so this alert reacts only to order trades.
     */
    public void onInstrumentAccountCfgChanged(long accountID, String instrumentID) {

    }

    public void onInstrumentChanged(String instrumentID) {

    }

    public void onInstrumentGroupCfgChanged(String group, String value) {

    }

    public void onInstrumentTypeChanged(String instrumentType) {

    }

    public void onMoneyAccountChanged(Long moneyAccountID) {

    }

    public void onNewQuote(QuoteData quote) {

    }

    public void onOrderChanged(Long orderID) {

    }

    public void onRolloverChanged(String instrumentID) {

    }

    public void onSimpleNews(SimpleNewsNode simpleNews) {

    }

    public void onTradeChanged(Long tradeID) {

    }

    public void onTradeTypeChanged() {

    }

    public void onMessageReceive(MessageToAccount message) {

    }

    public void onAccountFundDepositChanged(long accountID) {

    }

    public void onMktOrderHasSendToMarket(String instrumentID, String orderRef) {

    }

    public void onNewAskVolumn(String instrumentID, double askVolumn) {

    }

    public void onNewBidVolumn(String instrumentID, double bidVoulmn) {

    }

    public void onPriceWarningReached(PriceWarning warning) {

    }

}
