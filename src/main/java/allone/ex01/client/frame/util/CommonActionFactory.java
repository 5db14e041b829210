package allone.ex01.client.frame.util;

import allone.ex01.client.config.Lang;

import java.awt.event.ActionEvent;
import java.util.Enumeration;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Static factory for menu actions. Every create method builds a new Action on each call, so
 * enabled state and properties set by one caller never reach another.
 */
public class CommonActionFactory {

	public static Action createSwitchToRecentTradeAction() {
		return buildSwitchToRecentTradeAction();
	}

	private static Action buildSwitchToRecentTradeAction() {
		@SuppressWarnings("serial")
		Action action = new AbstractAction() {

			public void actionPerformed(ActionEvent paramActionEvent) {
			}
		};

		// Action.NAME is the text shown by menu items and buttons bound to this action. The Lang
		// value is copied when the action is built, so actions built before a language change keep
		// the old text.
		action.putValue(Action.NAME, Lang.CommLabel_Action_SwitchToRecentTrade);

		return action;
	}

	public static Action createSwitchToFocusMktAction() {
		return buildSwitchToFocusMktAction();
	}

	private static Action buildSwitchToFocusMktAction() {
		@SuppressWarnings("serial")
		Action action = new AbstractAction() {

			public void actionPerformed(ActionEvent paramActionEvent) {
			}
		};

		action.putValue(Action.NAME, Lang.CommLabel_Action_SwitchToFocusMkt);
		return action;
	}

	private static Action buildSwitchToPairsAction() {
		@SuppressWarnings("serial")
		Action action = new AbstractAction() {

			public void actionPerformed(ActionEvent paramActionEvent) {
			}
		};

		action.putValue(Action.NAME, Lang.CommLabel_Action_SwitchToPairs);

		return action;
	}

	private static Action buildSwitchToTableAction() {
		@SuppressWarnings("serial")
		Action action = new AbstractAction() {

			public void actionPerformed(ActionEvent paramActionEvent) {
			}
		};

		action.putValue(Action.NAME, Lang.CommLabel_Action_SwitchToTable);

		return action;
	}

	/**
	 * Several builders produce actions with the same label. Three of them carry the
	 * switch-to-table text, so the label alone does not tell which factory method made an action.
	 */
	public static Action createSwitchToTableAction() {
		return buildSwitchToTableActionAlt();
	}

	private static Action buildSwitchToTableActionAlt() {
		@SuppressWarnings("serial")
		Action action = new AbstractAction() {

			public void actionPerformed(ActionEvent paramActionEvent) {
			}
		};

		action.putValue(Action.NAME, Lang.CommLabel_Action_SwitchToTable);

		return action;
	}

	public static Action createSwitchToTableActionAlt() {
		return buildSwitchToTableActionAlt2();
	}

	private static Action buildSwitchToTableActionAlt2() {
		@SuppressWarnings("serial")
		Action action = new AbstractAction() {

			public void actionPerformed(ActionEvent paramActionEvent) {
			}
		};

		action.putValue(Action.NAME, Lang.CommLabel_Action_SwitchToTable);

		return action;
	}

	public static Action createSwitchToPairsAbsStyleAction() {
		return buildSwitchToTableAction();
	}

	public static Action createPairsAbsStyleAction() {
		return buildPairsAbsStyleAction();
	}

	private static Action buildPairsAbsStyleAction() {
		@SuppressWarnings("serial")
		Action action = new AbstractAction() {

			public void actionPerformed(ActionEvent paramActionEvent) {
			}
		};

		action.putValue(Action.NAME, Lang.CommLabel_Action_PairsAbsStyle);

		return action;
	}

	public static Action createPairsAbsStyleActionAlt() {
		return buildPairsAbsStyleActionAlt();
	}

	private static Action buildPairsAbsStyleActionAlt() {
		@SuppressWarnings("serial")
		Action action = new AbstractAction() {

			public void actionPerformed(ActionEvent paramActionEvent) {
			}
		};

		action.putValue(Action.NAME, Lang.CommLabel_Action_PairsAbsStyle);

		return action;
	}

	public static Action createPairsAbsStyleActionAlt2() {
		return buildPairsAbsStyleActionAlt2();
	}

	private static Action buildPairsAbsStyleActionAlt2() {
		@SuppressWarnings("serial")
		Action action = new AbstractAction() {

			public void actionPerformed(ActionEvent paramActionEvent) {
			}
		};

		action.putValue(Action.NAME, Lang.CommLabel_Action_PairsAbsStyle);

		return action;
	}

	public static Action createPairsPercentStyleAction() {
		return buildPairsPercentStyleAction();
	}

	private static Action buildPairsPercentStyleAction() {
		@SuppressWarnings("serial")
		Action action = new AbstractAction() {

			public void actionPerformed(ActionEvent paramActionEvent) {
				
			}
		};

		action.putValue(Action.NAME, Lang.CommLabel_Action_PairsPercentStyle);

		return action;
	}

	public static Action createPairsPercentStyleActionAlt() {
		return buildPairsPercentStyleActionAlt();
	}

	private static Action buildPairsPercentStyleActionAlt() {
		@SuppressWarnings("serial")
		Action action = new AbstractAction() {

			public void actionPerformed(ActionEvent paramActionEvent) {
				
			}
		};

		action.putValue(Action.NAME, Lang.CommLabel_Action_PairsPercentStyle);

		return action;
	}

	public static Action createPairsPercentStyleActionAlt2() {
		return buildPairsPercentStyleActionAlt2();
	}

	private static Action buildPairsPercentStyleActionAlt2() {
		@SuppressWarnings("serial")
		Action action = new AbstractAction() {

			public void actionPerformed(ActionEvent paramActionEvent) {
				
			}
		};

		action.putValue(Action.NAME, Lang.CommLabel_Action_PairsPercentStyle);

		return action;
	}

	/**
	 * Four public methods return actions labelled with the switch-to-pairs text, each through its
	 * own builder.
	 */
	public static Action createSwitchToPairsAction() {
		return buildSwitchToPairsActionAlt();
	}

	private static Action buildSwitchToPairsActionAlt() {
		@SuppressWarnings("serial")
		Action action = new AbstractAction() {

			public void actionPerformed(ActionEvent paramActionEvent) {
			}
		};

		action.putValue(Action.NAME, Lang.CommLabel_Action_SwitchToPairs);

		return action;
	}

	public static Action createSwitchToPairsActionAlt() {
		return buildSwitchToPairsAction();
	}

	public static Action createSwitchToPairsActionAlt2() {
		return buildSwitchToPairsActionAlt2();
	}

	private static Action buildSwitchToPairsActionAlt2() {
		@SuppressWarnings("serial")
		Action action = new AbstractAction() {

			public void actionPerformed(ActionEvent paramActionEvent) {
				
			}
		};

		action.putValue(Action.NAME, Lang.CommLabel_Action_SwitchToPairs);

		return action;
	}

	public static Action createSwitchToPairsActionAlt3() {
		return buildSwitchToPairsActionAlt3();
	}

	private static Action buildSwitchToPairsActionAlt3() {
		@SuppressWarnings("serial")
		Action action = new AbstractAction() {
			public void actionPerformed(ActionEvent paramActionEvent) {
				
			}
		};

		action.putValue(Action.NAME, Lang.CommLabel_Action_SwitchToPairs);

		return action;
	}

	/**
	 * The table is captured when the action is built, so each table needs its own action. A null
	 * table makes the action do nothing.
	 */
	public static Action createResetTableColumnAction(final JTable aTable) {
		@SuppressWarnings("serial")
		Action action = new AbstractAction() {

			public void actionPerformed(ActionEvent e) {
				if (aTable != null) {
					TableColumnModel tableColumnModel = aTable.getColumnModel();
					// Columns are read from the column model at click time, so columns added after
					// the action was built are also resized.
					Enumeration<TableColumn> enumeration = tableColumnModel.getColumns();

					while (enumeration.hasMoreElements()) {
						TableColumn tableColumn = enumeration.nextElement();
						// sizeWidthToFit sizes the column to its header cell, not to the widest
						// value in the column. It does nothing if the column has no header
						// renderer.
						tableColumn.sizeWidthToFit();
					}
				}

			}
		};

		action.putValue(Action.NAME, Lang.CommLabel_ResetTableColumn);

		return action;
	}

	public static Action createLookInstrumentInfoAction(final String instrument) {
		@SuppressWarnings("serial")
		Action action = new AbstractAction() {

			public void actionPerformed(ActionEvent paramActionEvent) {
								
			}
		};

		action.putValue(Action.NAME, Lang.CommLabel_Action_LookInstrumentInfo);

		return action;
	}

	public static Action createChartAction(final String baseCurrencyName) {
		@SuppressWarnings("serial")
		Action action = new AbstractAction() {

			public void actionPerformed(ActionEvent paramActionEvent) {
				
			}
		};

		action.putValue(Action.NAME, Lang.CommLabel_Action_Chart);

		return action;
	}

	public static Action createTradeAction(final String baseCurrencyName) {
		@SuppressWarnings("serial")
		Action action = new AbstractAction() {

			public void actionPerformed(ActionEvent paramActionEvent) {
				
			}
		};

		action.putValue(Action.NAME, Lang.CommLabel_Action_Trade);

		return action;
	}

	public static Action createRemoveFocusMktAction(final String baseCurrencyName) {
		@SuppressWarnings("serial")
		Action action = new AbstractAction() {

			public void actionPerformed(ActionEvent e) {
								
			}
		};

		action.putValue(Action.NAME, Lang.CommLabel_Action_RemoveFocusMktAction);

		return action;
	}

	public static Action createAppendFocusMktAction(final String baseCurrencyName) {
		@SuppressWarnings("serial")
		Action action = new AbstractAction() {

			public void actionPerformed(ActionEvent e) {
							}
		};

		action.putValue(Action.NAME, Lang.CommLabel_Action_AppendFocusMktAction);

		return action;
	}

	public static Action createOpenOrderCommandAction(final String sym) {
		@SuppressWarnings("serial")
		Action action = new AbstractAction() {

			public void actionPerformed(ActionEvent e) {
							}
		};

		action.putValue(Action.NAME, Lang.CommLabel_Action_OpenOrderCommand);

		return action;
	}
	
	public static Action createFloatBlockPriceAction(final String sym) {
		@SuppressWarnings("serial")
		Action action = new AbstractAction() {

			public void actionPerformed(ActionEvent e) {
					
			}
		};

		action.putValue(Action.NAME, Lang.CommLabel_Action_FloatBlockPrice);

		return action;
	}
}
