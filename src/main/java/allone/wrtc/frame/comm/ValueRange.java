/*
 * A float interval with a maximum and a minimum, compared with a small tolerance. The no-argument
 * constructor and reset set max to -1000000 and min to 1000000, so min exceeds max until bounds
 * are set or intersect merges in another range. isInverted, isEmpty and isDegenerate test the
 * order of the bounds, and contains and isOppositeTo compare bounds with another range.
 */
package allone.wrtc.frame.comm;

/**
 * 值范围
 * 
 * 
 */
public class ValueRange implements Cloneable {

	protected float maxValue = -1000000;
	protected float minValue = 1000000;
	public ValueRange() {
		super();
	}


	public boolean isInverted(){
		// True when minValue is at most maxValue: -120..120 gives true, and the default range
		// gives false.
		if(minValue<=maxValue){
			return true;
		}
		return false;
	}
	
	public ValueRange intersect(ValueRange param){
		// Each bound moves outward to cover param. Starting from the default, merging 0..10 gives
		// max(-1000000,10)=10 and min(1000000,0)=0, so the result is 0..10. A null param, or one
		// whose min exceeds its max, leaves this unchanged.
		if(param!=null&&param.isInverted()){
			this.maxValue = this.maxValue>param.getMaxValue()?this.maxValue:param.getMaxValue();
			this.minValue = this.minValue<param.getMinValue()?this.minValue:param.getMinValue();
			return this;
		}
		return this;
	}

	/**
	 * 初始化对象
	 * 
	 * @param maxValue
	 *            最大值
	 * @param minValue
	 *            最小值
	 */
	public ValueRange(float maxValue, float minValue) {
		// Arguments come max first, then min.
		super();
		this.maxValue = maxValue;
		this.minValue = minValue;
	}

	/**
	 * 返回maxValue
	 * 
	 * @return maxValue
	 */
	public float getMaxValue() {
		return maxValue;
	}

	/**
	 * 设置maxValue
	 * 
	 * @param maxValue
	 *            要设置的maxValue
	 */
	public void setMaxValue(float maxValue) {
		this.maxValue = maxValue;
	}

	/**
	 * 返回minValue
	 * 
	 * @return minValue
	 */
	public float getMinValue() {
		return minValue;
	}

	public boolean isEmpty() {
		// True when maxValue is at least minValue, the same test as isDegenerate, so equal bounds
		// also give true.
		if (maxValue >= minValue) {
			return true;
		}
		return false;
	}

	public boolean isDegenerate() {
		if (maxValue >= minValue) {
			return true;
		}
		return false;
	}

	/**
	 * 设置minValue
	 * 
	 * @param minValue
	 *            要设置的minValue
	 */
	public void setMinValue(float minValue) {
		this.minValue = minValue;
	}

	public void reset() {
		maxValue = -1000000;
		minValue = 1000000;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("maxValue=");
		sb.append(maxValue);
		sb.append(",");
		sb.append("minValue=");
		sb.append(minValue);
		return sb.toString();
	}

	/**
	 * 判断是否对立
	 * 
	 * @param param
	 * @return
	 */
	public boolean isOppositeTo(ValueRange param) {
		if (param == null) {
			return false;
		}
		float max = param.getMaxValue();
		float min = param.getMinValue();
		// True when both bounds lie strictly above, or both strictly below, the other range's
		// bounds. For example, 10..20 against 0..15 is true, and 0..20 against 5..15 is false.
		if (maxValue > max && minValue > min) {
			return true;
		} else if (maxValue < max && minValue < min) {
			return true;
		}
		return false;
	}

	/**
	 * 判断值范围是否包函另一个字范围
	 * 
	 * @param param
	 * @return
	 */
	public boolean contains(ValueRange param) {
		if (param == null) {
			return false;
		}
		float max = param.getMaxValue();
		float min = param.getMinValue();
		// Inclusive at both ends: 0..100 contains 0..100 and 10..50 but not 10..150.
		if (maxValue >= max && minValue <= min) {
			return true;
		}
		return false;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj instanceof ValueRange) {
			ValueRange ad = (ValueRange) obj;
			float mx = ad.getMaxValue();
			float mi = ad.getMinValue();
			float offsetX = Math.abs(mx - maxValue);
			float offsetY = Math.abs(mi - minValue);
			// 如果偏移量小于0.00005就认为相同
			if (offsetX < 0.00005 && offsetY < 0.00005) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// equals compares with a tolerance, so only a constant hash keeps equal ranges together.
		return 0;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// A shallow copy is complete here, since both fields are primitive floats.
		Object copy = super.clone();
		return copy;
	}

}
