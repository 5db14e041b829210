/*
 * Panel that wraps a JScrollPane whose view is an inner panel with a flow layout, and sends
 * adding, removing, listing and mouse listeners to that inner panel instead of to itself. The
 * outer panel is transparent and holds only the scroll pane in its BorderLayout, so callers use it
 * as a scrollable container of components.
 */
package allone.ex01.client.frame.component;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class MyScrollPane extends JPanel {

	private JScrollPane scrollPane = new JScrollPane();
	
	private static final long serialVersionUID = -2294419385674237270L;

	private JPanel portContainer;
	
	public MyScrollPane() {
		
		super.setLayout(new BorderLayout());
		super.setOpaque(false);
		
		initComponent();
		
		super.add(scrollPane);
	}
	
	public JScrollPane getScrollPane() {
		return scrollPane;
	}
	
	protected void initComponent() {
		MyFlowLayout cmpLayout = new MyFlowLayout();
		cmpLayout.setVgap(5);
		cmpLayout.setHgap(3);
		portContainer = new JPanel(cmpLayout);
		
		scrollPane.getViewport().add(portContainer);
		
		// 默认纵向滚动条滚动单位
		scrollPane.getVerticalScrollBar().setUnitIncrement(15);
	}
	
	/*
	 * 设置总面板和Port面板的背景色
	 */
	public void setBackground(Color bg) {
		// Swing's UI setup inside the JPanel constructor calls this override before the field
		// initializers have run, so scrollPane and portContainer can still be null here.
		super.setBackground(bg);
		if(scrollPane != null) {
			scrollPane.setBackground(bg);
		}
		if(portContainer != null) {
			portContainer.setBackground(bg);
		}
	}

	public void addMouseListener(MouseListener l) {
		portContainer.addMouseListener(l);
	}
	
	public Component[] getAllChildComponent() {
		return portContainer.getComponents();
	}
	
	public void removeMouseListener(MouseListener l) {
		portContainer.removeMouseListener(l);
	}
	
	public Component add(Component cmp) {
		return portContainer.add(cmp);
	}
	
	public void remove(Component cmp) {
		portContainer.remove(cmp);
	}

	public void removeAll() {
		portContainer.removeAll();
	}
	
}
