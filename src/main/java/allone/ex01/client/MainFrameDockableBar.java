/*
 * Command bar that cannot be hidden while it is the only visible bar in its manager, so one
 * toolbar stays on screen.
 */
package allone.ex01.client;

import com.jidesoft.action.CommandBar;

import java.util.Iterator;

public class MainFrameDockableBar extends CommandBar
{

	private static final long serialVersionUID = 1225001352491797739L;

	public MainFrameDockableBar(String key)
	{
		super(key);
	}

	@Override
	public boolean isHidable()
	{
		// A hidden bar skips the last-visible-bar check.
		if (this.isHidden())
		{
			return super.isHidable();
		}

		return super.isHidable() && isDockableBarHidable();
	}

	// 至少还有另一个可见的工具栏时才允许隐藏
	protected boolean isDockableBarHidable()
	{
		int count = 0;
		Iterator<String> itr = getDockableBarManager().getAllDockableBarNames().iterator();
		while (itr.hasNext())
		{
			String key = itr.next();
			if (getDockableBarManager().getDockableBar(key).isHidden() == false)
			{
				count++;
			}
		}

		return count > 1;
	}
}
