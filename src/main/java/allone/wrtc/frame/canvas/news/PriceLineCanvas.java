/*
 * Draws a horizontal line at a NewsItem's price on a chart and labels it with a LineTextShow that
 * shows the item's title. setChart and setItem must both be called before painting, since
 * paintContent and isReady read them. On each paint the price becomes lineY, and the x extent
 * comes from the item's dates matched against CycleData bar times, or from the viewport's first
 * and last data units. mouseMoved uses isNearLine against the minX, maxX and lineY stored by the
 * last paint to switch the label's callout on or off.
 */
package allone.wrtc.frame.canvas.news;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.frame.canvas.chart.ChartCanvas;
import allone.wrtc.frame.canvas.chart.HistoryChart;
import allone.wrtc.frame.canvas.component.BaseComponent;
import allone.wrtc.frame.comm.DataUnitRange;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.tools.ChartUtil;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public class PriceLineCanvas extends BaseComponent {

	private NewsItem item;
	private ChartCanvas chart;
	/**
	 * Pixel row and x extent from the last paint; isNearLine reads them, so they follow the chart
	 * only as of that paint.
	 */
	private int lineY = 0;
	private int minX = 0;
	private int maxX = 0;
	private LineTextShow label = new LineTextShow();//直线上面的文字
	private Font font = new Font("Dialog",Font.PLAIN,12);
	public PriceLineCanvas(){};
	public void setChart(ChartCanvas chart){
		this.chart = chart;
	}
	// TODO  注意区分startDate和endDate的条件

	/** 传在新闻条中有的与Price相关的东西 */
	public void setItem(NewsItem item){
		this.item = item;
		// The label keeps the title string from this moment; a later setTitle on the item does not
		// reach it.
		label.setText(item.getTitle());
	}
	/** 获得新闻条中与新闻相关的 */
	public NewsItem getItem(){
		return item;
	}

	@Override
	public void refresh(){};


	@Override
	public void paintContent(Graphics g){
		if(isReady() == false){
			return ;
		}
		Graphics2D g2d = (Graphics2D)g.create();//防止影响原来的Graphics
		try{
			g2d.setFont(font);
			DataUnitRange range = null;
			HistoryData[] bars = null;
			int firstIndex = 0;
			int lastIndex = 0;

			range = chart.getViewport();
			bars = ((HistoryChart)chart.getCanvas()).getHistoryDataArray();

			lineY = ChartUtil.valueToY((float)item.getPrice(), chart);
			//数据是CycleData[]
			if(bars instanceof CycleData[]){
				CycleData[] cycleDataArray = (CycleData[])bars;
				// With only a price, the line runs from the viewport's last data unit (minX) to
				// its first (maxX, set in the else branch below).
				if(item.getStartDate() == null){	//只有一个price
					minX = ChartUtil.indexToX(range.getLastDataUnit(), (allone.wrtc.frame.canvas.ChartCanvas)chart);
				}
				if(item.getStartDate() != null && item.getEndDate() != null){	//2端都有
					// Only exact time matches count; an unmatched date leaves its index at 0, and
					// with duplicates the last match wins.
					for(int i=0;i<cycleDataArray.length;i++){
						if(item.getStartDate().getTime() == cycleDataArray[i].getDataTime()){
							firstIndex = i;
						}
						if(item.getEndDate().getTime() == cycleDataArray[i].getDataTime()){
							lastIndex = i;
						}
					}
					//图形的横坐标
					minX = ChartUtil.indexToX(firstIndex,(allone.wrtc.frame.canvas.ChartCanvas)chart);
					maxX = ChartUtil.indexToX(lastIndex,(allone.wrtc.frame.canvas.ChartCanvas)chart);
				}else{
					maxX = ChartUtil.indexToX(range.getFirstDataUnit(), (allone.wrtc.frame.canvas.ChartCanvas)chart);
				}
			}
			g2d.drawLine(minX, lineY, maxX, lineY);
			label.setStartX(minX);
			label.setStartY(lineY);
			//字体的高度
			int heig = (int)(g2d.getFontMetrics().getStringBounds(item.getTitle(), g2d)).getHeight();
			// If the line is too near the top for the title, e.g. lineY 4 with a 16-pixel font
			// height, the label drops to 4+8+5 = 17.
			if(lineY < heig/2){
				label.setStartY(lineY+heig/2+5);
			}
			// The label is painted straight onto this graphics copy, not added to a container, so
			// its coordinates are the chart's.
			label.paintComponent(g2d);
		}finally{
			g2d.dispose();
		}
	};

	@Override
	public boolean isReady(){
		//只有一个时间点
		if(item.getStartDate() == null){
			return true;
		}
		//两时间点
		if(item.getEndDate() == null){
			return true;
		}

		ValueRange range = chart.getData();
		boolean boo = (item.getPrice() <= range.getMaxValue() &&
				item.getPrice() >= range.getMinValue());
		return (chart.isDisplayed() && boo && visible && item != null);
	}
	/**
	 * 使线能显示在canvas里,该新闻条的自选项.
	 * @param canvas	画布
	 * @return 调整后的值范围
	 */
    public ValueRange clampRange(allone.wrtc.frame.canvas.ChartCanvas canvas){
    	//显示区间的上限和下限
    	float upperLimit = 900000.0f;
		float lowerLimit = -900000.0f;
		// A zero price gives no range; otherwise the chart's own range object is widened in place
		// to include the price, e.g. 10..20 with a price of 25 becomes 10..25.
		if(item.getPrice() == 0){
			return null;
		}
		//获得chart的value范围
		ValueRange range = canvas.getData();
		float max = (float)Math.max(range.getMaxValue(), item.getPrice());
		float min = (float)Math.min(range.getMinValue(), item.getPrice());
		range.setMaxValue(max);
		range.setMinValue(min);
		return range;
    }

	/**
	 * 判断鼠标指针是否正接近于一条直线。如果位于直线两侧5个像素之间，并且处于开始点和终点之间，则认为接近。
	 * @param location  鼠标指针
	 */
	public boolean isNearLine(Point location){

		// Bounds are open, so a point exactly on minX, maxX or lineY±5 does not count; e.g. lineY
		// 100 accepts y 96 to 104.
		boolean b1 = location.x > minX && location.x < maxX;
		boolean b2 = location.y > lineY - 5 && location.y < lineY + 5;
		if(b1 && b2){
			return true;
		}
	    return false;
	}
	/**
	 * 最大期和最小期之间的面积就是数据区域
	 */
    public ValueRange getPriceRange(){
	    if(isReady() == false){
	    	return null;
	    }
	    //查看区域不为空
	    if(chart.getViewport().isValid()){
	    	//显示区间的上限和下限
	    	float upperLimit = 900000.0f;
			float lowerLimit = -900000.0f;
			double maxP = Math.max(item.getPrice(),item.getPrice());
			double minP = Math.min(item.getPrice(), item.getPrice());
			// Both values come from the one price, clamped to plus or minus 900000.
			float max = (float)(upperLimit<maxP?upperLimit:maxP);
			float min = (float)(lowerLimit>minP?lowerLimit:minP);
			ValueRange range = new ValueRange();
			range.setMaxValue(min);
			range.setMinValue(max);
			return range;
	    }
	    return null;
    }


    //以下为虚函数--------------
	@Override
	public void onUpdate(){};
	@Override
	public void changeLookAndFeel(String lf){};
	@Override
	public void updateClientColor(){};
	@Override
	public void mouseClicked(MouseEvent e) {

	}
	@Override
	public void mouseEntered(MouseEvent e) {}
	@Override
	public void mouseExited(MouseEvent e) {}
	@Override
	public void mousePressed(MouseEvent e) {
		// The event point is shifted by both the chart's and its canvas's locations before the hit
		// test.
		Point pt = e.getPoint();
		Point chartPos = chart.getCanvas().getLocation();
		Point canvasPos = chart.getLocation();
		pt.x -= (canvasPos.x + chartPos.x);
		pt.y -= (canvasPos.y + chartPos.y);
		if(isHit(pt)){
			selected = true;
		}else{
			selected = false;
		}
	}
	@Override
	public void mouseReleased(MouseEvent e) {
	}
	@Override
	public void mouseDragged(MouseEvent e) {
	}
	@Override
	public void mouseMoved(MouseEvent e) {
		// Here the raw event point is compared, with no location offset, unlike mousePressed.
		if(isNearLine(e.getPoint()) == true){
			label.setDrawLineText(true);
		}else{
			label.setDrawLineText(false);
		}
	}
	@Override
	public void keyPressed(KeyEvent e) {
	}
	@Override
	public void keyReleased(KeyEvent e) {
	}
	@Override
	public void keyTyped(KeyEvent e) {}


}
