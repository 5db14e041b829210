/*
 * Groups a horizontal index line and its value label into one canvas overlay. Both parts share
 * this component's GuidesIndexProperty and its needsRefresh flag. The expected cycle is
 * checkRefresh, then refresh, then paint. checkRefresh lets each part raise the flag when its
 * canvas changed. refresh recomputes positions while the flag is set, and paint draws the parts
 * and clears the flag. setCanvas must run before refresh, because the parts read their canvases
 * there.
 */
package allone.wrtc.frame.canvas.component;

import allone.wrtc.frame.canvas.CanvasBase;
import allone.wrtc.frame.component.ChartRefresher;

import java.awt.Graphics;
import java.util.Locale;

public class GuidesIndexComponent extends BaseCanvasComponent
{
    // canvas on which this index at
    private CanvasBase canvas;
    // line indicate the Value of index
    private GuidesIndexLine horizontalIndex;
    // a label attached with horizontal line
    private GuidesIndexLabel verticalIndex;
    // index property
    protected GuidesIndexProperty indexProperty = new GuidesIndexProperty();
    // mark if need update coordinate info
    boolean needsRefresh = true;

    public GuidesIndexComponent()
    {
	initComponents();
    }

    public void setCanvas(CanvasBase canvas)
    {
	this.canvas = canvas;
	// The line follows the main chart area and the label follows the primary ordinate area, so the
	// two can use different coordinate ranges.
	horizontalIndex.setCanvas(canvas.getMainArea());
	verticalIndex.setCanvasArea(canvas.getPrimaryArea());
    }

    public void registerCanvas()
    {
	ChartRefresher.getInstance().register(canvas);
    }

    public GuidesIndexLine getHorizontalIndex()
    {
	return horizontalIndex;
    }

    public GuidesIndexLabel getVerticalIndex()
    {
	return verticalIndex;
    }

    private void initComponents()
    {
	this.horizontalIndex = new GuidesIndexLine(this);
	// The children must exist before setVisible below, since the override forwards visibility to
	// them.
	this.verticalIndex = new GuidesIndexLabel(this);

	setVisible(false);
    }

    public void setIndexProperty(GuidesIndexProperty property)
    {
	if (property != null)
	{
	    this.indexProperty = property;
	    // A new property may hold a different index value, so positions must be recomputed on the
	    // next refresh.
	    this.needsRefresh = true;
	}
    }

    public GuidesIndexProperty getIndexProperty()
    {
	// Copies the current visibility into the property before returning it, so a caller saving the
	// property captures the visible state too.
	indexProperty.setVisible(isVisible());
	return indexProperty;
    }

    @Override
    public void refresh()
    {
	if (horizontalIndex != null)
	{
	    horizontalIndex.refresh();
	}
	if (verticalIndex != null)
	{
	    verticalIndex.refresh();
	}
    }

    @Override
    public void paint(Graphics g)
    {
	if (isVisible())
	{
	    if (horizontalIndex != null)
	    {
		horizontalIndex.render(g);
	    }

	    if (verticalIndex != null)
	    {
		verticalIndex.render(g);
	    }

	    // Cleared only when visible; while hidden the flag stays set and positions are recomputed
	    // once the component is shown.
	    needsRefresh = false;
	}
    }

    @Override
    public void checkRefresh()
    {
	if (horizontalIndex != null)
	{
	    horizontalIndex.checkRefresh();
	}
	if (verticalIndex != null)
	{
	    verticalIndex.checkRefresh();
	}
    }

    @Override
    public void changeLookAndFeel(String newTheme)
    {
	if (horizontalIndex != null)
	{
	    horizontalIndex.changeLookAndFeel(newTheme);
	}
	if (verticalIndex != null)
	{
	    verticalIndex.changeLookAndFeel(newTheme);
	}
    }

    @Override
    public void setVisible(boolean visible)
    {
	super.setVisible(visible);
	if (horizontalIndex != null)
	{
	    horizontalIndex.setVisible(visible);
	}
	if (verticalIndex != null)
	{
	    verticalIndex.setVisible(visible);
	}
    }
    
    @Override
    public void updateClientColor()
    {
	if (horizontalIndex != null)
	{
	    horizontalIndex.updateClientColor();
	}
	if (verticalIndex != null)
	{
	    verticalIndex.updateClientColor();
	}
    }

    public void onLocaleChanged(Locale newLocale)
    {
	updateLocale();
    }

    public void updateLocale()
    {
    }
}
