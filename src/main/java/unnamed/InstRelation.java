/*
 * Data holder for one contract relation read from configuration: the main, reference and current
 * contract codes, the two conversion function texts, and whether the main contract is the default.
 * toString prints each field on its own line under a dashed rule.
 */
package unnamed;

/**
 * 合约关系对象,描述主合约、参考合约和当前合约之间的关系
 */
public class InstRelation {

	public static final String PREFIX_MAIN = "Pmain";  //主合约变量前缀
	public static final String PREFIX_REF = "Pref";    //参考变量前缀
	public static final String PREFIX_CUR = "Pcur";    //当前合约变量前缀
	
	private String mainInst;         //主合约
	private String refInst;          //参考合约
	private String currInst;         //当前合约	
	//FunMain2Ref主转参 FunRef2Main参转主
	private String funMain2Ref;   
	private String funRef2Main;
	
	private boolean mainInstDefault; //主合约是否默认
	
	public String getMainInst() {
		return mainInst;
	}
	public void setMainInst(String mainInst) {
		this.mainInst = mainInst;
	}
	public String getRefInst() {
		return refInst;
	}
	public void setRefInst(String refInst) {
		this.refInst = refInst;
	}
	public String getCurrInst() {
		return currInst;
	}
	public void setCurrInst(String currInst) {
		this.currInst = currInst;
	}
	public String getFunMain2Ref() {
		return funMain2Ref;
	}
	public void setFunMain2Ref(String funMain2Ref) {
		this.funMain2Ref = funMain2Ref;
	}
	public String getFunRef2Main() {
		return funRef2Main;
	}
	public void setFunRef2Main(String funRef2Main) {
		this.funRef2Main = funRef2Main;
	}
	public boolean isMainInstDefault() {
		return mainInstDefault;
	}
	public void setMainInstDefault(boolean mainInstDefault) {
		this.mainInstDefault = mainInstDefault;
	}
	/**
	 * Fields print in declaration order, separated by CRLF, and a null field prints as the text
	 * null.
	 */
	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("---------------------------\r\n");
		sb.append(mainInst).append("\r\n");
		sb.append(refInst).append("\r\n");
		sb.append(currInst).append("\r\n");
		sb.append(funMain2Ref).append("\r\n");
		sb.append(funRef2Main).append("\r\n");
		// No line break follows the flag, so the text ends with true or false.
		sb.append(mainInstDefault);
		return sb.toString();
	}
	
	
}
