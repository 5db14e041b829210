/*
 * Opens the save-template dialog for the tool bar's chart container, owned by the window that
 * contains it and centred on the screen.
 */
package allone.ex01.client.frame.chart;

import allone.wrtc.frame.CanvasTemplateDialog;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class SaveTemplateListener implements ActionListener {
	final ChartToolBar toolBar;
	
	SaveTemplateListener(ChartToolBar toolBar) {
		super();
		this.toolBar = toolBar;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		CanvasAreaContainer container = toolBar.container;
		if(container!=null){
			// The dialog takes a Dialog or a Frame as owner, so the ancestor is tested for each;
			// any other window, or none, opens no dialog.
			Window w = SwingUtilities.getWindowAncestor(container);
			if(w instanceof Dialog){
				CanvasTemplateDialog dialog = new CanvasTemplateDialog((Dialog)w,WrtcLangCaptain.getLangItem(WrtcLang.DialogTitle_SaveTemplate),true,container);
				Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
				Dimension dialogSize = dialog.getSize();
				// Centring uses the whole screen size, so on a 1920x1080 screen a 400x300 dialog
				// goes to (760, 390) wherever the chart is.
				dialog.setLocation(new Point((screenSize.width - dialogSize.width)/2,(screenSize.height-dialogSize.height)/2));
				dialog.setVisible(true);
			}else if(w instanceof Frame){
				CanvasTemplateDialog dialog = new CanvasTemplateDialog((Frame)w,WrtcLangCaptain.getLangItem(WrtcLang.DialogTitle_SaveTemplate),true,container);
				Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
				Dimension dialogSize = dialog.getSize();
				dialog.setLocation(new Point((screenSize.width - dialogSize.width)/2,(screenSize.height-dialogSize.height)/2));
				dialog.setVisible(true);
			}
			
		}
	}
}
