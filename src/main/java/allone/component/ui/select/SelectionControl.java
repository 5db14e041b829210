package allone.component.ui.select;

/**
 * 提供選取的控制介面
 */
public interface SelectionControl {

	/**
	 * 設定是否啟用選取全部的功能.
	 */
	void setSelectAllEnabled(boolean selectAllEnabled);
	
	/**
	 * 是否已經選取全部.
	 */
	boolean isSelectAll();

	/**
	 * 進行選取全部的功能.
	 */
	void selectAll();
	
	/**
	 * 選取或不選取全部.
	 */
	void setSelectAll(boolean selectAll);
	
	/**
	 * 是否不選取全部.
	 */
	boolean isDeselectAll();
	
}
