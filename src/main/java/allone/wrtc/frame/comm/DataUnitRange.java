/*
 * Describes which slice of a data list is on screen. It holds the first and last visible unit
 * indexes, the canvas unit of the first visible unit, the matching list position, and counts for
 * all, displayed and at most displayed units. Index fields start at -1, and canvasUnit and
 * indentNum start at -4. reset restores only the four index fields, which leaves isValid false
 * until the first unit, last unit and first position are set again. equals compares every field
 * except maxDisplayNum, while clone and toString cover all eight.
 */
package allone.wrtc.frame.comm;

/**
 * 数据索引范围
 * 
 */
public class DataUnitRange implements Cloneable{
    
	/**
	 * 当前可见的K线起始索引
	 */
	protected int firstDataUnit = -1;
	/**
	 * 当前可见K线终止索引
	 */
	protected int lastDataUnit = -1;
	/**
	 * 屏幕中第一个K线代表的整个画面中的唯一值
	 */
	protected int canvasUnit = -4;
	/**
	 * 屏幕中第一个K线对应整个数据列表中的数据索引
	 */
	protected int firstDataPos = -1;
	/**
	 * 数据总数
	 */
	protected int allDataNum;
	/**
	 * 缩进数据
	 */
	protected int indentNum = -4;
	/**
	 * 最多显示的数据
	 */
	protected int maxDisplayNum;
	/**
	 * 显示数目
	 */
	protected int displayNum;
    /**
     * 初始化对象
     */
    public DataUnitRange() {
        
    }
    /**
     * 返回allDataNum
     * @return allDataNum
     */
    public int getAllDataNum() {
        return allDataNum;
    }
    
    /**
     * canvasUnit有效时返回最多显示数目，否则返回lastDataUnit与canvasUnit之差
     * @return
     */
    public int getVisibleCount(){
        // Example: with the default canvasUnit of -4 and lastDataUnit 10, the result is
        // 10-(-4)=14. Once canvasUnit is 0 or more, maxDisplayNum is returned whatever the indexes
        // are.
        return canvasUnit>=0?maxDisplayNum:lastDataUnit-canvasUnit;
    }
    /**
     * 返回最多显示单元数
     * @return
     */
    public int getMaxDisplayNum() {
		return maxDisplayNum;
	}
    /**
     * 设置最多显示的单元数
     * @param maxDisplayNum
     */
	public void setMaxDisplayNum(int maxDisplayNum) {
		this.maxDisplayNum = maxDisplayNum;
	}
	/**
	 * 返回显示数目
	 * @return
	 */
	public int getDisplayNum() {
		return displayNum;
	}
	/**
	 * 设置显示数目
	 * @param displayNum
	 */
	public void setDisplayNum(int displayNum) {
		this.displayNum = displayNum;
	}
	/**
     * 设置allDataNum
     * @param allDataNum 要设置的allDataNum
     */
    public void setAllDataNum(int allDataNum) {
        this.allDataNum = allDataNum;
    }
    /**
     * 返回indentNum
     * @return indentNum
     */
    public int getIndentNum() {
        return indentNum;
    }
    /**
     * 设置indentNum
     * @param indentNum 要设置的indentNum
     */
    public void setIndentNum(int indentNum) {
        this.indentNum = indentNum;
    }
    /**
     * 获得起始k线索引
     * @return  起始k线索引
     */
    public int getFirstDataUnit() {
        return firstDataUnit;
    }
    /**
     * 设置第一根k线索引
     * @param firstDataUnit 起始k线索引
     */
    public void setFirstDataUnit(int firstDataUnit) {
        this.firstDataUnit = firstDataUnit;
    }
    /**
     * 获得最终显示k线索引
     * @return 最终显示K线索引
     */
    public int getLastDataUnit() {
        return lastDataUnit;
    }
    /**
     * 设置最终显示k线索引
     * @param lastDataUnit 最终显示K线索引
     */
    public void setLastDataUnit(int lastDataUnit) {
        this.lastDataUnit = lastDataUnit;
    }
    /**
     * 返回canvasUnit
     * @return
     */
    public int getCanvasUnit() {
        return canvasUnit;
    }

    /**
     * 返回第一个可见数据的索引
     * @return  firstDataPos
     */
    public int getFirstDataPos() {
        return firstDataPos;
    }

    /**
     * 设置第一个可见数据的索引
     * @param firstDataPos 要设置的 firstDataPos
     */
    public void setFirstDataPos(int firstDataPos) {
        this.firstDataPos = firstDataPos;
    }

    /**
     * 设置canvasUnit
     * @param canvasUnit 要设置的 canvasUnit
     */
    public void setCanvasUnit(int canvasUnit) {
        this.canvasUnit = canvasUnit;
    }
    
    /**
     * 判断坐标是否有效
     * @return
     */
    public boolean isValid(){
        int fdu = firstDataUnit;
        int ldu = lastDataUnit;
        int cu = canvasUnit;
        int fdp = firstDataPos;
        // All four conditions must hold: the first unit is non-negative and not past the last, the
        // canvas unit is not past the first unit, and the first position is non-negative. For
        // example, first=3, last=20, canvas=-4, pos=0 is valid, while first=-1 after reset is not.
        if(fdu>=0&&fdu<=ldu&&cu<=fdu&&fdp>=0){
            return true;
        }else{
            return false; 
        }
    }
    
    /**
     * allDataNum, indentNum, maxDisplayNum and displayNum keep their values; indentNum is not set
     * back to -4.
     */
    public void reset(){
        firstDataUnit=-1;
        lastDataUnit=-1;
        canvasUnit=-4;
        firstDataPos=-1;
    }
    
    @Override
    public boolean equals(Object obj){
        if(obj==null)return false;
        if(obj instanceof DataUnitRange){
            DataUnitRange dr = (DataUnitRange)obj;
            // maxDisplayNum is not compared, so two ranges that differ only in it are equal.
            if(this.canvasUnit==dr.getCanvasUnit()
                    &&firstDataPos==dr.firstDataPos
                    &&lastDataUnit==dr.getLastDataUnit()
                    &&this.firstDataUnit == dr.getFirstDataUnit()
                    &&displayNum == dr.getDisplayNum()
                    &&allDataNum == dr.getAllDataNum()
                    &&indentNum == dr.getIndentNum()){
                return true;
            }
        }
        return false;
    }
    
    @Override
    public Object clone(){
        Object copy;
        try {
            // Object.clone is a complete copy here, because every field is a primitive int.
            copy = super.clone();
        } catch (Exception e) {
            // If super.clone fails, this builds a new instance and copies the same eight fields by
            // hand.
            copy = new DataUnitRange();
            DataUnitRange dr = (DataUnitRange)copy;
            dr.allDataNum = allDataNum;
            dr.canvasUnit = canvasUnit;
            dr.displayNum = displayNum;
            dr.firstDataPos = firstDataPos;
            dr.firstDataUnit = firstDataUnit;
            dr.indentNum = indentNum;
            dr.lastDataUnit = lastDataUnit;
            dr.maxDisplayNum = maxDisplayNum;
        }
        return copy;
    }
    
    @Override
    public String toString(){
    	StringBuilder sb = new StringBuilder();
    	sb.append("firstDataUnit =");
    	sb.append(firstDataUnit);
    	sb.append(",");
    	sb.append("lastDataUnit =");
    	sb.append(lastDataUnit);
    	sb.append(",");
    	sb.append("canvasUnit =");
    	sb.append(canvasUnit);
    	sb.append(",");
    	sb.append("firstDataPos =");
    	sb.append(firstDataPos);
    	sb.append(",");
    	sb.append("indentNum=");
    	sb.append(indentNum);
    	sb.append(",");
    	sb.append("allDataNum=");
    	sb.append(allDataNum);   
    	sb.append(",");
    	sb.append("maxDisplayNum=");
    	sb.append(maxDisplayNum);   
    	sb.append(",");
    	sb.append("displayNum=");
    	sb.append(displayNum);
    	return sb.toString();
    }
    
}
