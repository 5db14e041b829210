package allone.wrtc.datastore.guides;

import java.util.Date;

/**
 * 指标数据点对象
 * 
 *
 */
public class GuidesSeries {
	
	protected Date dataTime;
	protected float data;	//指标一般为4字节
	protected int cycle;
	private int index;
	private float high;
	private float low;
	protected String name;
	protected String guideID;
	protected boolean enabled;
	private int width;
	private boolean upTrend;		//SAR: 上升趋势
	private float acceleratory;	//SAR: 加速因子
	private float maximum;		//SAR: 加速因子上限
	
	/**
	 * 构造函数
	 * 
	 */
	public GuidesSeries(String guideID){
		this.guideID = guideID;
	}
	
	/**
	 * 获取有效标志，标志着该属性是否有用
	 * 
	 * @return
	 */
	public boolean isEnabled() {
		return enabled;
	}
	
	/**
	 * 设置有效标志，标志着该属性是否有用
	 * 
	 * @param enabled
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	/**
	 * 获取日期
	 * 
	 * @return
	 */
	public Date getDataTime() {
		return dataTime;
	}
	
	/**
	 * 设置日期
	 * 
	 * @param dataTime
	 */
	public void setDataTime(Date dataTime) {
		this.dataTime = dataTime;
	}
	
	/**
	 * 获取数据
	 * 
	 * @return
	 */
	public float getValue() {
		return data;
	}
	
	/**
	 * 设置数据
	 * 
	 * @param data
	 */
	public void setValue(float data) {
		this.data = data;
	}
	
	/**
	 * 获取周期
	 * 
	 * @return
	 */
	public int getPeriod() {
		return cycle;
	}
	
	/**
	 * 设置周期
	 * 
	 * @param cycle
	 */
	public void setPeriod(int cycle) {
		this.cycle = cycle;
	}
	
	/**
	 * 获取索引
	 * 
	 * @return
	 */
	public int getIndex() {
		return index;
	}
	
	/**
	 * 设置索引
	 * 
	 * @param index
	 */
	public void setIndex(int index) {
		this.index = index;
	}
	
	/**
	 * 获取最高值
	 * 
	 * @return
	 */
	public float getHigh() {
		return high;
	}
	
	/**
	 * 设置最高值
	 * 
	 * @param high
	 */
	public void setHigh(float high) {
		this.high = high;
	}
	
	/**
	 * 获取最低值
	 * 
	 * @return
	 */
	public float getLow() {
		return low;
	}
	
	/**
	 * 设置最低值
	 * 
	 * @param low
	 */
	public void setLow(float low) {
		this.low = low;
	}
	
	/**
	 * 获取数据点名称
	 * 
	 * @return
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * 设置数据点名称
	 * 
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * 设置指标线宽度(周期数)
	 */
	public void setWidth(int width) {
		this.width = width;
	}
	
	public boolean isUpTrend() {
		return upTrend;
	}
	
	public void setUpTrend(boolean upTrend) {
		this.upTrend = upTrend;
	}
	
	public void setAcceleratory(float acceleratory) {
		this.acceleratory = acceleratory;
	}
	
	public void setMaximum(float maximum) {
		this.maximum = maximum;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString(){
		StringBuffer buffer = new StringBuffer();
		buffer.append("name=").append(this.name)
			  .append(",data=").append(this.data)
			  .append(",cycle=").append(this.cycle)
			  .append(",dataTime=").append(this.dataTime);
		return buffer.toString();
	}
}
