/*
 * Serializable holder for one chart's saved settings: a fixed key plus mutable frame bounds,
 * instrument name, cycle and guide names. Setters store the given Rectangle and array references
 * directly, so later changes to those objects show through the getters.
 */
package allone.ex01.client.frame.chart;

import java.awt.Rectangle;
import java.io.Serializable;

/**
 * <p>
 * Title: Chart参数信息
 * </p>
 */
public class ChartWrapperInfo implements Serializable
{
    // key
    private int key;

    public int getKey()
    {
        return key;
    }

    // 在内存中的界面尺寸Bounds
    private Rectangle internalFrameBounds;

    public Rectangle getInternalFrameBounds()
    {
        return internalFrameBounds;
    }

    public void setInternalFrameBounds(Rectangle internalFrameBounds)
    {
        this.internalFrameBounds = internalFrameBounds;
    }

    // 商品名称
    private String instrument;

    public String getInstrument()
    {
        return instrument;
    }

    public void setInstrument(String instrument)
    {
        this.instrument = instrument;
    }

    // 商品周期
    private int cycle;

    public int getCycle()
    {
        return cycle;
    }

    public void setCycle(int cycle)
    {
        this.cycle = cycle;
    }

    // 指标名称
    private String guidesNames[];

    public String[] getGuidesNames()
    {
        return guidesNames;
    }

    public void setGuidesNames(String[] guidesNames)
    {
        this.guidesNames = guidesNames;
    }

    public ChartWrapperInfo(int key)
    {
        this.key = key;
    }

}
