/*
 * Locates an item by index, screen point and name, with a visibility flag. A fresh instance has
 * index -1, a point at (0,0) and no name.
 */
package allone.wrtc.frame.comm;

import java.awt.Point;

/**
 * 定位信息
 */
public class PositionInfo {
	/**
	 * 所在的索引
	 */
	private int index = -1;
	/**
	 * 所在的坐标
	 */
	private Point point = new Point();
	/**
	 * 所在的名称
	 */
	private String name;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public Point getPoint() {
		return point;
	}
	public void setPoint(Point point) {
		this.point = point;
	}
	@Override
	public boolean equals(Object obj) {
		// Names are compared by value, so equal strings, or two nulls, match.
		// Index and visible are ignored.
		if(!(obj instanceof PositionInfo)){
			return false;
		}
		PositionInfo pi = (PositionInfo)obj;
		if(this.name==null ? pi.name==null : this.name.equals(pi.name)){
			// Point.equals compares x and y, so the names must match and the coordinates must be
			// the same.
			if(this.point.equals(pi.point)){
				return true;
			}
		}
		return false;
	}
	
	public boolean isValid(){
		// The instance is valid when either a name is set or the index is 0 or more. Only a null
		// name together with a negative index fails, which is the initial state.
		if(name==null){
			if(index<0){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * 指定对应的点是否可见
	 */
	private boolean visible = true;

	public boolean isVisible() {
		return visible;
	}
	
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	

}
