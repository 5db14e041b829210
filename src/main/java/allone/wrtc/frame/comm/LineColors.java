package allone.wrtc.frame.comm;

import java.awt.Color;

/**
 * 颜色参数
 */
public class LineColors{
    
    /**
     * 坐标轴颜色
     */
    protected Color axisColor;
    
    /**
     * 网格线颜色
     */
    protected Color gridColor;
    
    /**
     * 文本颜色
     */
    protected Color textColor;
    
    /**
     * 背景颜色
     */
    protected Color backgroundColor;
}
