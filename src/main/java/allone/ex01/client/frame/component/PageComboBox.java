/*
 * Page navigator bar made of a combo box between previous and next gradient buttons, kept in step
 * with a paged table through the PaginationListener events. Model events update currentPage,
 * pageNum and pageRows here. The package-level notify methods pass a chosen page or page size on
 * to every registered Pagination handler. Relayout of the combo box is queued on the event
 * dispatch thread instead of running inline.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.ClientImage;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.util.JEDIUIUtil;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.Insets;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class PageComboBox extends JPanel implements PaginationListener {

	JComboBox box;

	GradientButton leftButton;

	GradientButton rightButton;

	boolean layout = false;

	int pageNum;

	int currentPage;
	
	private Vector pageHandlerVec;
	
	private int pageRows;
	
	public PageComboBox(int pageNum, int pageRows) {
		super();
		
		setOpaque(false);
		
		this.pageNum = pageNum;
		this.pageRows = pageRows;
		
		initComponent();
	}

	public void addPaginationHandler(Pagination handler) {
		// Null and repeated handlers are ignored, so each handler hears each change once.
		if(handler != null && !pageHandlerVec.contains(handler)) {
			pageHandlerVec.add(handler);
		}
	}
	
	public void removePaginationHander(Pagination handler) {
		pageHandlerVec.remove(handler);
	}
	
	final void notifyCurrentPageChanged(int pageNum) {
		for(Iterator iter = pageHandlerVec.iterator(); iter.hasNext();) {
			Pagination handler = (Pagination)iter.next();
			handler.setCurrentPage(pageNum);
		}
	}
		
	private void notifyPageRowsChanged(int pageRows) {
		for(Iterator iter = pageHandlerVec.iterator(); iter.hasNext();) {
			Pagination handler = (Pagination)iter.next();
			handler.setPageRows(pageRows);
		}
	}
	
	private void initComponent() {
		
		pageHandlerVec = new Vector();
		
		setLayout(new JideBoxLayout(this, JideBoxLayout.X_AXIS, 3));
		
		box = new JComboBox();
		box.setPrototypeDisplayValue("AAAAAAAAAAAA");
		PageBoxItemListener itemListener = new PageBoxItemListener(this);
		box.addItemListener(itemListener);
				
		ImageIcon icon = IconImageFactory.getImageIcon(ClientImage.Icon_PageUp);
		leftButton = new GradientButton(icon);
		JEDIUIUtil.initJEDIButtonColor(leftButton);
		leftButton.setLabelMargin(new Insets(0, 1, 0, 1));
		PrevPageListener leftListener = new PrevPageListener(this);
		leftButton.addActionListener(leftListener);
		
		
		icon = IconImageFactory.getImageIcon(ClientImage.Icon_PageDown);
		rightButton = new GradientButton(icon);
		JEDIUIUtil.initJEDIButtonColor(rightButton);
		rightButton.setLabelMargin(new Insets(0, 1, 0, 1));
		NextPageListener rightListener = new NextPageListener(this);
		rightButton.addActionListener(rightListener);
		
		// Queued before the components are added, so it runs on the event dispatch thread after
		// the constructor has finished.
		relayoutComboBox();
		
		add(leftButton, JideBoxLayout.FIX);
		add(box, JideBoxLayout.FIX);
		add(rightButton, JideBoxLayout.FIX);
		
	}
	
	public void resetButton() {
		// Next is enabled only when a later page exists, and previous only past the first page;
		// with 3 pages on index 2, next is off and previous is on.
		this.rightButton.setEnabled((currentPage + 1) < pageNum);
		this.leftButton.setEnabled(currentPage > 0);
	}
	
	private void relayoutComboBox() {
		SwingUtilities.invokeLater(new PageComboRelayoutTask(this));
	}

	public void currentPageChanged(int pageIndex) {
		this.currentPage = pageIndex;
		// Changing the selected index raises the combo box's item events, so the item listener
		// also runs for changes that come from the model.
		box.setSelectedIndex(currentPage);
	}

	public void pageNumChanged(int pageNum) {
		boolean changed = this.pageNum != pageNum;
		
		this.pageNum = pageNum;
		
		if(changed) {
			relayoutComboBox();
		}
	}

	public void pageRowsChanged(int pageRows) {
		// Only a different row count is forwarded, which stops a repeated value from being sent to
		// the handlers again.
		if(this.pageRows != pageRows) {			
			this.pageRows = pageRows;
			notifyPageRowsChanged(this.pageRows);
		}
	}

	public void rowsNumChanged(int rowsNum) {
		// 什么都不做...
		
	}

}
