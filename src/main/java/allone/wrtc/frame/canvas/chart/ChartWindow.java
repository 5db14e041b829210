package allone.wrtc.frame.canvas.chart;

import allone.wrtc.frame.canvas.CanvasView;
import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.canvas.chart.pen.HisDataLinePainter;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;

/**
 * 向客户端提供的Charting方法
 */
public interface ChartWindow extends CanvasView {

	/**
	 * 添加wave
	 */
	public abstract void addAnalyzeShape(AnalyzeShape wave);

	/**
	 * 删除目标wave
	 */
	public abstract void delSelectedAnalyzeShape();

	/**
	 * 设置历史数据线的画笔
	 * @param hisLinePen
	 */
	public abstract void setHisLinePen(HisDataLinePainter hisLinePen);

	/**
	 * 添加自定义线条
	 * @param dataLine
	 */
	public abstract void addGuidesDataLine(GuidesPen dataLine);

	/**
	 * 删除一个自定义线条
	 * @param key
	 */
	public abstract void delGuidesLine(String key);

	/**
	 * 删除一个wave
	 * @param key
	 */
	public abstract void delAnalyzePicture(String key);
}
