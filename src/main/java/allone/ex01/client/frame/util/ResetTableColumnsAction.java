/*
 * Swing action that restores every column of the table it was built with, through the shared UI
 * utility's reset routine.
 */
package allone.ex01.client.frame.util;

import allone.ex01.client.util.JEDIUIUtil;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTable;

final class ResetTableColumnsAction extends AbstractAction {
	
	final JTable tempTable;
	ResetTableColumnsAction(JTable tempTable){
		this.tempTable = tempTable;
	}
	
	public void actionPerformed(ActionEvent e) {
		JEDIUIUtil.resetAllTableColumn(tempTable);
	}
}
