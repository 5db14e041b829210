/*
 * Pairs a cycle number with a display label. toString shows the label, while equality depends on
 * the cycle alone; the label starts as an empty string when the one-argument constructor is used.
 */
package allone.wrtc.frame.comm;

import allone.wrtc.datastore.comm.QuoteInterface;

public class CycleListParam implements QuoteInterface{
	//用来显示周期的标签
	private String cycleLab="";
	//对应的周期数据
	private int cycle;
	public CycleListParam(int cycle){
		this.cycle = cycle;
	}
	
	public CycleListParam(int cycle,String cycleLab){
		this.cycle = cycle;
		this.cycleLab = cycleLab;
	}
	@Override
	public boolean equals(Object obj){
		//对象为null不能比较
		if(obj==null){
			return false;
		}
		//如果类型不是CycleListParam也不能比较
		if(!(obj instanceof CycleListParam)){
			return false;
		}
		//如果cycle相同就算相同
		if(((CycleListParam)obj).cycle == this.cycle){
			return true;
		}
		return false;
	}
	public String getCycleLab() {
		return cycleLab;
	}

	public void setCycleLab(String cycleLab) {
		this.cycleLab = cycleLab;
	}
	@Override
	public String toString(){
		return cycleLab;
	}
	public int getCycle() {
		return cycle;
	}
}
