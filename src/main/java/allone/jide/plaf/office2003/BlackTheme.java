/*
 * Defines a dark colour scheme for the Office 2003 look and feel. Both constructors hand a theme
 * name to the Office2003Theme base and then run init, which registers UI defaults through
 * putDefaults. A first batch of colours covers shared control colours, tabs, option panes,
 * separators, grippers, menus, dockable frames, the command bar and selection states; it is
 * largely black and dark greys with some blue accents. A second batch of colours and sliced icons
 * for collapsible panes is registered only when a flag bit returned by
 * LookAndFeelFactory.getProductsUsed() is set.
 */
package allone.jide.plaf.office2003;

import com.jidesoft.icons.IconsFactory;
import com.jidesoft.plaf.LookAndFeelFactory;
import com.jidesoft.plaf.office2003.Office2003Theme;
import com.jidesoft.plaf.office2003.Office2003WindowsUtils;

import javax.swing.ImageIcon;
import javax.swing.plaf.ColorUIResource;

public class BlackTheme extends Office2003Theme {
	private static final long serialVersionUID = 8038143346307850217L;

	/**
	 * Lets callers reuse these colours under a different theme name.
	 */
	public BlackTheme(String name) {
        super(name);
        init();
    }

    public BlackTheme() {
        super("Black");
        init();
    }

    private void init() {
        // The product mask is read once per init call, and its bit with value 2 decides further
        // down whether the collapsible pane entries are added.
        int productsUsed = LookAndFeelFactory.getProductsUsed();
        // The array alternates key and value, so entries must be added or removed in pairs to keep
        // each later key matched with its value. ColorUIResource marks each colour as a
        // look-and-feel default rather than a value set by the application.
        putDefaults(new Object[]{
                // global colors
                "control", new ColorUIResource(0, 0, 0),
                "controlLt", new ColorUIResource(60, 60, 60),
                "controlDk", new ColorUIResource(0, 0, 0),
                "controlShadow", new ColorUIResource(80, 87, 86),

                "TabbedPane.selectDk", new ColorUIResource(80, 80, 80),
                "TabbedPane.selectLt", new ColorUIResource(120, 120, 120),
                        
                // OptionPane
                "OptionPane.bannerLt", new ColorUIResource(60, 60, 60),
                "OptionPane.bannerDk", new ColorUIResource(0, 0, 0),
                "OptionPane.bannerForeground", new ColorUIResource(255, 255, 255),

                // Separator
                "Separator.foreground", new ColorUIResource(106, 140, 203),
                "Separator.foregroundLt", new ColorUIResource(241, 249, 255),

                // Gripper
                "Gripper.foreground", new ColorUIResource(39, 65, 118),
                "Gripper.foregroundLt", new ColorUIResource(255, 255, 255),

                // Chevron
                "Chevron.backgroundLt", new ColorUIResource(117, 166, 241),
                "Chevron.backgroundDk", new ColorUIResource(0, 53, 145),

                // Divider
                "Divider.backgroundLt", new ColorUIResource(89, 135, 214),
                "Divider.backgroundDk", new ColorUIResource(0, 45, 150),

                "backgroundLt", new ColorUIResource(60, 60, 60),
                "backgroundDk", new ColorUIResource(0, 0, 0),
                "selection.border", new ColorUIResource(0, 0, 60),
                
                // menu
                "MenuItem.foreground", new ColorUIResource(250, 250, 255),
                "MenuItem.background", new ColorUIResource(80, 80, 80),
                
                // DockableFrame
                "DockableFrameTitlePane.backgroundLt", new ColorUIResource(60, 60, 60),
                "DockableFrameTitlePane.backgroundDk", new ColorUIResource(0, 0, 0),
                "DockableFrameTitlePane.activeForeground", new ColorUIResource(250, 250, 255),
                "DockableFrameTitlePane.inactiveForeground", new ColorUIResource(200, 200, 200),
                   
                "DockableFrame.backgroundLt", new ColorUIResource(60, 60, 60),
                "DockableFrame.backgroundDk", new ColorUIResource(0, 0, 0),
                
                // CommandBar
                "CommandBar.titleBarBackground", new ColorUIResource(30, 30, 30),

                "selection.Rollover",new ColorUIResource(0, 0, 0),
                "selection.RolloverLt",new ColorUIResource(60, 60, 60),
                "selection.RolloverDk",new ColorUIResource(0, 0, 0),

                "selection.Selected",new ColorUIResource(0, 0, 0),
                "selection.SelectedLt",new ColorUIResource(60, 60, 60),
                "selection.SelectedDk",new ColorUIResource(0, 0, 0),

                "selection.Pressed",new ColorUIResource(0, 0, 0),
                "selection.PressedLt",new ColorUIResource(60, 60, 60),
                "selection.PressedDk",new ColorUIResource(0, 0, 0),
        });

        // Bitwise test: a mask with the 2 bit set, such as 2, 3 or 6, adds the collapsible pane
        // entries, while 0, 1 or 4 skip them.
        if ((productsUsed & 2) != 0) {
            // CollapsiblePane
            ImageIcon icon = IconsFactory.getImageIcon(Office2003WindowsUtils.class, "icons/collapsible_pane_blue.png");
            // Both sprite images are loaded from resources located relative to the
            // Office2003WindowsUtils class.
            ImageIcon mask = IconsFactory.getImageIcon(Office2003WindowsUtils.class, "icons/collapsible_pane_mask.png");

            // Slices two 20 by 20 tiles from one row of the sprite, the first at x 0 and the
            // second at x 20, so together these cuts span a 40 by 20 area.
            ImageIcon plus = IconsFactory.getIcon(null, icon, 0, 0, 20, 20);
            ImageIcon minus = IconsFactory.getIcon(null, icon, 20, 0, 20, 20);
            // Slices two 11 by 11 mask tiles from one column, the up mask from y 11 and the down
            // mask from y 0, covering an 11 by 22 area.
            ImageIcon upMask = IconsFactory.getIcon(null, mask, 0, 11, 11, 11);
            ImageIcon downMask = IconsFactory.getIcon(null, mask, 0, 0, 11, 11);

            // Each overlay icon combines one 20 by 20 tile with one mask, passing location
            // argument 0. The plus tile pairs with the down or up mask for the normal icons, and
            // the minus tile does so for the emphasized ones. The raw tiles and masks are also
            // stored under their own keys.
            putDefaults(new Object[]{
                 // CollapsiblePane
                    "CollapsiblePane.contentBackground", new ColorUIResource(0, 0, 0),

                    // CollapsiblePanes
                    "CollapsiblePanes.backgroundLt", new ColorUIResource(60, 60, 60),
                    "CollapsiblePanes.backgroundDk", new ColorUIResource(0, 0, 0),

                    // CollapsiblePaneTitlePane
                    "CollapsiblePaneTitlePane.backgroundLt", new ColorUIResource(60, 60, 60),
                    "CollapsiblePaneTitlePane.backgroundDk", new ColorUIResource(0, 0, 0),
                    "CollapsiblePaneTitlePane.foreground", new ColorUIResource(250, 250, 255),
                    "CollapsiblePaneTitlePane.foreground.focus", new ColorUIResource(65, 142, 254),

                    // CollapsiblePanes, emphasized
                    "CollapsiblePaneTitlePane.backgroundLt.emphasized", new ColorUIResource(60, 60, 100),
                    "CollapsiblePaneTitlePane.backgroundDk.emphasized", new ColorUIResource(0, 0, 60),
                    "CollapsiblePaneTitlePane.foreground.emphasized", new ColorUIResource(255, 255, 255),
                    "CollapsiblePaneTitlePane.foreground.focus.emphasized", new ColorUIResource(65, 142, 254),

                    // CollapsiblePane
                    "CollapsiblePane.downIcon", IconsFactory.getOverlayIcon(null, plus, downMask, 0),
                    "CollapsiblePane.upIcon", IconsFactory.getOverlayIcon(null, plus, upMask, 0),
                    "CollapsiblePane.downIcon.emphasized", IconsFactory.getOverlayIcon(null, minus, downMask, 0),
                    "CollapsiblePane.upIcon.emphasized", IconsFactory.getOverlayIcon(null, minus, upMask, 0),
                    "CollapsiblePane.upMask", upMask,
                    "CollapsiblePane.downMask", downMask,
                    "CollapsiblePane.titleButtonBackground", plus,
                    "CollapsiblePane.titleButtonBackground.emphasized", minus,
                    
            });
        }
    }
}
