/*
 * Closes a system message dialog according to the class-wide creation mode, read at click time.
 * Any mode other than the two checked leaves the dialog as it is.
 */
package allone.ex01.client.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogCloseListener implements ActionListener
{
	final SystemMessageDialog dialog;

	DialogCloseListener(SystemMessageDialog smd)
	{
		dialog = smd;
	}

	public void actionPerformed(ActionEvent e)
	{
		// 1: 非模态对话框只隐藏, 2: 模态对话框销毁
		if(SystemMessageDialog.dialogCreateType == SystemMessageDialog.DialogCreateType_Single)
			dialog.setVisible(false);
		else if(SystemMessageDialog.dialogCreateType == SystemMessageDialog.DialogCreateType_New)
			dialog.dispose();
	}
}
