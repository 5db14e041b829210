/*
 * Shows a popup alert for an unread account message. Each instance registers with the data change
 * proxy when it is built. Of the listener callbacks, only onMessageReceive acts: it posts a
 * MessageAlertTask to the event thread, which sets the message, rebuilds the content and shows the
 * popup. The content shows the message time and title with a close button and a view-context
 * button. The view-context button fetches the full message on a background thread, opens a dialog
 * and then closes the alert.
 */
package allone.ex01.client.frame.statusbar;

import allone.NewsServer.dataStrcture.SimpleNewsNode;
import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.KVLabel;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.proxy.APIDataChangeListenerProxy;
import allone.ex01.client.util.DialogTimerUtil;
import allone.ex01.client.util.TimeUtil;

import com.jidesoft.alert.Alert;
import com.jidesoft.animation.CustomAnimation;
import com.jidesoft.swing.JideBoxLayout;
import com.jidesoft.swing.JideButton;
import com.jidesoft.utils.PortingUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;

import unnamed.MarketDataListener;

public class MessageAlert extends Alert implements MarketDataListener {

    /**
     * Current message, package-visible so MessageLookupThread can read its GUID. It stays null
     * until setMessage runs, and createSampleAlert dereferences it, so content must not be built
     * before a message is set.
     */
    MessageToAccount message;

    /**
     * Replaces the message and rebuilds the content pane, so each new message replaces the
     * previous popup contents instead of adding to them.
     */
    public void setMessage(MessageToAccount messager) {
        this.message = messager;
        initComponent();
    }

    /**
     * Registers with the proxy at once, so callbacks may arrive before any message is set;
     * onMessageReceive is safe because it supplies its own message.
     */
    public MessageAlert() {
        super();
        APIDataChangeListenerProxy.getInstance().addListener(this);
    }

    private void initComponent() {
        // Clearing first keeps repeated setMessage calls from stacking panels on top of each
        // other.
        getContentPane().removeAll();
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(createSampleAlert(new MessageAlertCloseListener(this)));
    }

    private static JideButton createButton(Icon icon) {
        return new JideButton(icon);
    }

    /**
     * Puts a close button at the top, a bold heading with the time and title rows in a vertical
     * box with 5-pixel gaps in the middle, and a view-context button at the bottom, with blank
     * labels padding the west and east sides. The same close listener goes to the view-context
     * listener so it can hide the popup after the dialog opens.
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

        JPanel centerPanel = new JPanel();
        centerPanel.setOpaque(false);
        centerPanel.setLayout(new JideBoxLayout(centerPanel, JideBoxLayout.Y_AXIS, 5));
        JLabel labMsg = new JLabel(Lang.CommLabel_NewSystemMessage);
        labMsg.setFont(labMsg.getFont().deriveFont(Font.BOLD));
        centerPanel.add(labMsg, JideBoxLayout.FIX);

        KVLabel timeLabel = new KVLabel(Lang.CommLabel_Message_Time, Lang.CommLabel_Message_Time, TimeUtil
                .formatToDBTime(message.getTime()));
        timeLabel.setKeyFont(timeLabel.getKeyFont().deriveFont(Font.BOLD));
        timeLabel.setOpaque(false);
        centerPanel.add(timeLabel, JideBoxLayout.FIX);

        KVLabel titleLabel = new KVLabel(Lang.CommLabel_Message_Title, Lang.CommLabel_Message_Title, message.getTitle());
        titleLabel.setKeyFont(titleLabel.getKeyFont().deriveFont(Font.BOLD));
        titleLabel.setOpaque(false);
        centerPanel.add(titleLabel, JideBoxLayout.FIX);

        defaultPanel.add(centerPanel);
        JPanel southJPn = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
        southJPn.setOpaque(false);
        JideButton btnLook = new JideButton(Lang.CommLabel_LookContext);
        btnLook.setButtonStyle(JideButton.TOOLBOX_STYLE);
        btnLook.addActionListener(new LookContextListener(this, closeListener));

        southJPn.add(btnLook);

        defaultPanel.add(southJPn, BorderLayout.SOUTH);
        defaultPanel.add(new JLabel(" "), BorderLayout.WEST);
        defaultPanel.add(new JLabel(" "), BorderLayout.EAST);
        return defaultPanel;
    }

    /**
     * Sets show and hide animations over the local screen bounds and an 8000 ms timeout, anchors
     * the popup at the south-west corner, then plays a sound. MessageAlertTask calls this on the
     * event thread.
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
        setTimeout(8000);
        setTransient(false);
        setFocusable(true);
        showPopup(SwingConstants.SOUTH_WEST);
        playMessageSound();
    }

    private void playMessageSound() {
        DialogTimerUtil.playStopSound();
    }

    /**
     * 委托单成交通知
     */
    public void onOrderTrade(Long orderID) {

    }

    /**
     * This and the other empty callbacks leave the alert unchanged for their events.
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

    /**
     * Only non-null messages whose isRead flag is 0 raise an alert. invokeLater builds the popup
     * on the event thread, whatever thread delivers the callback.
     */
    public void onMessageReceive(MessageToAccount message) {
        if (message != null && message.getIsRead() == 0) {
            SwingUtilities.invokeLater(new MessageAlertTask(this, message));
        }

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
