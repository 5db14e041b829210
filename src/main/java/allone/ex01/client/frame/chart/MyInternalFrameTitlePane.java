/*
 * Custom title bar for chart internal frames. It swaps the standard defaults for icons from
 * UIManager, black title colors, localized tooltips and a gradient background that changes with
 * selection. It also hides the system menu bar and uses NoFocusButton for the iconify, maximize
 * and close buttons. The superclass constructor calls installDefaults, createActions and
 * createButtons in that order, so the tooltip fields are set before the buttons read them. The
 * iconify action is routed to MyInternalFrameUI.onIconify instead of the standard behavior.
 */
package allone.ex01.client.frame.chart;

import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.util.ColorPalettes;

import com.jidesoft.swing.JideButton;
import com.jidesoft.swing.JideSwingUtilities;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.accessibility.AccessibleContext;
import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicInternalFrameTitlePane;

public class MyInternalFrameTitlePane extends BasicInternalFrameTitlePane
{
    /**
     * 图表{CloseButton}的Tip
     */
    String closeButtonToolTip;

    /**
     * 图表{IconButton}的Tip
     */
    String iconButtonToolTip;

    /**
     * 图表{RestoreButton}的Tip
     */
    String restoreButtonToolTip;

    /**
     * 图表{MaxButton}的Tip
     */
    String maxButtonToolTip;

    public MyInternalFrameTitlePane(JInternalFrame w)
    {
        super(w);
        setBorder(BorderFactory.createEmptyBorder(0, 0, 3, 0));
        // The listener's mouseReleased is empty, so registering it adds no behavior.
        addMouseListener(new TitlePaneMouseListener(this));
        // menuBar is built by the superclass during construction; hiding it keeps the system menu
        // from showing.
        menuBar.setVisible(false);
    }

    /**
     * 重载
     * 
     * @see javax.swing.plaf.basic.BasicInternalFrameTitlePane#installDefaults()
     */
    protected void installDefaults()
    {
        // Icons come from UIManager keys of the docking look and feel; a key with no entry gives a
        // null icon.
        maxIcon = UIManager.getIcon("DockableFrameTitlePane.maximizeIcon");
        minIcon = UIManager.getIcon("InternalFrame.minimizeIcon");
        iconIcon = UIManager.getIcon("DockableFrameTitlePane.floatIcon");
        closeIcon = UIManager.getIcon("DockableFrameTitlePane.hideIcon");
        selectedTitleColor = Color.BLACK.brighter();
        selectedTextColor = Color.BLACK.brighter();

        notSelectedTitleColor = Color.BLACK;
        notSelectedTextColor = Color.BLACK;

        setFont(UIManager.getFont("InternalFrame.titleFont"));

        // Close and maximize tooltips come from Lang, and the restore tooltip from the look and
        // feel. iconButtonToolTip is never assigned here, so the iconify button gets no tooltip.
        closeButtonToolTip = Lang.MENU_TIP_CLOSE;
        restoreButtonToolTip = UIManager.getString("InternalFrame.restoreButtonToolTip");
        maxButtonToolTip = Lang.MENU_TIP_MAXIMIZE;
    }

    /**
     * 重载
     * 
     * @see javax.swing.plaf.basic.BasicInternalFrameTitlePane#createButtons()
     */
    protected void createButtons()
    {
        iconButton = new NoFocusButton("InternalFrameTitlePane.iconifyButtonAccessibleName",
                "InternalFrameTitlePane.iconifyButtonOpacity");
        iconButton.addActionListener(iconifyAction);
        if (iconButtonToolTip == null || iconButtonToolTip.length() == 0) {

        }
        else {
            iconButton.setToolTipText(iconButtonToolTip);
        }

        maxButton = new NoFocusButton("InternalFrameTitlePane.maximizeButtonAccessibleName",
                "InternalFrameTitlePane.maximizeButtonOpacity");
        maxButton.addActionListener(maximizeAction);

        closeButton = new NoFocusButton("InternalFrameTitlePane.closeButtonAccessibleName",
                "InternalFrameTitlePane.closeButtonOpacity");
        closeButton.addActionListener(closeAction);
        if (closeButtonToolTip == null || closeButtonToolTip.length() == 0) {
        }
        else {
            closeButton.setToolTipText(closeButtonToolTip);
        }
        // Applies the icons loaded in installDefaults to the buttons just created, so it must come
        // after they exist.
        setButtonIcons();
    }

    /**
     * 重载
     * 
     * @see javax.swing.plaf.basic.BasicInternalFrameTitlePane#createActions()
     */
    protected void createActions()
    {
        maximizeAction = new MaximizeAction();
        iconifyAction = new AbstractAction()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The cast needs the frame's UI to be MyInternalFrameUI, which createNorthPane
                // there pairs with this pane; any other UI throws ClassCastException.
                MyInternalFrameUI ui = (MyInternalFrameUI) frame.getUI();
                ui.onIconify();
            }
        };
        closeAction = new CloseAction();
        // "ShortDescription" is the standard Action.SHORT_DESCRIPTION key.
        closeAction.putValue("ShortDescription", Lang.MENU_TIP_CLOSE);
        restoreAction = new RestoreAction();
        moveAction = new MoveAction();
        sizeAction = new SizeAction();
    }

    protected void paintTitleBackground(Graphics g)
    {
        g.setColor(Color.BLACK);
        // The black fill stays visible as a one-pixel edge on the left, right and top, because the
        // gradient starts at (1,1) and is two pixels narrower.
        g.fillRect(0, 0, getWidth(), getHeight());
        if (frame.isSelected()) {
            // Selected frames use two fixed RGB colors. Unselected frames use palette entries 8
            // and 1 from ColorPalettes.
            JideSwingUtilities.fillGradient((Graphics2D) g, new Rectangle(1, 1, getWidth() - 2, getHeight()),
                    new Color(16766348), new Color(16756311), true);
        }
        else {
            JideSwingUtilities.fillGradient((Graphics2D) g, new Rectangle(1, 1, getWidth() - 2, getHeight()), ColorPalettes.getLafColor(8),
                    ColorPalettes.getLafColor(1), true);
        }
    }

    /**
     * <p>
     * Title: 无焦点事件的按钮
     * </p>
     */
    class NoFocusButton extends JideButton
    {
        /**
         * Holds the UIManager key for the accessible name until the first getAccessibleContext
         * call.
         */
        private String uiKey;
        /**
         * 返回字段为false的标志，表示此组件不能使用键盘来接收聚焦。始终返回false
         * 
         * @see javax.swing.JComponent#isFocusTraversable()
         */
        public boolean isFocusTraversable()
        {
            return false;
        }

        /**
         * 此组件不会以编程方式接收聚焦
         * 
         * @see java.awt.Component#requestFocus()
         */
        public void requestFocus()
        {
        }

        /**
         * @see java.awt.Component#getAccessibleContext()
         */
        public AccessibleContext getAccessibleContext()
        {
            // The name is looked up once; clearing uiKey makes later calls return the context
            // unchanged.
            AccessibleContext context = super.getAccessibleContext();
            if (uiKey != null) {
                context.setAccessibleName(UIManager.getString(uiKey));
                uiKey = null;
            }
            return context;
        }

        /**
         * Creates a new NoFocusButton object.
         * 
         * @param key 可访问名称的UI键
         * @param opacityKey 不透明度的UI键
         */
        public NoFocusButton(String key, String opacityKey)
        {
            super();
            setButtonStyle(0);
            // No focus ring and zero margins keep the small icon button tight inside the title
            // bar.
            setFocusPainted(false);
            setMargin(new Insets(0, 0, 0, 0));
            this.uiKey = key;
            Object opaque = UIManager.get(opacityKey);
            if (opaque instanceof Boolean) {
                super.setOpaque(((Boolean)opaque).booleanValue());
            }
            super.setOpaque(false);
        }
    }
}
