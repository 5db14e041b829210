/*
 * Draws the KDJ indicator: it reads the K, D and J series from the selector, turns them into
 * screen points per series key, reports their value range, and paints a title text. createParam
 * supplies the default N, M1 and M2 under the same keys KDJCalculator reads. updateClientColor
 * assigns the fixed K, D and J colours to the line properties. refreshLines and getValueRange both
 * do nothing unless hasSelectableLines passes, so that check gates all drawing work.
 */
package allone.wrtc.frame.canvas.guides.kdj;

import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.guides.GuidesSeries;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.component.DataLineCfgPanel;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;
import allone.wrtc.frame.comm.DataLineProperty;
import allone.wrtc.frame.comm.DataUnitRange;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.tools.ChartUtil;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p>
 * KDJ指标绘制器
 * </p>
 * <p>
 * 所属包：allone.wrtc.frame.canvas.guides.kdj
 * </p>
 * <p>
 * 类名：KDJPen
 * </p>
 *
 */
public class KDJPen extends GuidesPen {
	/**
	 * 判断本指标是否具有可绘制的线条<br>
	 * 
	 * @see allone.wrtc.frame.canvas.guides.pen.GuidesPen#hasSelectableLines()
	 */
	@Override
	public boolean hasSelectableLines() {
		if (selector == null) {
			return false;
		}
		boolean b = false;
		GuidesSeries[] G_d = selector.getSeries(KDJCalculator.dLineKey);
		// Java parses this as b = (!b && G_d == null) ? false : true. Once b is true it stays
		// true, so b ends true if any one of the three series is non-null. For example, D null and
		// K present gives true.
		b = (b == false) && (G_d == null) ? false : true;
		GuidesSeries[] G_k = selector.getSeries(KDJCalculator.kLineKey);
		b = (b == false) && (G_k == null) ? false : true;
		GuidesSeries[] G_j = selector.getSeries(KDJCalculator.jLineKey);
		b = (b == false) && (G_j == null) ? false : true;
		// 无指标数据不能作图
		if (!canvasComponent.isDisplayed()) {
			b = false;
		}
		return b;
	}

	/**
	 * 获得指标基础数据类型
	 */
	@Override
	public GuidesDataType copyGuidesData() {
		// Returns the held guidesData reference itself, so callers share the pen's object.
		return this.guidesData;
	}

	/**
	 * 重新计算各指标线的绘制点
	 * 
	 * @see allone.wrtc.frame.canvas.guides.pen.GuidesPen#refreshLines()
	 */
	@Override
	protected void refreshLines() {
		if (hasSelectableLines() == false) {
			return;
		}
		// 准备缓存
		this.linePoints = new ConcurrentHashMap<String, Point[]>();
		// 计算
		String[] series = this.selector.getKeys();
		GuidesDataLine component = (GuidesDataLine) this.canvasComponent;
		ChartCanvas canvas = component.getCanvas();
		ValueRange CR = canvas.getClippedRange();// 可用视图范围
		DataUnitRange VR = canvas.getViewport();// 可用视图索引
		if ((CR.isEmpty() == false) || (VR.isValid() == false)) {
			return;
		}
		// Iterates every key the selector reports, not only K, D and J.
		for (int i = 0; i < series.length; i++) {
			GuidesSeries[] seriesData = this.selector.getSeries(series[i]);
			Point[] x = ChartUtil.buildGuidePoints(seriesData, CR, VR, canvas);
			if (x != null) {
				this.linePoints.put(series[i], x);
			}
		}
		return;
	}

	@Override
	public String toString() {
		return this.getNameTag();
	}

	/**
	 * 根据D、J、K三条指标线计算数值范围
	 * 
	 * @return 范围
	 */
	@Override
	public ValueRange getValueRange() {
		if (this.hasSelectableLines() == false) {
			return null;
		}
		GuidesDataLine component = (GuidesDataLine) this.canvasComponent;
		ChartCanvas canvas = component.getCanvas();
		GuidesSeries[] G_s;
		// The ranges of D, J and K, in that order, are each folded into R with intersect.
		ValueRange R = new ValueRange();
		G_s = selector.getSeries(KDJCalculator.dLineKey);
		R.intersect(ChartUtil.computeRange(canvas, G_s));
		G_s = selector.getSeries(KDJCalculator.jLineKey);
		R.intersect(ChartUtil.computeRange(canvas, G_s));
		G_s = selector.getSeries(KDJCalculator.kLineKey);
		R.intersect(ChartUtil.computeRange(canvas, G_s));
		return R;
	}

	@Override
	public void changeLookAndFeel(String name) {
	}

	public void updateLocale(Locale locale) {
	}

	/**
	 * 创建一个空白的指标参数对象，并填入默认值
	 */
	@Override
	public GuidesParam createParam() {
		// With these defaults the calculator reads N=9, M1=3 and M2=3, and the title shows
		// [9,3,3].
		GuidesParam param = new GuidesParam(this.getGuidesTag());
		param.setParam(KDJCalculator.PARAM_N, 9.0d);
		param.setParam(KDJCalculator.PARAM_M1, 3.0d);
		param.setParam(KDJCalculator.PARAM_M2, 3.0d);
		return param;
	}

	@Override
	protected void drawContent(Graphics g) {
	}

	/**
	 * 绘制指标信息文本并返回其占用的宽度和高度
	 */
	@Override
	public int[] computePoints(Graphics2D g2) {
		// 生成指标信息文本
		StringBuilder S_buf = new StringBuilder();
		S_buf.append(this.getNameTag());
		// Parameters are appended only when data and its parameter object exist; otherwise the
		// text is the name tag alone.
		if ((this.guidesData != null) && (this.guidesData.getGuidesParam() != null)) {
			S_buf.append("[" + this.guidesData.getGuidesParam().getParam(KDJCalculator.PARAM_N).intValue() + ","
					+ this.guidesData.getGuidesParam().getParam(KDJCalculator.PARAM_M1).intValue() + ","
					+ this.guidesData.getGuidesParam().getParam(KDJCalculator.PARAM_M2).intValue() + "]");
		}
		String infoText = S_buf.toString();
		// 设置绘图起点并绘制
		int minX = 5;
		// The baseline is placed one font height down so the text's top stays inside the area.
		int maxY = g2.getFontMetrics().getHeight();
		g2.setColor(WrtcColor.Color_ChartTitle);
		g2.drawString(infoText, minX, maxY);
		Rectangle2D bounds = g2.getFontMetrics().getStringBounds(infoText, g2);
		// The returned width adds 5 pixels on each side of the text. For example, a 60-pixel
		// string gives {70, font height}.
		double maxX = minX + bounds.getWidth() + 5.0d;
		return new int[] { (int) maxX, maxY };
	}

	/**
	 * 获取指标线条面板<br>
	 */
	@Override
	public DataLineCfgPanel getConfigPanel() {
		return new KDJDataLineCfgPanel(getCanvas());
	}

	/**
	 * 按当前配色设置K、D、J线条颜色
	 * 
	 * @see allone.wrtc.frame.canvas.guides.pen.GuidesPen#updateClientColor()
	 */
	@Override
	public void updateClientColor() {
		// An existing property is reused so its other settings survive. It is created only when
		// missing, and is stored back either way.
		DataLineProperty D = this.getLineProperty(KDJCalculator.dLineKey) == null ? new DataLineProperty(KDJCalculator.dLineKey)
				: this.getLineProperty(KDJCalculator.dLineKey);
		D.setLineColor(WrtcColor.Color_GuidesPen_KDJ_D);
		this.putLineProperty(KDJCalculator.dLineKey, D);
		DataLineProperty J = this.getLineProperty(KDJCalculator.jLineKey) == null ? new DataLineProperty(KDJCalculator.jLineKey)
				: this.getLineProperty(KDJCalculator.jLineKey);
		J.setLineColor(WrtcColor.Color_GuidesPen_KDJ_J);
		this.putLineProperty(KDJCalculator.jLineKey, J);
		DataLineProperty K = this.getLineProperty(KDJCalculator.kLineKey) == null ? new DataLineProperty(KDJCalculator.kLineKey)
				: this.getLineProperty(KDJCalculator.kLineKey);
		K.setLineColor(WrtcColor.Color_GuidesPen_KDJ_K);
		this.putLineProperty(KDJCalculator.kLineKey, K);
	}

	/**
	 * 指标英文标识<br>
	 */
	@Override
	public String getGuidesTag() {
		return KDJCalculator.KDJ_NAME;
	}
}
