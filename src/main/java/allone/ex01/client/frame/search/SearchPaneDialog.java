/*
 * Single dialog, created on first use and owned by the main frame, that holds a new
 * SearcherPanel's tree panel and opens centred on the screen.
 */
package allone.ex01.client.frame.search;

import allone.ex01.client.MainFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JDialog;

public class SearchPaneDialog extends JDialog {
    private static SearchPaneDialog instance=null;
    /**
     * The instance is built on the first call and the same object is returned on every later call,
     * even after the dialog has been disposed on close.
     */
    public static SearchPaneDialog getInstance(){
        if(null==instance){
            instance=new SearchPaneDialog();
        }
        return instance;
    }
    private SearchPaneDialog() {
        super(MainFrame.getInstance());
        this.initComponent();
        // Centring runs after pack in initComponent, so getWidth and getHeight already hold the
        // 300 by 400 preferred size. On a 1920 by 1080 screen, for example, the dialog is placed
        // at (810, 340).
        locatCenter();
    }

    private void initComponent() {
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        this.setPreferredSize(new Dimension(300, 400));
        this.setTitle("\ufffd\ufffd\u01b7\u0461\ufffd\ufffd");
        this.setLayout(new BorderLayout());
        SearcherPanel searcherPanel = new SearcherPanel();
        this.add(searcherPanel.getTreePanel(), BorderLayout.CENTER);
        this.pack();
    }

    public void locatCenter() {
        Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
        this.setLocation((int) (scrSize.getWidth() - getWidth()) / 2,
                (int) (scrSize.getHeight() - getHeight()) / 2);
    }
}
