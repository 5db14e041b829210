/*
 * Rebuilds the price pairs context menu from the panel's sortMode each time customize runs. For
 * modes 0, 2 and 3 it adds a submenu with two radio items, absolute and percent price change, and
 * pre-selects one from the profit/loss style. It then adds a separator and the mode's
 * switch-to-table action. Any other mode leaves the menu empty.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.PopupMenuCustomizer2;
import allone.ex01.client.frame.util.CommonActionFactory;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

class PopupMenuBuilder implements PopupMenuCustomizer2 {
	final PricePairsPanel panel;

	PopupMenuBuilder(PricePairsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void customize(JPopupMenu m) {
		// Clearing first keeps repeated calls from stacking duplicate entries.
		m.removeAll();
		JRadioButtonMenuItem absItem = null;
		JRadioButtonMenuItem percentItem = null;
		switch (panel.sortMode) {
		case 0:
			absItem = new JRadioButtonMenuItem(CommonActionFactory.createPricePairsAbsStyleAction());
			percentItem = new JRadioButtonMenuItem(CommonActionFactory.createPricePairsPercentStyleAction());
			break;
		case 2:
			absItem = new JRadioButtonMenuItem(CommonActionFactory.createFocusMktPairsAbsStyleAction());
			percentItem = new JRadioButtonMenuItem(CommonActionFactory.createFocusMktPairsPercentStyleAction());
			break;
		case 3:
			absItem = new JRadioButtonMenuItem(CommonActionFactory.createRecentTradePairsAbsStyleAction());
			percentItem = new JRadioButtonMenuItem(CommonActionFactory.createRecentTradePairsPercentStyleAction());
			break;
		}
		if (absItem != null && percentItem != null) {
			JMenu subMenu = new JMenu(Lang.CommLabel_Action_CurrentPriceChange);

			subMenu.add(absItem);
			subMenu.add(percentItem);

			// Style 1 selects the absolute item and style 2 the percent item. Any other value
			// leaves both unselected.
			switch (panel.getProfitLossStyle()) {
			case 1:
				absItem.setSelected(true);
				break;
			case 2:
				percentItem.setSelected(true);
				break;
			}
			m.add(subMenu);

			m.addSeparator();
		}
		switch (panel.sortMode) {
		case 0:
			m.add(CommonActionFactory.createPriceSwitchToTableAction());
			break;
		case 2:
			m.add(CommonActionFactory.createFocusMktSwitchToTableAction());
			break;
		case 3:
			m.add(CommonActionFactory.createRecentTradeSwitchToTableAction());
			break;
		}
	}
}
