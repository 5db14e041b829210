/*
 * Shows one shared dialog, owned by the main frame, whose content is swapped on demand. Each
 * changeContentComponent call clears the content pane, puts the given panel in the centre, takes
 * the title from that panel, then sizes, packs, centres and shows the dialog.
 */
package allone.ex01.client.dialog;

import allone.ex01.client.MainFrame;
import allone.ex01.client.frame.toolbar.AccountContentPanel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;

public class InforSettingDialog extends JDialog{
	/**
	 * Created lazily by getInstance on first use and returned on every later call. Closing
	 * disposes the window, but this reference is not cleared.
	 */
	private static InforSettingDialog instance = null;
	
	private InforSettingDialog() {
		super(MainFrame.getInstance());
		initComponent();
		this.locatCenter();
	}
	
	public static InforSettingDialog getInstance() {
		if(null == instance) {
			instance = new InforSettingDialog();
		}
		
		return instance;
	}
	
	private void initComponent() {
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}
	
	/**
	 * Centres against the full screen size from the toolkit. For example, a 1920x1080 screen and a
	 * 480x480 dialog give (720, 300). The content-change methods call it again after pack so that
	 * the packed size is used.
	 */
	private void locatCenter() {
		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension dialogSize = tk.getScreenSize();
		this.setLocation(
				(int)(dialogSize.getWidth() - this.getWidth()) /2, 
				(int)(dialogSize.getHeight() - this.getHeight()) /2);
	}
	
	
	public void changeContentComponent(AccountContentPanel con) {
		Container c = this.getContentPane();
		c.removeAll();
		c.setLayout(new BorderLayout());
		con.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
		c.add(con, BorderLayout.CENTER);
		this.setTitle(con.getPanelName());//设置Title
		this.setPreferredSize(new Dimension(480, 480));
		this.pack();
		this.locatCenter();
		this.setVisible(true);
		
	}
	
	/**
	 * Follows the same steps as the AccountContentPanel overload, but adds no border, takes the
	 * title from the component's name and uses a preferred width of 400 instead of 480.
	 */
	public void changeContentComponent(JComponent con) {
		Container c = this.getContentPane();
		c.removeAll();
		c.setLayout(new BorderLayout());
		c.add(con, BorderLayout.CENTER);
		this.setTitle(con.getName());//设置Title
		this.setPreferredSize(new Dimension(400, 480));
		this.pack();
		this.locatCenter();
		this.setVisible(true);
		
	}
}
