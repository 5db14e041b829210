/*
 * Shows connection health as an echelon icon plus delay/count/loss text. Station events drive it:
 * a connected event restores value 6, a netlost event shows -1 and records when the loss began,
 * and ping events post a PingUpdateTask to the event thread. A 500 ms Swing timer rechecks a lost
 * state and applies -1 again once 3000 ms have passed. Clicking the icon opens a relogin menu
 * above it, and netStatus and netLostTime are guarded by netStatusLock.
 */
package allone.ex01.client.frame.statusbar;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientImage;
import allone.ex01.client.frame.component.EchelonValueLabel;
import allone.ex01.client.frame.component.PopupMenuCustomizer2;
import allone.ex01.client.frame.util.IconImageFactory;

import com.jidesoft.swing.JideButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import unnamed.PingInfo;
import unnamed.StationEvent;
import unnamed.StationEventHub;
import unnamed.StationEventListener;

/**
 * 核查连接状态
 */
public class MessageStatusBarItem extends JPanel implements StationEventListener
{
    private static final long serialVersionUID = 6669793790323888888L;

    /**
     * Milliseconds a loss must last before onNetLostCheck applies the lost display again.
     */
    private static final long NETLOSTDELAY = 3000;

    private JPanel tradeStatusPanel = new JPanel(new BorderLayout(5, 0));

    /**
     * Holds text of the form delay/count/loss%, cleared while disconnected.
     */
    JLabel tradeStatusLab = new JLabel();

    /**
     * Package-visible so PingUpdateTask can update it and NetCtrlMenuListener can anchor the menu
     * to it.
     */
    EchelonValueLabel netStatusLabel = new EchelonValueLabel();

    private static final int NETSTATUS_LOST = 0;

    private static final int NETSTATUS_CONN = 1;

    /**
     * Time the loss began; 0 means connected, and onNetLostCheck then skips its timing test.
     */
    private long netLostTime = System.currentTimeMillis();

    /**
     * Starts as connected, so the first netlost event always records a time and switches the icon.
     */
    private int netStatus = NETSTATUS_CONN;

    private Object netStatusLock = new Object();

    private Timer netStatusTimer;

    private JPopupMenu netCtrlMenu;

    /**
     * Delay thresholds in ms, in descending order; PingUpdateTask maps a delay to 1 plus the index
     * of the first threshold below it, or to 6 when no threshold is below it.
     */
    int[] pingStep = new int[] { 3000, 2000, 1200, 800, 500, 200 };

    private PopupMenuCustomizer2 netCtrlMenuCustomizer = new ReloginMenuCustomizer(this);

    public MessageStatusBarItem()
    {
        super();
        FlowLayout flow = new FlowLayout();
        flow.setVgap(0);
        flow.setHgap(10);
        flow.setAlignment(FlowLayout.RIGHT);
        setLayout(new FlowLayout(FlowLayout.RIGHT));
        initComponent();
        tradeStatusPanel.setOpaque(false);
        add(tradeStatusPanel);
        // Fires every 500 ms on the event thread and does nothing but call onNetLostCheck.
        netStatusTimer = new Timer(500, new NetLostCheckListener(this));
        netStatusTimer.start();
    }

    private void initComponent()
    {
        netStatusLabel.setBorder(BorderFactory.createEtchedBorder(
                new Color(200, 200, 255), new Color(0, 0, 255)));
        netStatusLabel.setAbnormalIcon(IconImageFactory
                .getImageIcon(ClientImage.Icon_ConnectStatus_Reconnecting));
        netStatusLabel.setMaximumSize(new Dimension(20, 20));
        netStatusLabel.setMargin(new Insets(1, 3, 3, 1));
        netStatusLabel.setButtonStyle(JideButton.FLAT_STYLE);
        netStatusLabel.addActionListener(new NetCtrlMenuListener(this));
        tradeStatusLab.setForeground(ClientColor.Color_OtherForgroundColor);
        tradeStatusPanel.add(netStatusLabel);
        tradeStatusPanel.add(tradeStatusLab, BorderLayout.WEST);
    }

    /**
     * Reuses one popup instance but clears and refills it on each call, so menu items never pile
     * up across opens.
     */
    final JPopupMenu getNetCtrlMenu()
    {
        if (netCtrlMenu == null)
        {
            netCtrlMenu = new JPopupMenu();
        }
        netCtrlMenu.removeAll();
        netCtrlMenuCustomizer.customize(netCtrlMenu);
        return netCtrlMenu;
    }

    public String getItemName()
    {
        return "Message";
    }

    /**
     * Label updates are passed to the event thread through PingUpdateTask.
     */
    private void onPing(long pingDelay, long pingCount, double pingLossRate)
    {
        SwingUtilities.invokeLater(new PingUpdateTask(this, pingDelay, pingCount, pingLossRate));
    }

    /**
     * Example: the loss is recorded at t=10000. Ticks from 10500 to 12500 do nothing. The tick at
     * 13000 or later sets the icon to -1 and clears the text, and this repeats on every tick until
     * a connected event sets netLostTime to 0.
     */
    final void onNetLostCheck()
    {
        synchronized (netStatusLock)
        {
            if (netStatus == NETSTATUS_LOST)
            {
                if (netLostTime != 0)
                {
                    if (System.currentTimeMillis() - netLostTime >= NETLOSTDELAY)
                    {
                        netStatusLabel.setEchelonValue(-1);
                        tradeStatusLab.setText("");
                    }
                }
            }
        }
    }

    /**
     * Must be called before this item receives any connection or ping events; JEDIStatusBar calls
     * it right after creating the item.
     */
    public void initListener()
    {
        StationEventHub.getService().subscribe(this, "NAME_CONNECTED");
        StationEventHub.getService().subscribe(this, "NAME_NETLOST");
        StationEventHub.getService().subscribe(this, "NAME_PING");
    }

    public void onStationEvent(StationEvent event)
    {
        // The branch is chosen by comparing the event name; other names match no branch and are
        // ignored.
        if (event.getName().equals("NAME_CONNECTED"))
        {
            synchronized (netStatusLock)
            {
                netLostTime = 0;
                // Only a change from lost repaints the icon to 6; a connected event while already
                // connected keeps the current ping-based value.
                if (netStatus == NETSTATUS_LOST)
                {
                    netStatusLabel.setEchelonValue(6);
                    tradeStatusLab.setText("");
                }
                netStatus = NETSTATUS_CONN;
            }
        } else if (event.getName().equals("NAME_NETLOST"))
        {
            System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@ " + netStatus);
            synchronized (netStatusLock)
            {
                // Repeated netlost events are ignored, so the first loss time is kept.
                if (netStatus != NETSTATUS_LOST)
                {
                    netStatus = NETSTATUS_LOST;
                    netLostTime = System.currentTimeMillis();
                    netStatusLabel.setEchelonValue(-1);
                    tradeStatusLab.setText("");
                }
            }

        } else if (event.getName().equals("NAME_PING"))
        {
            synchronized (netStatusLock)
            {
                Object data = event.getData();
                // Ping events whose data is not PingInfo are ignored.
                if (data instanceof PingInfo)
                {
                    PingInfo ped = (PingInfo) data;
                    onPing(ped.getPingDelay(), ped.getPingCount(), ped.getPingLossRate());
                }
            }
        }
    }
}
