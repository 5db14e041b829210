/*
 * Asks the user to confirm making the template selected in the panel the default. On confirmation
 * it stores the current canvas state into that template, marks it as default through the
 * container's template captain and reports the result.
 */
package allone.wrtc.frame.canvas.config;

import allone.wrtc.template.TemplateInfoNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class SetDefaultTemplateAction implements ActionListener
{
	final CanvasTemplatePanel panel;
	
	SetDefaultTemplateAction(CanvasTemplatePanel _panel)
	{
		this.panel=_panel;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		TemplateInfoNode tmpInfo=panel.getSelectedTemplate();
		String showMessage;
		// With no selected template the user sees nothing; only "error" is printed to standard
		// output.
		if(tmpInfo!=null)
		{
			showMessage=WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_CurrentSelectedTemplateIS)
			+ tmpInfo.getTemplateName() + ","
			+ WrtcLangCaptain.getLangItem(WrtcLang.Message_SetDefultTemplate);
			
			int confirm= JOptionPane.showConfirmDialog(panel.setDefaultButton, showMessage, WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_SetAsDefaultTemplate), JOptionPane.OK_CANCEL_OPTION);
			// Cancel or closing the confirmation dialog leaves everything unchanged.
			if(confirm==JOptionPane.OK_OPTION)
			{
				// Saving comes first, so the template holds the current canvas state by the time
				// setToDefaultTemplate is called.
				panel.canvasContainer.saveCanvasStatus(tmpInfo);
				panel.canvasContainer.getTempleteCaptain().setToDefaultTemplate();
				JOptionPane.showMessageDialog(panel.setDefaultButton, tmpInfo.getTemplateName() + WrtcLangCaptain.getLangItem(WrtcLang.Message_HasSetDefultTemplate), WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_SetAsDefaultTemplate), JOptionPane.PLAIN_MESSAGE);
			}
		}
		else
		{
			System.out.println("error");
		}
		
	}

}
