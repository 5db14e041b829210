/*
 * Builds an undecorated dialog around an AboutPanel. It hands one AboutDialogMouseListener and one
 * AboutDialogDragListener, both given this dialog, to the dialog and to every component nested in
 * it, so the listeners hear presses and drags made over any part of the content.
 */
package allone.ex01.client.dialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JDialog;
import javax.swing.JScrollPane;

public class AboutDialog extends JDialog{

	private static final long serialVersionUID = 7313859693129590409L;
	int mouse_X; // 定义鼠标拖动到窗口任意处后，相对窗口原点的偏移量
	int mouse_Y;

	public AboutDialog(Frame owner, String title, boolean model) {
		super(owner, title, model);
		// The panel is added before the listener walk, since the walk only reaches components
		// already in the tree.
		AboutPanel ap = new AboutPanel(this);
		this.getContentPane().add(ap);
		// 这里取消窗口外框
		this.setUndecorated(true);
		AboutDialogMouseListener mouseListener = new AboutDialogMouseListener(this); 

		// 设置滑动监听
		AboutDialogDragListener dragListener = new AboutDialogDragListener(this); 
		// 注：要在add了控件之后才能addMouseListenerToAll和addMouseMotionListenerToAll


		addMouseListenerToAll(this, mouseListener);
		addMouseMotionListenerToAll(this, dragListener);
	}
	
    /**
     * Depth-first walk: a JScrollPane gets the listener itself, but its children, such as the
     * viewport and its scrolled content, are skipped.
     */
    private static void addMouseListenerToAll(java.awt.Component parent,
            MouseListener listener)
    {    
        parent.addMouseListener(listener);
        if (parent instanceof Container && !(parent instanceof JScrollPane)) { 
            Component[] children = ((Container)parent).getComponents();
            for(int i=0; i<children.length; i++) {
                addMouseListenerToAll(children[i], listener); 
            }
        }
    }

    private static void addMouseMotionListenerToAll(java.awt.Component parent,
            MouseMotionListener listener) 
    {
        parent.addMouseMotionListener(listener);
        if (parent instanceof Container && !(parent instanceof JScrollPane)) { 
            Component[] children = ((Container)parent).getComponents();
            for(int i=0; i<children.length; i++) {
            	addMouseMotionListenerToAll(children[i], listener); 
            }
        }
    }

}
