/*
 * Describes an axis scale: its type, a value, a name, a precision and whether it is enabled.
 */
package allone.wrtc.frame.comm;

public class ScaleParam{
	//支持对数坐标
	public static final int SCALE_NONE = 0; 
	public static final int SCALE_LINEAR = 1;
	public static final int SCALE_LOG = 2;
	
	//百分比坐标
	public static final int SCALE_PERCENT = 1;
	//自定义坐标
	public static final int SCALE_CUSTOM = 2;
	
	//精度
	public int precision = 0;
	//坐标值
	public int value;
	//坐标名称
	public String name;
	//坐标类型
	public int scaleType = SCALE_LINEAR;
	
	private boolean enabled;
	
	/**
	 * enabled starts false and can be set only through the two-argument constructor.
	 */
	public ScaleParam(int scaleType){
		this(scaleType,false);
	}
	
	public ScaleParam(int scaleType,boolean enabled){
		this.enabled = enabled;
		this.scaleType = scaleType; 
	}	
	
	public boolean isEnabled(){
		return enabled;
	}
	
	public int getPrecision() {
		return precision;
	}

	public void setPrecision(int precision) {
		this.precision = precision;
	} 

	@Override
	public String toString(){
		// precision and enabled are left out of this text.
		StringBuilder sb = new StringBuilder();
		sb.append("value=");
		sb.append(value);
		sb.append(","); 
		sb.append("name="); 
		sb.append(name);
		sb.append(","); 
		sb.append("scaleType=");
		sb.append(scaleType);
		return sb.toString();
	}
}
