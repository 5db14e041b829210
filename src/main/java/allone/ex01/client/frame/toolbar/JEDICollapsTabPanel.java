/*
 * A panel with a header row and a content area, where a toggle button in the header records
 * whether the panel is expanded. The header has three parts: the tab label and an arc icon on the
 * left, and a background strip holding a second label and the toggle. Content added through
 * addContentPanel goes into a BorderLayout panel below the header. The toggle's selected state
 * means expanded, so isCollapsed and setCollapsed invert it. Whether collapsing actually hides the
 * content is left to a CollapseToggleListener on the toggle and a shared CollapseMouseListener on
 * the header pieces. When collapsable is false, the toggle is forced to expanded and hidden.
 */
package allone.ex01.client.frame.toolbar;

import allone.ex01.client.config.ClientImage;
import allone.ex01.client.frame.component.BackgroundPanel;
import allone.ex01.client.frame.util.IconImageFactory;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * 可折叠的标签栏内容面板，带折叠按钮
 *
 */
public class JEDICollapsTabPanel extends JPanel {
	//标签页图标、标题
	private JLabel tabLabel;
	
	JPanel contentPanel;
	
	//标签栏图标、提示标签
	private JLabel tabPaneLabel;
	
	JToggleButton collapsButton;
	
	/**
	 * When false, setCollapsed is ignored and the toggle stays selected, which means expanded.
	 */
	private boolean collapsable = true;
	
	public JEDICollapsTabPanel() {
		setOpaque(false);
		initComponent();
	}
	
	/**
	 * Turning collapsing back on only shows the button again; it keeps whatever expanded state the
	 * button currently has.
	 */
	public void setCollapsable(boolean collapsable) {
		this.collapsable = collapsable;
		if(this.collapsable) {
			collapsButton.setVisible(true);
		} else {
			// The button is selected before it is hidden, so a panel that cannot collapse is
			// always left expanded (isCollapsed returns false).
			collapsButton.setSelected(true);
			collapsButton.setVisible(false);
		}
	}
	
	public boolean isCollapsable() {
		return collapsable;
	}
	
	/**
	 * 初始化组件
	 *
	 */
	private void initComponent() {
		tabLabel = new JLabel();
		tabPaneLabel = new JLabel();
		//折叠按钮，选中时画向下的三角，否则画向右的三角
		
		collapsButton = new JToggleButton(" "){
			@Override
			public void paintComponent(Graphics g) {
				super.paintComponent(g);
				// Uses the button's actual size, not its preferred size, so the triangle stays
				// centred however the layout sizes the button.
				Dimension preferredSize = getSize();
				g.setColor(getForeground());
				
				// Draws a down-pointing triangle in six rows, each row narrower than the last: row
				// i runs from x0+i to x0+10-i, so the width goes from 10 to 0. For a 20x15 button,
				// x0=5 and y0=5, giving rows at y=5 through 10.
				if(isSelected()) {
					int x0 = (preferredSize.width-10)/2;
					int y0 = (preferredSize.height-5)/2;
					for(int i=0; i<=5; i++) {
						g.drawLine(x0+i,y0+i,x0+10-i,y0+i);
					}
				} else {
					// Draws a right-pointing triangle as six columns: column i runs vertically
					// from y0+i to y0+10-i and is centred with the same arithmetic, swapping width
					// and height.
					int x0 = (preferredSize.width-5)/2;
					int y0 = (preferredSize.height-10)/2;
					for(int i=0; i<=5; i++) {
						g.drawLine(x0+i,y0+i,x0+i,y0+10-i);
					}
				}
			}
		};
		collapsButton.setBorderPainted(false);
		collapsButton.setFocusPainted(false);
		collapsButton.setContentAreaFilled(false);
		
		contentPanel = new JPanel(new BorderLayout());
		contentPanel.setOpaque(false);
		
		setLayout(new BorderLayout(0, 5));
		add(createTabPanel(), BorderLayout.NORTH);
		add(contentPanel);
	}
	
	/**
	 * The argument is inverted because a selected toggle means expanded; the call does nothing
	 * while collapsable is false.
	 */
	public void setCollapsed(boolean collapsed) {
		if(collapsable) {
			collapsButton.setSelected(!collapsed);
		}
	}
	
	public boolean isCollapsed() {
		return !collapsButton.isSelected();
	}
	
	/**
	 * 创建标签面板
	 */
	protected JPanel createTabPanel() {
		JPanel tabPanel = new JPanel(new BorderLayout());
		tabPanel.setOpaque(false);
		
		JPanel tagPanel_L = new JPanel();
		tagPanel_L.setOpaque(false);
		tagPanel_L.setLayout(new JideBoxLayout(tagPanel_L, JideBoxLayout.X_AXIS, 0));
		tagPanel_L.add(tabLabel);
		JLabel arcLabel = new JLabel(IconImageFactory.getImageIcon(ClientImage.Icon_TabArc));
		tagPanel_L.add(arcLabel);
		tabPanel.add(tagPanel_L, BorderLayout.WEST);
		
		BackgroundPanel tagPanel_C = new BackgroundPanel(ClientImage.Icon_TabPaneBg);
		tagPanel_C.setLayout(new BorderLayout());
		
		//标签栏工具按钮面板
		JPanel toolPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));
		toolPanel.setOpaque(false);
		toolPanel.add(collapsButton);
		tagPanel_C.add(toolPanel, BorderLayout.EAST);
		
		//标签面板
		JPanel pnlTabLabel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		pnlTabLabel.setOpaque(false);
		pnlTabLabel.add(tabPaneLabel);
		tagPanel_C.add(pnlTabLabel, BorderLayout.WEST);
		
		// The panel starts expanded; the button is selected before the change listener is added,
		// so this initial state does not fire it.
		collapsButton.setSelected(true);
		collapsButton.addChangeListener(new CollapseToggleListener(this));
		
		
		tabPanel.add(tagPanel_C);
		
	
		// One listener instance serves every header piece, so a click anywhere on the header acts
		// the same way.
		CollapseMouseListener collapseMouseListener = new CollapseMouseListener(this);
		arcLabel.addMouseListener(collapseMouseListener);
		tabLabel.addMouseListener(collapseMouseListener);
		tabPaneLabel.addMouseListener(collapseMouseListener);
		toolPanel.addMouseListener(collapseMouseListener);
		pnlTabLabel.addMouseListener(collapseMouseListener);
		tagPanel_C.addMouseListener(collapseMouseListener);
		return tabPanel;
	}
	
	
	/**
	 * 新增内容组件
	 * @param pane
	 */
	public void addContentPanel(JComponent pane) {
		// contentPanel uses BorderLayout and this adds to its center, so a later call takes the
		// center slot from the previously added component.
		contentPanel.add(pane);
	}

	public String getTabText() {
		return tabLabel.getText();
	}
	
	/**
	 * 设置标签文本
	 */
	public void setTabText(String tabText) {
		tabLabel.setText(tabText);
	}
	
	/**
	 * 取得标签页标签
	 */
	public JLabel getTabLabel() {
		return tabLabel;
	}
	
	public JLabel getTabPaneLabel() {
		return tabPaneLabel;
	}
}
