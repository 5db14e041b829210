/*
 * Menu action, labelled with the shared select-columns text, that makes the table's underlying
 * model fire a structure change so the table rebuilds its columns.
 */
package allone.ex01.client.frame.util;

import allone.ex01.client.config.Lang;
import allone.station.bank.ui.table.JediFilterableSortTable;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JTable;

class ClientColumnSelectAction extends AbstractAction {
	
	final JTable table;
	final ClientTableMenuCustomizer customizer;

	ClientColumnSelectAction(ClientTableMenuCustomizer customizer, JTable table) {
		this.customizer = customizer;
		this.table = table;
		putValue(Action.NAME, Lang.CommLabel_SelectTableColumm);
	}

	/**
	 * The cast requires the table to be a JediFilterableSortTable; any other JTable throws
	 * ClassCastException. The customizer field is not read here.
	 */
	public void actionPerformed(ActionEvent e) {
		((JediFilterableSortTable) table).getActualModel().fireTableStructureChanged();
	}

}
