/*
 * Mutable holder for five strings, set together by the constructor and then read or replaced one
 * by one; the class never checks or links the values.
 */
package allone.station.bank.frame.basic.abc;

public class SignInfo{
	private String first;
	private String second;
	private String third;
	private String fourth;
	private String fifth;
	
	/**
	 * Stores each argument as given and in the same order, so a null passed here comes back from
	 * the matching getter.
	 */
	public SignInfo(String first,String second,String third,String fourth,String fifth){
		this.first=first;
		this.second=second;
		this.third=third;	
		this.fourth=fourth;	
		this.fifth=fifth;	
	}
	public String getFirst() {
		return first;
	}
	public void setFirst(String first) {
		this.first = first;
	}
	public String getSecond() {
		return second;
	}
	public void setSecond(String second) {
		this.second = second;
	}
	public String getThird() {
		return third;
	}
	public void setThird(String third) {
		this.third = third;
	}
	public String getFourth() {
		return fourth;
	}
	public void setFourth(String fourth) {
		this.fourth = fourth;
	}
	public String getFifth() {
		return fifth;
	}
	public void setFifth(String fifth) {
		this.fifth = fifth;
	}
}
