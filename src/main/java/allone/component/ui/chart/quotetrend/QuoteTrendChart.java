/*
 * Swing component that charts the price trend of one instrument and reserves labelWidth pixels of
 * its width for a label, which getChartSize subtracts. Prices enter through setPrice, which wraps
 * each value in a PricePoint and hands it to a PriceUpdateTask run on the event dispatch thread.
 * currentPrice, lastPrice, priceQueue, chartInset and operateStatus are package-private state open
 * to other classes in this package. moveBackPriceTrendLine shifts every queued point, at most once
 * per 300 ms unless dragged, then repaints. Most colour and layout setters store the value and
 * repaint, and all charts share one static label timer and one ancestor listener.
 */
package allone.component.ui.chart.quotetrend;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * 摘要：报价趋势图组件
 */
public class QuoteTrendChart extends JComponent {

	private static final long serialVersionUID = -6991986927835734659L;
	
	/**
	 * One timer object for the whole class, built with 300 and started by the static block below,
	 * not once per chart.
	 */
	static LabelRefreshTimer labelRefreshTimer = new LabelRefreshTimer(300);

    static {
        // Runs once when the class is initialised, however many charts are later constructed.
        labelRefreshTimer.start();
    }
    
    /** 组件边框粗细 */
    private float borderThickness = 1;
    /** 组件线条粗细 */
    private float lineThickness = 1;
    /** 组件内部外延 */
    Insets chartInset = new Insets(2, 2, 2, 1);
    /** 标签内部外延 */
    private Insets labelInset = new Insets(3, 3, 3, 1);
    /** 操作状态 */
    OperateStatus operateStatus;
    /** 价格队列 */
	Queue priceQueue;
    /** 当前报价点 */
	PricePoint currentPrice;
	/** 最近报价点 */
	PricePoint lastPrice;
    /** 是否可交易 */
    private boolean tradable;
    // 以下字段用于组件更新UI属性和绘制
    private Color topColor_Equal;
    /**
     * With topColor_Equal above, these colours form a grid of top, mid1, mid2 and bottom
     * background colours by state (equal, rise, down, mouse pressed, non-tradable, pressed and
     * non-tradable); the line colours lack pressed variants but add a separator colour. All are
     * set in the constructor, and every setter except the separator's repaints.
     */
    private Color topColor_Rise;
    private Color topColor_Down;
    private Color topColor_MousePress;
    private Color topColor_Nontradable;
    private Color topColor_MousePress_Nontradable;
    private Color midColor1_Equal;
    private Color midColor1_Rise;
    private Color midColor1_Down;
    private Color midColor1_MousePress;
    private Color midColor1_Nontradable;
    private Color midColor1_MousePress_Nontradable;
    private Color midColor2_Equal;
    private Color midColor2_Rise;
    private Color midColor2_Down;
    private Color midColor2_MousePress;
    private Color midColor2_Nontradable;
    private Color midColor2_MousePress_Nontradable;
    private Color bottomColor_Equal;
    private Color bottomColor_Rise;
    private Color bottomColor_Down;
    private Color bottomColor_MousePress;
    private Color bottomColor_Nontradable;
    private Color bottomColor_MousePress_Nontradable;
    private Color lineColor_Nontradable;
    private Color lineColor_Equal;
    private Color lineColor_Down;
    private Color lineColor_Rise;
    private Color lineColor_Separator;
    /** 产品 */
    private String instrument;
    /** 报价小数精度 */
	private int priceFraction;
	/** 标签宽度 */
	private int labelWidth;
	/** 监听标签组件变化的监听器 */
	static AncestorRefreshListener labelCompListener;

    static {
    	// A single instance made here is what every constructor call registers, so all charts
    	// report to the same listener object.
    	labelCompListener = new AncestorRefreshListener();
    }
    
    /** 上次移动价格曲线时间戳 */
    private long lastMoveTime;
	
	/**
	 * Builds the chart with fixed defaults: the colour set below, 4 price decimals, label width
	 * 58, Normal status, an empty price queue and tradable set to true.
	 */
	public QuoteTrendChart(String instrument) {
		this.topColor_Equal = new Color(218, 218, 218);
        this.topColor_Rise = new Color(243, 220, 219);
        this.topColor_Down = new Color(211, 234, 209);
        this.topColor_MousePress = new Color(123, 123, 123);
        this.topColor_Nontradable = new Color(182, 182, 182);
        this.topColor_MousePress_Nontradable = new Color(132, 132, 132);
        this.midColor1_Equal = new Color(181, 181, 181);
        this.midColor1_Rise = new Color(230, 100, 100);
        this.midColor1_Down = new Color(105, 191, 85);
        this.midColor1_MousePress = new Color(94, 94, 94);
        this.midColor1_Nontradable = new Color(182, 182, 182);
        this.midColor1_MousePress_Nontradable = new Color(132, 132, 132);
        this.midColor2_Equal = new Color(161, 161, 161);
        this.midColor2_Rise = new Color(222, 26, 27);
        this.midColor2_Down = new Color(35, 164, 11);
        this.midColor2_MousePress = new Color(80, 80, 80);
        this.midColor2_Nontradable = new Color(182, 182, 182);
        this.midColor2_MousePress_Nontradable = new Color(132, 132, 132);
        this.bottomColor_Equal = new Color(161, 161, 161);
        this.bottomColor_Rise = new Color(254, 25, 17);
        this.bottomColor_Down = new Color(31, 190, 2);
        this.bottomColor_MousePress = new Color(80, 80, 80);
        this.bottomColor_Nontradable = new Color(156, 156, 156);
        this.bottomColor_MousePress_Nontradable = new Color(116, 116, 116);
        this.lineColor_Nontradable = new Color(140, 140, 140);
        this.lineColor_Equal = new Color(128, 128, 128);
        this.lineColor_Down = new Color(179, 179, 179);
        this.lineColor_Rise = new Color(128, 128, 128);
        this.lineColor_Separator = new Color(128, 128, 128);
        
        // Feeds the flat-trend threshold in getPriceTrend: with 4, a change must exceed 0.1 to the
        // 4th power, about 0.0001, to count as a rise or fall.
        this.priceFraction = 4;
        this.operateStatus = OperateStatus.Normal;
        // A ConcurrentLinkedQueue, so the loop in moveBackPriceTrendLine can traverse it while it
        // changes without ConcurrentModificationException.
        this.priceQueue = new ConcurrentLinkedQueue();
        this.tradable = true;
        this.instrument = instrument;
        this.labelWidth = 58;
        // Starting from the construction time means a non-dragged move requested within 300 ms of
        // construction does nothing.
        this.lastMoveTime = System.currentTimeMillis();
        
        // 设置报价图组件初始UI和事件监听
        this.addMouseListener(new ChartMouseListener(this));
        this.addAncestorListener(labelCompListener);
        // The UI delegate is installed last, after every field and listener is in place, so it is
        // attached to a fully initialised chart.
        this.setUI(new QuoteTrendChartUI());
    }
	
	/**
	 * 摘要：获取操作状态
	 */
	public OperateStatus getOperateStatus() {
		// Starts as Normal; being package-private, the field can also be changed directly by other
		// classes in this package.
		return this.operateStatus;
	}
	
    /**
     * 摘要：获取当前报价数据点
     */
    public PricePoint getCurrentPrice() {
    	// May be null, as may lastPrice; getPriceTrend treats either being null as a flat trend.
    	return this.currentPrice;
    }
    
    /**
     * 摘要：获取最近报价数据点
     */
    public PricePoint getLastPrice() {
    	return this.lastPrice;
    }
    
    /**
     * 摘要：市场是否可交易
     */
    public boolean isTradable() {
    	return this.tradable;
    }
    
    /**
     * 摘要：设置市场是否可交易
     */
    public void setTradable(boolean tradable) {
    	// Stores the flag and repaints, so the change shows on the next paint.
    	this.tradable = tradable;
        this.repaint();
    }
    
    /**
     * 摘要：获取该图表对应的产品
     */
    public String getInstrument() {
    	return this.instrument;
    }
    
	/**
	 * 摘要：获取底部背景色_市场不可交易
	 */
	public Color getBottomColor_Nontradable() {
		return this.bottomColor_Nontradable;
	}
	
	/**
	 * 摘要：设置底部背景色_市场不可交易
	 */
	public void setBottomColor_Nontradable(Color bottomColor_Nontradable) {
		this.bottomColor_Nontradable = bottomColor_Nontradable;
        this.repaint();
	}
	
	/**
	 * 摘要：获取底部背景色_按钮按下_市场不可交易
	 */
	public Color getBottomColor_MousePress_Nontradable() {
		return this.bottomColor_MousePress_Nontradable;
	}
	
	/**
	 * 摘要：设置底部背景色_按钮按下_市场不可交易
	 */
	public void setBottomColor_MousePress_Nontradable(Color bottomColor_MousePress_Nontradable) {
		this.bottomColor_MousePress_Nontradable = bottomColor_MousePress_Nontradable;
        this.repaint();
	}
	
	/**
	 * 摘要：获取线条颜色_市场不可交易
	 */
	public Color getLineColor_Nontradable() {
		return this.lineColor_Nontradable;
	}
	
	/**
	 * 摘要：设置线条颜色_市场不可交易
	 */
	public void setLineColor_Nontradable(Color lineColor_Nontradable) {
		this.lineColor_Nontradable = lineColor_Nontradable;
        this.repaint();
	}
	
	/**
	 * 摘要：获取线条颜色_分割线
	 */
	public Color getLineColor_Separator() {
		return this.lineColor_Separator;
	}
	
	/**
	 * 摘要：设置线条颜色_分割线
	 */
	public void setLineColor_Separator(Color lineColor_Separator) {
		// Unlike the other colour setters, this stores the value without calling repaint, so the
		// new colour shows only when something else triggers a paint.
		this.lineColor_Separator = lineColor_Separator;
	}
	
	/**
	 * 摘要：获取顶部背景色_按钮按下
	 */
	public Color getTopColor_MousePress() {
		return this.topColor_MousePress;
	}
	
	/**
	 * 摘要：设置顶部背景色_按钮按下
	 */
	public void setTopColor_MousePress(Color topColor_MousePress) {
		this.topColor_MousePress = topColor_MousePress;
        this.repaint();
	}
	
	/**
	 * 摘要：获取顶部背景色_市场不可交易
	 */
	public Color getTopColor_Nontradable() {
		return this.topColor_Nontradable;
	}
	
	/**
	 * 摘要：设置顶部背景色_市场不可交易
	 */
	public void setTopColor_Nontradable(Color topColor_Nontradable) {
		this.topColor_Nontradable = topColor_Nontradable;
        this.repaint();
	}
	
	/**
	 * 摘要：获取顶部背景色_按钮按下_市场不可交易
	 */
	public Color getTopColor_MousePress_Nontradable() {
		return this.topColor_MousePress_Nontradable;
	}
	
	/**
	 * 摘要：设置顶部背景色_按钮按下_市场不可交易
	 */
	public void setTopColor_MousePress_Nontradable(Color topColor_MousePress_Nontradable) {
		this.topColor_MousePress_Nontradable = topColor_MousePress_Nontradable;
        this.repaint();
	}
	
	/**
	 * 摘要：获取中部背景色1_按钮按下
	 */
	public Color getMidColor1_MousePress() {
		return this.midColor1_MousePress;
	}
	
	/**
	 * 摘要：设置中部背景色1_按钮按下
	 */
	public void setMidColor1_MousePress(Color midColor1_MousePress) {
		this.midColor1_MousePress = midColor1_MousePress;
        this.repaint();
	}
	
	/**
	 * 摘要：获取中部背景色2_按钮按下
	 */
	public Color getMidColor2_MousePress() {
		return this.midColor2_MousePress;
	}
	
	/**
	 * 摘要：设置中部背景色2_按钮按下
	 */
	public void setMidColor2_MousePress(Color midColor2_MousePress) {
		this.midColor2_MousePress = midColor2_MousePress;
        this.repaint();
	}
	
	/**
	 * 摘要：获取底部背景色_按钮按下
	 */
	public Color getBottomColor_MousePress() {
		return this.bottomColor_MousePress;
	}
	
	/**
	 * 摘要：设置底部背景色_按钮按下
	 */
	public void setBottomColor_MousePress(Color bottomColor_MousePress) {
		this.bottomColor_MousePress = bottomColor_MousePress;
        this.repaint();
	}
	
	/**
	 * 摘要：获取标签宽度
	 */
	public int getLabelWidth() {
		return this.labelWidth;
	}
	
	/**
	 * 摘要：设置标签宽度
	 */
	public void setLabelWidth(int labelWidth) {
		// Changes the width that getChartSize leaves for the chart; for example a 200-pixel-wide
		// component with a label width of 58 gives a 142-pixel chart.
		this.labelWidth = labelWidth;
        this.repaint();
	}
	
	/**
	 * 摘要：获取内部外延
	 */
	public Insets getChartInset() {
		// Returns the stored Insets object itself, so editing its public fields changes this
		// chart's insets without a repaint.
		return this.chartInset;
	}
	
	/**
	 * 摘要：设置内部外延
	 */
	public void setChartInset(Insets chartInset) {
		// Keeps the passed object, not a copy, so later edits the caller makes to it also affect
		// the chart; the same holds for setLabelInset.
		this.chartInset = chartInset;
        this.repaint();
	}
	
	/**
	 * 摘要：获取标签内部外延
	 */
	public Insets getLabelInset() {
		return this.labelInset;
	}
	
	/**
	 * 摘要：设置标签内部外延
	 */
	public void setLabelInset(Insets labelInset) {
		this.labelInset = labelInset;
        this.repaint();
	}
	
	/**
	 * 摘要：获取报价小数位
	 */
	public int getPriceFraction() {
		return this.priceFraction;
	}
	
	/**
	 * 摘要：设置报价小数位
	 */
	public void setPriceFraction(int priceFraction) {
		// Also moves the flat-trend threshold in getPriceTrend, which is 0.1 to the power of this
		// value; for example 2 gives 0.01 and 0 gives 1.
		this.priceFraction = priceFraction;
        this.repaint();
	}
	
	/**
	 * 摘要：获取中部背景色1_等价
	 */
	public Color getMidColor1_Equal() {
		return this.midColor1_Equal;
	}
	
	/**
	 * 摘要：设置中部背景色1_等价
	 */
	public void setMidColor1_Equal(Color midColor1_Equal) {
		this.midColor1_Equal = midColor1_Equal;
        this.repaint();
	}
	
	/**
	 * 摘要：获取中部背景色1_上涨
	 */
	public Color getMidColor1_Rise() {
		return this.midColor1_Rise;
	}
	
	/**
	 * 摘要：设置中部背景色1_上涨
	 */
	public void setMidColor1_Rise(Color midColor1_Rise) {
		this.midColor1_Rise = midColor1_Rise;
        this.repaint();
	}
	
	/**
	 * 摘要：获取中部背景色1_下跌
	 */
	public Color getMidColor1_Down() {
		return this.midColor1_Down;
	}
	
	/**
	 * 摘要：设置中部背景色1_下跌
	 */
	public void setMidColor1_Down(Color midColor1_Down) {
		this.midColor1_Down = midColor1_Down;
        this.repaint();
	}
	
	/**
	 * 摘要：获取中部背景色1_市场不可交易
	 */
	public Color getMidColor1_Nontradable() {
		return this.midColor1_Nontradable;
	}
	
	/**
	 * 摘要：设置中部背景色1_市场不可交易
	 */
	public void setMidColor1_Nontradable(Color midColor1_Nontradable) {
		this.midColor1_Nontradable = midColor1_Nontradable;
        this.repaint();
	}
	
	/**
	 * 摘要：获取中部背景色1_按钮按下_市场不可交易
	 */
	public Color getMidColor1_MousePress_Nontradable() {
		return this.midColor1_MousePress_Nontradable;
	}
	
	/**
	 * 摘要：设置中部背景色1_按钮按下_市场不可交易
	 */
	public void setMidColor1_MousePress_Nontradable(Color midColor1_MousePress_Nontradable) {
		this.midColor1_MousePress_Nontradable = midColor1_MousePress_Nontradable;
        this.repaint();
	}
	
	/**
	 * 摘要：获取中部背景色2_等价
	 */
	public Color getMidColor2_Equal() {
		return this.midColor2_Equal;
	}
	
	/**
	 * 摘要：设置中部背景色2_等价
	 */
	public void setMidColor2_Equal(Color midColor2_Equal) {
		this.midColor2_Equal = midColor2_Equal;
        this.repaint();
	}
	
	/**
	 * 摘要：获取中部背景色2_上涨
	 */
	public Color getMidColor2_Rise() {
		return this.midColor2_Rise;
	}
	
	/**
	 * 摘要：设置中部背景色2_上涨
	 */
	public void setMidColor2_Rise(Color midColor2_Rise) {
		this.midColor2_Rise = midColor2_Rise;
        this.repaint();
	}
	
	/**
	 * 摘要：获取中部背景色2_下跌
	 */
	public Color getMidColor2_Down() {
		return this.midColor2_Down;
	}
	
	/**
	 * 摘要：设置中部背景色2_下跌
	 */
	public void setMidColor2_Down(Color midColor2_Down) {
		this.midColor2_Down = midColor2_Down;
        this.repaint();
	}
	
	/**
	 * 摘要：获取中部背景色2_市场不可交易
	 */
	public Color getMidColor2_Nontradable() {
		return this.midColor2_Nontradable;
	}
	
	/**
	 * 摘要：设置中部背景色2_市场不可交易
	 */
	public void setMidColor2_Nontradable(Color midColor2_Nontradable) {
		this.midColor2_Nontradable = midColor2_Nontradable;
        this.repaint();
	}
	
	/**
	 * 摘要：获取中部背景色2_按钮按下_市场不可交易
	 */
	public Color getMidColor2_MousePress_Nontradable() {
		return this.midColor2_MousePress_Nontradable;
	}
	
	/**
	 * 摘要：设置中部背景色2_按钮按下_市场不可交易
	 */
	public void setMidColor2_MousePress_Nontradable(Color midColor2_MousePress_Nontradable) {
		this.midColor2_MousePress_Nontradable = midColor2_MousePress_Nontradable;
        this.repaint();
	}
	
	/**
	 * 摘要：设置图表价格
	 */
	public void setPrice(float price) {
		// setPrice itself changes no field of the chart; it only builds a new point bound to this
		// chart and a PriceUpdateTask holding both.
		PricePoint pricePoint = new PricePoint(this, price);
		Runnable priceUpdater = new PriceUpdateTask(this, pricePoint);
		// 保证操作在EDT线程执行
		if (SwingUtilities.isEventDispatchThread()) {
			priceUpdater.run();
		}
		else {
			SwingUtilities.invokeLater(priceUpdater);
		}
	}

	/**
	 * 摘要：获取顶部背景色_等价
	 */
    public Color getTopColor_Equal() {
		return this.topColor_Equal;
	}
	
	/**
	 * 摘要：设置顶部背景色_等价
	 */
	public void setTopColor_Equal(Color topColor_Equal) {
		this.topColor_Equal = topColor_Equal;
        this.repaint();
	}
	
	/**
	 * 摘要：获取顶部背景色_上涨
	 */
	public Color getTopColor_Rise() {
		return this.topColor_Rise;
	}
	
	/**
	 * 摘要：设置顶部背景色_上涨
	 */
	public void setTopColor_Rise(Color topColor_Rise) {
		this.topColor_Rise = topColor_Rise;
        this.repaint();
	}
	
	/**
	 * 摘要：获取顶部背景色_下跌
	 */
	public Color getTopColor_Down() {
		return this.topColor_Down;
	}
	
	/**
	 * 摘要：设置顶部背景色_下跌
	 */
	public void setTopColor_Down(Color topColor_Down) {
		this.topColor_Down = topColor_Down;
        this.repaint();
	}
	
	/**
	 * 摘要：获取底部背景色_等价
	 */
	public Color getBottomColor_Equal() {
		return this.bottomColor_Equal;
	}
	
	/**
	 * 摘要：设置底部背景色_等价
	 */
	public void setBottomColor_Equal(Color bottomColor_Equal) {
		this.bottomColor_Equal = bottomColor_Equal;
        this.repaint();
	}
	
	/**
	 * 摘要：获取底部背景色_上涨
	 */
	public Color getBottomColor_Rise() {
		return this.bottomColor_Rise;
	}
	
	/**
	 * 摘要：设置底部背景色_上涨
	 */
	public void setBottomColor_Rise(Color bottomColor_Rise) {
		this.bottomColor_Rise = bottomColor_Rise;
        this.repaint();
	}
	
	/**
	 * 摘要：获取底部背景色_下跌
	 */
	public Color getBottomColor_Down() {
		return this.bottomColor_Down;
	}
	
	/**
	 * 摘要：设置底部背景色_下跌
	 */
	public void setBottomColor_Down(Color bottomColor_Down) {
		this.bottomColor_Down = bottomColor_Down;
        this.repaint();
	}
	
	/**
	 * 摘要：获取价格
	 */
	public PricePoint getPrice() {
		// Returns the same field as getCurrentPrice.
		return this.currentPrice;
	}
	
	/**
	 * 摘要：获取线条颜色_等价
	 */
	public Color getLineColor_Equal() {
		return this.lineColor_Equal;
	}
	
	/**
	 * 摘要：设置线条颜色_等价
	 */
	public void setLineColor_Equal(Color lineColor_Equal) {
		this.lineColor_Equal = lineColor_Equal;
        this.repaint();
	}
	
	/**
	 * 摘要：获取线条颜色_下跌
	 */
	public Color getLineColor_Down() {
		return this.lineColor_Down;
	}
	
	/**
	 * 摘要：设置线条颜色_下跌
	 */
	public void setLineColor_Down(Color lineColor_Down) {
		this.lineColor_Down = lineColor_Down;
        this.repaint();
	}
	
	/**
	 * 摘要：获取线条颜色_上涨
	 */
	public Color getLineColor_Rise() {
		return this.lineColor_Rise;
	}
	
	/**
	 * 摘要：设置线条颜色_上涨
	 */
	public void setLineColor_Rise(Color lineColor_Rise) {
		this.lineColor_Rise = lineColor_Rise;
        this.repaint();
	}
	
	/**
	 * 摘要：获取当前报价趋势
	 */
	public int getPriceTrend() {
		// The result is 1, -1 or 0; with either point missing there is nothing to compare, so 0.
		if (this.currentPrice == null || this.lastPrice == null) {
			return 0;
		}
		
		float priceOffset = this.currentPrice.getPrice() - this.lastPrice.getPrice();
		// The float difference must exceed 0.1 to the power of priceFraction; with 4, current
		// 1.2350 and last 1.2345 differ by 0.0005, giving 1, while 1.23455 against 1.2345 differ
		// by about 0.00005, giving 0.
		if (Math.abs(priceOffset) > Math.pow(0.1, this.priceFraction)) {
			return priceOffset > 0 ? 1 : -1;
		}
		else {
			return 0;
		}
	}
	
	/**
	 * 摘要：获取线条粗细
	 */
	public float getLineThickness() {
		return this.lineThickness;
	}
	
	/**
	 * 摘要：设置线条粗细
	 */
	public void setLineThickness(float lineThickness) {
		// Stores the value without calling repaint, as does setBorderThickness, so the change
		// shows only on a later paint.
		this.lineThickness = lineThickness;
	}
	
	/**
	 * 摘要：获取边框粗细
	 */
	public float getBorderThickness() {
		return this.borderThickness;
	}
	
	/**
	 * 摘要：设置边框粗细
	 */
	public void setBorderThickness(float borderThickness) {
		this.borderThickness = borderThickness;
	}
	
	/**
	 * 摘要：获取报价图尺寸
	 */
    public Dimension getChartSize() {
    	// Height is unchanged and width is the component width minus labelWidth; a component
    	// narrower than labelWidth gives a negative width.
    	return new Dimension(this.getWidth() - this.labelWidth, this.getHeight());
    }
	
    /**
     * 摘要：向后移动当前价格曲线
     */
    void moveBackPriceTrendLine(boolean isDraged) {
    	// Off the event dispatch thread the call prints a message to standard error and returns,
    	// so no point moves and lastMoveTime stays as it was.
    	if (!SwingUtilities.isEventDispatchThread()) {
    		System.err.println("Thread is not EDT.");
    		return;
    	}
    	
        // 距上次移动不少于300毫秒才执行移动
        if (!isDraged) {
            // Math.abs counts the gap in either direction, so even after the clock is set back the
            // 300 ms gap must pass; with a last move at 1000 ms, a call at 1200 returns early and
            // one at 1300 moves. Dragged calls skip this check.
            if (Math.abs(this.lastMoveTime - System.currentTimeMillis()) < 300) {
                return;
            }
        }
        
        // 队列中每个价格点向后移动
        for (Object obj : priceQueue) {
            PricePoint pricePoint = (PricePoint)obj;
            pricePoint.moveBack();
            // Called after moveBack on the same point, so it acts on that point's state after this
            // move.
            pricePoint.removeIfInvisible();
        }
        
        // Set only after a completed move, so the next 300 ms gap is measured from here whether or
        // not this move was dragged.
        this.lastMoveTime = System.currentTimeMillis();
        this.repaint();
    }
    
    /**
     * 摘要：获取报价队列
     */
    public Queue<PricePoint> getPriceQueue() {
    	// Returns the live queue, not a copy, so changes made through it change the points the
    	// chart holds.
    	return this.priceQueue;
    }
}
