/*
 * Holds the title, icon, component, mouse listener, colors, font and selected flag of one side
 * pane entry as plain mutable properties. Every constructor chains to the four-argument one, which
 * starts the entry unselected and leaves the colors and font null. The color getters prefer an
 * explicitly set value, then ask the component if it implements TabColorProvider, and return null
 * when neither applies.
 */
package allone.component.ui.sidepane;

import com.jidesoft.swing.TabColorProvider;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.event.MouseInputListener;

public class SidePaneEntry
{

	public SidePaneEntry(String title)
	{
		this(title, null, null, null);
	}

	public SidePaneEntry(String title, Icon icon)
	{
		this(title, icon, null, null);
	}

	public SidePaneEntry(String title, Icon icon, Component component)
	{
		this(title, icon, component, null);
	}

	public SidePaneEntry(String title, Icon icon, Component component,
			MouseInputListener mouseListener)
	{
		selected = false;
		setTitle(title);
		setIcon(icon);
		setComponent(component);
		setMouseListener(mouseListener);
	}

	public Icon getIcon()
	{
		return icon;
	}

	public void setIcon(Icon icon)
	{
		this.icon = icon;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public Component getComponent()
	{
		return component;
	}

	public void setComponent(Component component)
	{
		this.component = component;
	}

	public MouseInputListener getMouseListener()
	{
		return mouseListener;
	}

	public void setMouseListener(MouseInputListener mouseListener)
	{
		this.mouseListener = mouseListener;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	// falls back to the component's own color when none is set
	public Color getForeground()
	{
		Color c = foreground;
		// Example: with no foreground set and a TabColorProvider component, the component's tab
		// foreground is returned. A later setForeground with a color overrides it, and
		// setForeground(null) brings the component's value back.
		if (c == null && (component instanceof TabColorProvider))
		{
			c = ((TabColorProvider) component).getTabForeground();
		}
		return c;
	}

	public void setForeground(Color foreground)
	{
		this.foreground = foreground;
	}

	// falls back to the component's own color when none is set
	public Color getBackground()
	{
		Color c = background;
		if (c == null && (component instanceof TabColorProvider))
		{
			c = ((TabColorProvider) component).getTabBackground();
		}
		return c;
	}

	public void setBackground(Color background)
	{
		this.background = background;
	}

	/**
	 * Unlike the colors, the font has no fallback and stays null until it is set.
	 */
	public Font getFont()
	{
		return font;
	}

	public void setFont(Font font)
	{
		this.font = font;
	}

	private Icon icon;
	private String title;
	private Component component;
	private Color foreground;
	private Color background;
	private Font font;
	private MouseInputListener mouseListener;
	private boolean selected;
}
