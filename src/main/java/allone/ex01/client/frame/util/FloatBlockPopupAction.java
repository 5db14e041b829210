/*
 * Swing action that pops up the floating price block for its instrument at the current mouse
 * pointer position.
 */
package allone.ex01.client.frame.util;

import allone.ex01.client.floatBlock.FloatBlockPopupPane;

import java.awt.MouseInfo;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import unnamed.ScreenUtil;

final class FloatBlockPopupAction extends AbstractAction {
	
	final String instrument;
	FloatBlockPopupAction(String instrument){
		this.instrument = instrument;
	}
	
	public void actionPerformed(ActionEvent e) {
		
		// The pane comes from the pane class's static lookup for this instrument.
		FloatBlockPopupPane floatBlockPopupPane = FloatBlockPopupPane.getFloatBlockPopupPane(instrument);
		ScreenUtil.setLocation(floatBlockPopupPane, MouseInfo.getPointerInfo().getLocation());
		floatBlockPopupPane.showPopupBlock();
		// Validating and packing after the block is shown sizes the window to its laid-out
		// contents.
		floatBlockPopupPane.validate();
		floatBlockPopupPane.pack();
	}
}
