/*
 * Swing layout and window helpers built on JideSwingUtilities: labeled-field panels, window
 * centering, tooltip triggering and raising a nested component into view.
 */
package unnamed;

import com.jidesoft.swing.JideSwingUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

public class UiHelper extends JideSwingUtilities implements SwingConstants{
	
	public static JPanel createLabeledPanel(String labelText, Component curComp){
		return createLabeledPanel(labelText, curComp, 0, SwingConstants.LEFT);
	}

	public static JPanel createLabeledPanel(String labelText, Component curComp, Font labelFont){
		return createLabeledPanel(labelText, curComp, 0, SwingConstants.LEFT,  labelFont);
	}

	public static JPanel createLabeledPanel(String labelText,
											Component curComp, int labelWidth){
		return createLabeledPanel(labelText, curComp, labelWidth, SwingConstants.LEFT);
	}

	public static JPanel createLabeledPanel(String labelText,
			Component curComp, int labelWidth, Font labelFont){
		return createLabeledPanel(labelText, curComp, labelWidth, SwingConstants.LEFT, labelFont);
	}


	public static JPanel createLabeledPanel(String labelText, Component curComp,
			int labelWidth, int alignment){
		return createLabeledPanel(labelText, curComp, labelWidth, alignment, null);
	}

	/**
	 * All other overloads land here with defaults of width 0 and LEFT alignment; the label sits in
	 * WEST with 5-pixel gaps and curComp takes CENTER. A positive labelWidth fixes only the
	 * label's preferred width, so several rows can line their labels up.
	 */
	public static JPanel createLabeledPanel(String labelText, Component curComp,
			int labelWidth, int alignment, Font labelFont){
		JPanel panel = new JPanel(new BorderLayout(5, 5));
		JLabel label = new JLabel(labelText, alignment);
		if(labelFont != null){
			label.setFont(labelFont);
		}
		if(labelWidth > 0){
			Dimension labelSize = new Dimension(labelWidth, label.getPreferredSize().height);
			label.setPreferredSize(labelSize);
		}
		panel.add(label, BorderLayout.WEST);
		panel.add(curComp);
		return panel;
	}
	
	
	/**
	 * Centers child over owner, or over the screen when owner is null; a 400x300 child on a
	 * 1920x1080 screen goes to (760, 390), and a child larger than its reference gets negative
	 * offsets. Sizes are read at call time, so the child must already be sized for the result to
	 * be centered.
	 */
	public static void centerWindow(Window owner, Window child) {
		if(child == null) return;
		if(owner == null){
			Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension childSize = child.getSize();
			child.setLocation((size.width - childSize.width)/2, (size.height - childSize.height)/2);
		}else{
			Point loc = owner.getLocation();
			Dimension size = owner.getSize();
			Dimension childSize = child.getSize();
			child.setLocation(loc.x + (size.width - childSize.width)/2, loc.y + (size.height - childSize.height)/2);
		}
	}
	
	/**
	 * Fires the component's postTip action from its ActionMap with the latest event time, doing
	 * nothing when no such action is bound.
	 */
	public static void showTip(JComponent c){
		ActionMap am = c.getActionMap();
		Action action = am.get("postTip");
		if(action == null){
			return;
		}
		ActionEvent event = new ActionEvent(c, ActionEvent.ACTION_PERFORMED,
	            "postTip", EventQueue.getMostRecentEventTime(), 0);
		action.actionPerformed(event);
	}
	
	/**
	 * Mirror of showTip using the hideTip action.
	 */
	public static void hideTip(JComponent c){
		ActionMap am = c.getActionMap();
		Action action = am.get("hideTip");
		if(action == null){
			return;
		}
		ActionEvent event = new ActionEvent(c, ActionEvent.ACTION_PERFORMED,
	            "hideTip", EventQueue.getMostRecentEventTime(), 0);
		action.actionPerformed(event);
	}
	
	/**
	 * Walks up the parent chain, selecting comp's tab in each enclosing JTabbedPane, and finally
	 * shows and raises the top-level Window; a chain that ends without a Window just stops.
	 */
	public static void bringToFront(Component comp){
		if(comp == null) return;
		if(comp instanceof Window){
			((Window)comp).setVisible(true);
			((Window)comp).toFront();
			return;
		}
		Container parent = comp.getParent();
		if(comp.getParent() == null) return;
		if(parent instanceof JTabbedPane){
			((JTabbedPane)parent).setSelectedComponent(comp);
		}
		bringToFront(parent);
	}
	

}
