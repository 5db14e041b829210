/*
 * Converts between data values, data-unit indices and canvas pixels, and builds point lists and
 * date-axis labels from them. Values map linearly to y, with the range maximum at y 0 and the
 * minimum at the canvas height. Unit indices map to x from the viewport's first data position, and
 * each higher index sits one unit width further left. The point and label builders walk the
 * viewport span from the first to the last data unit, skipping indices beyond the given array. The
 * class has no fields.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.GuidesSeries;
import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.datastore.orig.QuoteSysContext;
import allone.wrtc.datastore.trendjudge.TrendResult;
import allone.wrtc.frame.canvas.analyzeshape.BasicAnalyzeLine;
import allone.wrtc.frame.canvas.chart.ChartCanvas;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.comm.DataUnitRange;
import allone.wrtc.frame.comm.LabelInfo;
import allone.wrtc.frame.comm.PenBinding;
import allone.wrtc.frame.comm.ScaleParam;
import allone.wrtc.frame.comm.ValueRange;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Toolkit;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.GuideResult;

public class ChartUtil {

	/**
	 * 根据两个点求斜线方程式中得X坐标点值
	 * @param y
	 * @param y1
	 * @param y2
	 * @param x1
	 * @param x2
	 * @return
	 */
	public static int interpolateRound(float y, float y1, float y2, int x1, int x2) {
		// Maps y to x on the line through (y1, x1) and (y2, x2), anchored at the endpoint farther
		// from y, and y1 must differ from y2. With y1 100, y2 0, x1 0, x2 400 and y 25, the slope
		// is -4 and the result is (25-100)*-4+0 = 300.
		if( java.lang.Math.abs(y-y2) > java.lang.Math.abs(y-y1) )
			return java.lang.Math.round(((x1-x2)/(y1-y2))*(y - y2)+x2);
		else
			return java.lang.Math.round(((x1-x2)/(y1-y2))*(y - y1)+x1);
	}

	/**
	 * Here y is a pixel between x1 and x2, and the result is the long value between y1 and y2 at
	 * that pixel, truncated toward zero; x1 equal to x2 throws ArithmeticException. An int first
	 * argument picks this overload over the long one below.
	 */
	public static long interpolateLong(int y, long y1, long y2, int x1, int x2) {
		if(java.lang.Math.abs(y-x2) > java.lang.Math.abs(y-x1))
			return ((y1-y2)*(y-x2)/(x1-x2)+y2);
		else
			return ((y1-y2)*(y-x1)/(x1-x2)+y1);
	}

	/**
	 * Forward direction for long values such as times: v lies between the values v1 and v2, which
	 * sit at the pixels x1 and x2. For example, v halfway from v1 to v2 with pixels 0 and 800
	 * gives 400.
	 */
	public static int interpolateLong(long v, long v1, long v2, int x1, int x2) {
		if (v1 == v2) {
			return x1;
		}
		return (int) (x1 + (v - v1) * (x2 - x1) / (v2 - v1));
	}

	public static double interpolateDouble(int y, double y1, double y2, int x1, int x2) {
		if(java.lang.Math.abs(y-x2) > java.lang.Math.abs(y-x1))
			return ((y1-y2)*(y-x2)/(x1-x2)+y2);
		else
			return ((y1-y2)*(y-x1)/(x1-x2)+y1);
	}

	/**
	 * 根据值换算出在Y坐标轴上的点值
	 * @param v 值
	 * @param chart
	 * @return
	 */
	public static int valueToY(float v, ChartCanvas chart){
		ValueRange range = chart.getData();
		return interpolateRound(v,range.getMaxValue(),range.getMinValue(),0,chart.getSize().height);
	}

	/**
	 * 根据Y坐标轴点值换算出实际值
	 * @param v 坐标点值
	 * @param chart
	 * @return
	 */
	public static float pixelToValue(int v, ChartCanvas chart){
		ValueRange range = chart.getData();
		// Inverse of valueToY: with max 100, min 0 and height 400, pixel 300 gives
		// 100*300/(-400)+100 = 25.
		return (float)interpolateDouble(v,range.getMaxValue(),range.getMinValue(),0,chart.getSize().height);
	}


	/**
	 * 求一个点到已知线段的距离，如果在线段上或下
	 * 方法返回带符号，正号表示在线段下方，负号表示在线段上方
	 * @param p
	 * @param shape
	 * @return
	 */
	public static double signedDistanceToLine(Point p, BasicAnalyzeLine shape) {
		// ptLineDist measures to the infinite line through both endpoints, so points past either
		// end are measured against its extension.
		double dist = java.awt.geom.Line2D.ptLineDist(shape.getX1(), shape.getY1(), shape.getX2(), shape.getY2(), 
				p.x, p.y);
		if(shape.getX1() != shape.getX2()) {
			// yline is the line's y at p.x, and because screen y grows downward, a p.y under yline
			// means the point is drawn above the line. Line (0,0)-(10,10) and point (5,2) give
			// yline 5 and a result of about -2.12.
			float yline = (float)shape.getY2() - (((float)(shape.getX2() - p.x)*
				(float)(shape.getY2()-shape.getY1()))/(float)(shape.getX2() - shape.getX1()));
			if(p.y < yline) {
				dist = -dist;
			}
		} else {
			// For a vertical line, points on it or to its left stay positive and points to its
			// right turn negative.
			if(p.x <= shape.getX1()) {
				//keep pos
			} else {
				dist = -dist;
			}
		}
		
		return dist;
	}

	/**
	 * 在历史数据图表上根据一个X坐标点找到对应的数据实例
	 * @param x
	 * @param chart
	 * @return PenBinding
	 */
	public static PenBinding findDataItem(int x, ChartCanvas chart) {
		return chart.getHistoryPen().findNearestPoint(x);
	}

	/**
	 * 在一个图表上根据X坐标点找到相对应的索引
	 * @param x
	 * @param chart
	 * @param f
	 * @return index
	 */
	public static int findIndex(int x,allone.wrtc.frame.canvas.ChartCanvas chart,boolean f) {
		ChartDataTypeParam param = chart.getChartParam();
		// Cycle 317, when a chart parameter exists, looks the index up through the nearest pen;
		// otherwise the index is computed from viewport geometry.
		if(param != null && param.getCycle() == 317) {
			return findDataIndex(x,chart,f);
		} else {
			return computeIndex(x,chart,f);
		}
	}

	/**
	 * Indices grow as x moves left of stX. With f set, an x right of stX gets an extra -1 because
	 * integer division truncates toward zero: stX 500, stI 10, unit 8 and x 520 give 10 + (-2) - 1
	 * = 7. Without f, a negative first or last unit returns -1, and any x right of stX clamps to
	 * stI.
	 */
	final private static int computeIndex(int x,allone.wrtc.frame.canvas.ChartCanvas chart,boolean f) {
		DataUnitRange urange = chart.getViewport();
		int stX = urange.getFirstDataPos();
		int edX = urange.getLastDataUnit();
		int stI = urange.getFirstDataUnit();
		int unit = chart.getCanvas().getCycleWidth();
		if(f) {
			if(stX-x < 0) {
				return stI+(stX-x)/unit-1;
			} else {
				return stI+(stX-x)/unit;
			}
		} else {
			if(stI < 0 || edX < 0) return -1;
			if(x>stX) {
				return stI;
			} else {
				return stI+(stX-x)/unit;
			}

		}
	}

	final public static int findDataIndex(int x,allone.wrtc.frame.canvas.ChartCanvas chart,boolean f) {
		// Only a canvas that is also the chart-package ChartCanvas is searched. Otherwise, or with
		// no pen, no data array, or no array entry identical to the pen's history, the result is
		// -1.
		if(chart instanceof ChartCanvas) {
			PenBinding pen = findDataItem(x, (ChartCanvas)chart);
			if(pen == null) return -1;
			HistoryData[] dataArray = chart.getHistoryData();
			if(dataArray == null) return -1;
			HistoryData data = pen.getPen().getHistory();
			for(int i=0;i<dataArray.length;i++) {
				if(dataArray[i] == data) return i;
			}
		}
		return -1;
	}

	/**
	 *
	 * @return 是否支持直接在数轴上标注
	 */
	static public boolean isSupported() {
		return true;
	}

	/**
	 * 由索引值计算X
	 * @param index
	 * @param chart
	 * @return X
	 */
	public static int indexToX(int index,allone.wrtc.frame.canvas.ChartCanvas chart) {
		DataUnitRange urange = chart.getViewport();
		int stX = urange.getFirstDataPos();
		int stI = urange.getFirstDataUnit();
		int unit = chart.getCanvas().getCycleWidth();
		// Gives the centre of a unit and is the inverse of computeIndex: stX 500, stI 10, unit 8
		// and index 13 give 471, which computeIndex maps back to 13.
		return stX - (index - stI)*unit - unit/2 - 1;
	}

	public static int indexToXExact(double index,allone.wrtc.frame.canvas.ChartCanvas chart) {
		DataUnitRange urange = chart.getViewport();
		int stX = urange.getFirstDataPos();
		int stI = urange.getFirstDataUnit();
		int unit = chart.getCanvas().getCycleWidth();
		// Fractional indices land between centres; with the values above, index 12.5 gives 500 -
		// 20 - 4 - 1 = 475.
		return (int)(stX - (index - stI)*unit - unit/2 - 1);
	}

	public static int getStartX(int index,allone.wrtc.frame.canvas.ChartCanvas chart){
		DataUnitRange urange = chart.getViewport();
		int stX = urange.getFirstDataPos();
		int stI = urange.getFirstDataUnit();
		int unit = chart.getCanvas().getCycleWidth();
		// Extrapolates stX back to unit 0 by the same per-unit step, without indexToX's half-unit
		// centring: stX 500, stI 10 and unit 8 give 580.
		return stX+(stI*unit);
	}

	/**
	 * Fewer than two entries, or a negative li-fi+2 (a negative ArrayList capacity), return null.
	 * Points sit at fp minus one unit per step, which is one pixel right of the points the other
	 * two builders make.
	 */
	public static Point[] buildTrendPoints(TrendResult[] data,ValueRange range,DataUnitRange uRange,allone.wrtc.frame.canvas.ChartCanvas chart) {
		if(data == null || data.length <= 1) return null;
		int unit = chart.getUnitWidth();
		int fi = uRange.getFirstDataUnit();
		int li = uRange.getLastDataUnit();
		int fp = uRange.getFirstDataPos()-unit/2;
		float maxV = range.getMaxValue();
		float minV = range.getMinValue();
		if((li-fi+2) < 0) return null;
		ArrayList list = new ArrayList(li-fi+2);
		Dimension dm = chart.getSize();
		for(int i=fi;i<=li;i++) {
			if( (i) < data.length) {
				TrendResult gs = data[i];
				Point point = new Point();
				int y = interpolateRound((float)gs.getValue(),maxV,minV,0,dm.height);
				point.x = fp-(i-fi)*unit;
				point.y = y;
				// Entries are skipped only once i reaches data.length, and every later i is then
				// skipped too, so i-fi always equals the list size and add appends in order. fi
				// must not be negative.
				list.add(i-fi,point);
			}
		}
		return (Point[])list.toArray(new Point[0]);
	}

	public static Point[] buildSamplePoints(GuideResult[] data,ValueRange range,DataUnitRange uRange,allone.wrtc.frame.canvas.ChartCanvas chart) {
		if(data == null || data.length <= 1) return null;
		int unit = chart.getUnitWidth();
		int fi = uRange.getFirstDataUnit();
		int li = uRange.getLastDataUnit();
		int fp = uRange.getFirstDataPos()-unit/2;
		float maxV = range.getMaxValue();
		float minV = range.getMinValue();
		if((li-fi+2) < 0) return null;
		ArrayList list = new ArrayList(li-fi+2);
		Dimension dm = chart.getSize();
		for(int i=fi;i<=li;i++) {
			if( (i) < data.length) {
				GuideResult gs = data[i];
				Point point = new Point();
				int y = interpolateRound((float)gs.getValue(),maxV,minV,0,dm.height);
				point.x = fp-(i-fi)*unit-1;
				point.y = y;
				list.add(i-fi,point);
			}
		}
		return (Point[])list.toArray(new Point[0]);
	}

	/**
	 * 在已知系列值画象限曲线的坐标点序列
	 * @param data
	 * @param range
	 * @param uRange 数据指针范围
	 * @param chart 图表
	 * @return
	 */
	public static Point[] buildGuidePoints(GuidesSeries[] data,ValueRange range,DataUnitRange uRange,allone.wrtc.frame.canvas.ChartCanvas chart) {
		if(!range.isEmpty()) return null;
		if(!uRange.isValid()) return null;
		if(data == null) return null;
		if(data.length <= 1) return null;
		int unit = chart.getUnitWidth();
		int fi = uRange.getFirstDataUnit();
		int li = uRange.getLastDataUnit();
		int fp = uRange.getFirstDataPos()-unit/2;
		float maxV = range.getMaxValue();
		float minV = range.getMinValue();
		ArrayList list = new ArrayList(li-fi+2);
		Dimension dm = chart.getSize();
		for(int i=fi;i<=li;i++) {
			if( (i) < data.length) {
				GuidesSeries gs = data[i];
				Point point = new Point();
				int y = interpolateRound(gs.getValue(),maxV,minV,0,dm.height);
				point.x = fp-(i-fi)*unit-1;
				point.y = y;
				list.add(i-fi,point);
			}
		}
		return (Point[])list.toArray(new Point[0]);
	}

	public static ValueRange computeRange(allone.wrtc.frame.canvas.ChartCanvas chart,GuidesSeries[] shape) {
		DataUnitRange uRange = chart.getViewport();
		if(shape == null || !uRange.isValid()) return null;
		int fi = uRange.getFirstDataUnit();
		int li = uRange.getLastDataUnit();

		// The sentinels start inverted so that the first visible value replaces both. With no
		// visible data the range stays at max -900000 and min 900000, and a series lying wholly
		// beyond either bound reports that bound.
		float maxY=-900000;
		float minY=900000;
		for(int i=fi;i<=li;i++) {
			if(i < shape.length) {
				float t = shape[i].getValue();
				maxY = Math.max(maxY,t);
				minY = Math.min(minY,t);
			}
		}

		ValueRange range = new ValueRange();
		range.setMaxValue(maxY);
		range.setMinValue(minY);
		return range;
	}



	/**
	 * 重新更新比例尺
	 * @param range
	 * @param startY
	 * @param endY
	 * @param cur
	 * @return
	 */
	public static ValueRange rescaleRange(ValueRange range,int startY,int endY,int cur) {
		// A zero cur or an empty pixel span returns range itself; otherwise the result is a new
		// range, filled only when range is inverted.
		if(cur == 0 || startY == endY) return range;
		ValueRange r = new ValueRange();
		if(range.isInverted()) {
			// These are the values at pixel 0 and at cur, with startY holding the maximum and endY
			// the minimum: max 100, min 0, startY 0, endY 400 and cur 200 give a range of 50 to
			// 100.
			float startVal = (float)interpolateDouble(0,range.getMaxValue(),range.getMinValue(),startY,endY);
			float endVal = (float)interpolateDouble(cur,range.getMaxValue(),range.getMinValue(),startY,endY);
			r.setMaxValue(startVal>endVal?startVal:endVal);
			r.setMinValue(startVal<endVal?startVal:endVal);
		}
		return r;
	}


	public static ScaleParam[] buildDateLabels(allone.wrtc.frame.canvas.ChartCanvas  canvas,HistoryData[] datas,FontMetrics fm) {
		ChartDataTypeParam param = canvas.getChartParam();
		if(param == null) return null;
		int cycle = param.getCycle();
		SimpleDateFormat sdf = DateFormats.formatForCycle(param.getCycle());
		java.util.List list = new ArrayList();

		// This cycle ignores datas and builds a one-day (86400000 ms) time scale from the
		// instrument's market open across the canvas width; an exception is printed and leaves no
		// labels.
		if(cycle == 317){
			int width = (int)canvas.getSize().getWidth();
			QuoteSysContext qs = OrigDataCaptain.getInstance().getQuoteSysCtx();
			try {
				long mTime = qs.getMktOpenTime(param.getInstrument().getInstrument()).getTime();
				list = DateFormats.buildTimeScale(new Date(mTime), new Date(mTime+86400000), sdf, width, fm);
			}catch(Exception e){
				e.printStackTrace();
			}
		}else{
			DataUnitRange dataRange = canvas.getViewport();
			// An invalid viewport, null data or no format for the cycle give an empty array, not
			// null.
			if(dataRange == null || !dataRange.isValid()) return (ScaleParam[])list.toArray(new ScaleParam[0]);
			int fi = dataRange.getFirstDataUnit();
			int li = dataRange.getLastDataUnit();
			if(datas == null || sdf== null ) return (ScaleParam[])list.toArray(new ScaleParam[0]);

			int lastX = -1000000;

			// The calendars use the JVM default time zone, so boundaries follow the local clock.
			Calendar a = Calendar.getInstance();
			Calendar b = Calendar.getInstance();
			String k = "";
			int fp = dataRange.getFirstDataPos();

			for(int i=fi+1;i<li;i++){
				if(datas.length<=i)
					break;
				if(datas.length<=(i-1))
					break;
				long prevTime = 0;
				long time = 0;
				// Any exception while reading times, such as a null entry, ends the scan and keeps
				// the labels found so far.
				try {
					prevTime = datas[i-1].getDataTime();
					time = datas[i].getDataTime();
				} catch (Exception e) {
					System.err.println(i + ":日期格式出错:" + e);
					break;
				}
				int df = canvas.getUnitWidth();
				// dateX is the centre of unit i-1 by the indexToX formula, so each label sits on
				// the last unit before a boundary and shows that unit's time.
				int dateX = fp - (i - fi - 1) * df - df / 2 - 1;
				String text = sdf.format(prevTime);
				a.clear();
				a.setTime(new Date(prevTime));
				b.clear();
				b.setTime(new Date(time));
				if(text == null || !a.isSet(Calendar.DATE) || !b.isSet(Calendar.DATE)) return (ScaleParam[])list.toArray(new ScaleParam[0]);
				// A label is added where the chosen calendar field differs between the two units
				// and dateX lies more than the text width plus LabelInfo.defaultScale from the
				// last label. Cycles 300 and 301 instead label every tenth index. Cycles 302 to
				// 304 compare the 12-hour HOUR field, 305 compares HOUR_OF_DAY, the day cases
				// compare DATE, 309 and 310 compare MONTH, 311 and 312 compare YEAR, and any other
				// cycle compares MONTH.
				switch(cycle){
					case 300:
					case 301:
					case 317:
					{
						if(i%10==0){
							if (java.lang.Math.abs(dateX-lastX) >
									(fm.stringWidth(text) + LabelInfo.defaultScale)) {
								ScaleParam info = new ScaleParam(1);
								info.name = text;
								info.value = dateX;
								list.add(info);
								lastX = dateX;
							}
						}
					}
					break;

					case 302:
					case 303:
					{
						if(a.get(a.HOUR) != b.get(b.HOUR)){
							if (java.lang.Math.abs(dateX-lastX) >
									(fm.stringWidth(text) + LabelInfo.defaultScale)) {
								ScaleParam info = new ScaleParam(1);
								info.name = text;
								info.value = dateX;
								list.add(info);
								lastX = dateX;
							}
						}
					}
					break;

					case 304:
					{
						if(a.get(a.HOUR) != b.get(b.HOUR)){
							if (java.lang.Math.abs(dateX-lastX) >
									(fm.stringWidth(text) + LabelInfo.defaultScale)) {
								ScaleParam info = new ScaleParam(1);
								info.name = text;
								info.value = dateX;
								list.add(info);
								lastX = dateX;
							}
						}
					}
					break;

					case 305:
					{
						if(a.get(a.HOUR_OF_DAY) != b.get(b.HOUR_OF_DAY)){
							if (java.lang.Math.abs(dateX-lastX) >
									(fm.stringWidth(text) + LabelInfo.defaultScale)) {
								ScaleParam info = new ScaleParam(1);
								info.name = text;
								info.value = dateX;
								list.add(info);
								lastX = dateX;
							}
						}
					}
					break;

					case 306:
					case 307:
					case 308:
					case 313:
					case 314:
					case 315:
					case 316:
					{
						if(a.get(a.DATE) != b.get(b.DATE)){
							if (java.lang.Math.abs(dateX-lastX) >
									(fm.stringWidth(text) + LabelInfo.defaultScale)) {
								ScaleParam info = new ScaleParam(1);
								info.name = text;
								info.value = dateX;
								list.add(info);
								lastX = dateX;
							}
						}
					}
					break;

					case 309:
					{
						if(a.get(a.MONTH) != b.get(b.MONTH)){
							if (java.lang.Math.abs(dateX-lastX) >
									(fm.stringWidth(text) + LabelInfo.defaultScale)) {
								ScaleParam info = new ScaleParam(1);
								info.name = text;
								info.value = dateX;
								list.add(info);
								lastX = dateX;
							}
						}
					}
					break;

					case 310:
					{
						if(a.get(a.MONTH) != b.get(b.MONTH)){
							if (java.lang.Math.abs(dateX-lastX) >
									(fm.stringWidth(text) + LabelInfo.defaultScale)) {
								ScaleParam info = new ScaleParam(1);
								info.name = text;
								info.value = dateX;
								list.add(info);
								lastX = dateX;
							}
						}
					}
					break;



					case 311:
					{
						if(a.get(a.YEAR) != b.get(b.YEAR)){
							if (java.lang.Math.abs(dateX-lastX) >
									(fm.stringWidth(text) + LabelInfo.defaultScale)) {
								ScaleParam info = new ScaleParam(1);
								info.name = text;
								info.value = dateX;
								list.add(info);
								lastX = dateX;
							}
						}
					}
					break;

					case 312:
					{
						if(a.get(a.YEAR) != b.get(b.YEAR)){
							if (java.lang.Math.abs(dateX-lastX) >
									(fm.stringWidth(text) + LabelInfo.defaultScale)) {
								ScaleParam info = new ScaleParam(1);
								info.name = text;
								info.value = dateX;
								list.add(info);
								lastX = dateX;
							}
						}
					}
					break;

					default:{
						if(a.get(a.MONTH) != b.get(b.MONTH)){
							if (java.lang.Math.abs(dateX-lastX) >
									(fm.stringWidth(text) + LabelInfo.defaultScale)) {
								ScaleParam info = new ScaleParam(1);
								info.name = text;
								info.value = dateX;
								list.add(info);
								lastX = dateX;
							}
						}
					}
				}
			}
		}
		return (ScaleParam[])list.toArray(new ScaleParam[0]);
	}

	/**
	 * 保证窗口不超出屏幕范围
	 * @param p
	 * @param wnd
	 * @return Point
	 */
	public static Point clampToScreen(Point p,java.awt.Window wnd) {
		Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
		// Only the right and bottom edges are checked, with 20 and 40 pixel margins, and p itself
		// is changed: screen width 1920, window width 300 and p.x 1700 give p.x 1600.
		if(p.x + wnd.getSize().width + 20 > size.width) {
			p.x = size.width - wnd.getSize().width - 20;
		}

		if(p.y + wnd.getSize().height + 40 > size.height) {
			p.y = size.height - wnd.getSize().height - 40;
		}

		return p;
	}


	/**
	 * 显示比例尺
	 * @param y
	 * @param maxV
	 * @param minV
	 * @param of
	 * @param height
	 * @return int
	 */
	public static int scaleToPixel(float y,float maxV,float minV,int of,int height) {
		// maxV maps to pixel of and minV to height: maxV 100, minV 0, of 20, height 420 and y 25
		// give 20 + 0.75*400 = 320.
		return of+(int)(((maxV-y)/(maxV-minV))*(height-of));
	}

	public static float pixelToScale(float y,float maxV,float minV,int of,int height) {
		return ((y-height)/(of-height))*(maxV-minV)+minV;
	}

	public static float interpolateFloat(int atX,float atY,float pixY,int fixLeft,int fixRight) {
		// Returns atY at fixRight and pixY at fixLeft, varying linearly between them: atY 10, pixY
		// 30, fixLeft 100, fixRight 0 and atX 50 give 20.
		return atY + (atX - fixRight) * ((pixY - atY) / (fixLeft - fixRight));
	}

	public static int snapToGrid(int s,int v,int snapV) {
		if (v >= s) {
			// Adds (v - s) rounded to the nearest multiple of snapV to s. Example: s 100, v 127,
			// snapV 10 gives 130. A snapV of 0 throws ArithmeticException, and a v below s returns
			// s.
			return s+(v - s + snapV / 2) / snapV * snapV;
		} else {
			return s;
		}
	}

}
