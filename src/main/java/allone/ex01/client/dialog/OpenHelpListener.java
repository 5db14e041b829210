/*
 * Opens the confirm dialog's help file in a browser executable found under the directory named by
 * the ProgramFiles environment variable. A missing file and a failed launch each show their own
 * error message on the dialog.
 */
package allone.ex01.client.dialog;

import allone.ex01.client.config.Lang;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JOptionPane;

class OpenHelpListener implements ActionListener
{
	final UnSignConfirmDialog dialog;

	OpenHelpListener(UnSignConfirmDialog dialog)
	{
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent event)
	{
		if (new File(dialog.CCB_HELPFILE_PATH).exists())
		{
			String command = System.getenv("ProgramFiles")
		    +"/Internet Explorer/iexplore.exe";
			// The array form of exec keeps a path containing spaces as a single argument.
			String[] commandArray = { command, dialog.CCB_HELPFILE_PATH };
			try
			{
				Runtime.getRuntime().exec(commandArray);
			}
			catch(Exception e)
			{
				JOptionPane.showMessageDialog(dialog, Lang.LANG10015,
					"", JOptionPane.ERROR_MESSAGE);
			}
		}
		else
			JOptionPane.showMessageDialog(dialog, Lang.LANG10014,
				"", JOptionPane.ERROR_MESSAGE);
	}
}
