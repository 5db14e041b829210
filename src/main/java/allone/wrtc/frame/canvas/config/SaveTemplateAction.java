/*
 * Opens a modal dialog holding a SaveTemplatePanel when the save button is pressed. The dialog is
 * owned by the Dialog or Frame that contains the canvas container, or by no window otherwise. Each
 * branch packs it and centres it over that window. Because the dialog is modal, setVisible(true)
 * does not return until it is closed.
 */
package allone.wrtc.frame.canvas.config;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

class SaveTemplateAction implements ActionListener
{
	final CanvasTemplatePanel panel;
	/**
	 * The button serves only as the anchor for setLocationRelativeTo, which fixes the dialog's
	 * position when there is no window to centre over.
	 */
	private final JButton saveButton;
	
	SaveTemplateAction(CanvasTemplatePanel _panel, JButton _button){
		this.panel=_panel;
		this.saveButton=_button;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		SaveTemplatePanel savePanel=new SaveTemplatePanel(panel, panel.canvasContainer);
		// getWindowAncestor returns null when the container is not inside a window, and that case
		// falls through to the last branch.
		Window topPanel=SwingUtilities.getWindowAncestor(panel.canvasContainer);
			if(topPanel instanceof Dialog)
			{
				
				JDialog dlg=new JDialog((Dialog)topPanel, WrtcLangCaptain.getLangItem(WrtcLang.DialogTitle_SaveTemplate),true);
				dlg.getContentPane().add(savePanel);
				dlg.pack();
				dlg.setLocationRelativeTo(saveButton);
				// centre the dialog over the owning window
				Point locPoint=topPanel.getLocation();
				Dimension topPanelDimension=topPanel.getSize();
				Dimension dlgDimension=dlg.getSize();
				// Centring replaces the position set just before. Take an owner at (100,50) sized
				// 800x600 and a 300x200 dialog: x = 100+(800-300)/2 = 350 and y = 50+(600-200)/2 =
				// 250. A dialog larger than its owner gets a negative offset and overhangs it.
				dlg.setLocation(new Point(
						locPoint.x+(topPanelDimension.width-dlgDimension.width)/2,
						locPoint.y+(topPanelDimension.height-dlgDimension.height)/2));
				
				dlg.setVisible(true);
			}
			else if(topPanel instanceof Frame)
			{
				JDialog dlg=new JDialog((Frame)topPanel, WrtcLangCaptain.getLangItem(WrtcLang.DialogTitle_SaveTemplate),true);
				dlg.getContentPane().add(savePanel);
				dlg.pack();
				dlg.setLocationRelativeTo(saveButton);
				dlg.setLocationRelativeTo(saveButton);
				Point locPoint=topPanel.getLocation();
				Dimension topPanelDimension=topPanel.getSize();
				Dimension dlgDimension=dlg.getSize();
				dlg.setLocation(new Point(
						locPoint.x+(topPanelDimension.width-dlgDimension.width)/2,
						locPoint.y+(topPanelDimension.height-dlgDimension.height)/2));
				
				dlg.setVisible(true);
			}
			else
			{
				// The null is cast to Dialog to select that JDialog constructor, which gives a
				// dialog with no owner.
				JDialog dlg=new JDialog((Dialog)null,WrtcLangCaptain.getLangItem(WrtcLang.DialogTitle_SaveTemplate),true);
				dlg.getContentPane().add(savePanel);
				dlg.pack();
				dlg.setLocationRelativeTo(saveButton);
				dlg.setLocationRelativeTo(saveButton);
				// Without a window ancestor the dialog keeps the position set relative to the save
				// button.
				if(topPanel!=null)
				{
					Point locPoint=topPanel.getLocation();
					Dimension topPanelDimension=topPanel.getSize();
					Dimension dlgDimension=dlg.getSize();
					dlg.setLocation(new Point(
							locPoint.x+(topPanelDimension.width-dlgDimension.width)/2,
							locPoint.y+(topPanelDimension.height-dlgDimension.height)/2));
				}
				
				dlg.setVisible(true);
			}
		
	}

}
