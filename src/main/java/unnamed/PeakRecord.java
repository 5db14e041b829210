/*
 * Record of one detected price jump: whether it was real, its direction and its height, with the
 * creation time taken from the system clock in the constructor.
 */
package unnamed;

import java.util.Date;

/**
 * 过滤历史记录。
 * 
 *
 */
class PeakRecord {

	public PeakRecord(boolean real, boolean rise, double height) {
		super();
		this.real = real;
		this.rise = rise;
		this.height = height;

		this.time = System.currentTimeMillis();
	}
	
	/**
	 * @return the real
	 */
	public boolean isReal() {
		return real;
	}
	/**
	 * @return the rise
	 */
	public boolean isRise() {
		return rise;
	}
	/**
	 * @return the height
	 */
	public double getHeight() {
		return height;
	}
	/**
	 * @return the time
	 */
	public long getTimeMillis() {
		return time;
	}
	
	@Override
	public String toString() {
		// Builds text such as "Height=0.5, rise real peak , " followed by the Date text of the
		// record time.
		StringBuffer sb = new StringBuffer();
		sb.append("Height=" + this.height);
		sb.append(", ");
		sb.append(rise?"rise":"fall");
		sb.append(real?" real":" feak");
		sb.append(" peak , ");
		sb.append(new Date(this.time));
		return sb.toString();
	}
	
	/** 是否确实的“跳动”历史 */
	private boolean real = false;
	
	/** 是否向上跳动 */
	private boolean rise = false;
	
	/** 设定的高度 */
	private double height;
	
	/** 记录时间 */
	private long time;
}
