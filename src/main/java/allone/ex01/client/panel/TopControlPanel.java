/*
 * Base for panels shown above the content: the title-bar label defaults to the shared display
 * text, and updateColor repaints the background.
 */
package allone.ex01.client.panel;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ColorUpdatable;
import allone.ex01.client.config.Lang;

import javax.swing.JPanel;

public abstract class TopControlPanel extends JPanel implements ColorUpdatable {

    public String getTitleBarLabel() {
        return Lang.CommLabel_Display;
    }

    @Override
    public void updateColor() {
        // Reads the configured colour at call time, so calling this again after a colour change
        // applies the new value.
        setBackground(ClientColor.Color_TableScroll_bg);
    }

}
