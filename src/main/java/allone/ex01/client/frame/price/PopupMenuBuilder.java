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
		m.removeAll();
		JRadioButtonMenuItem item1 = null;
		JRadioButtonMenuItem item2 = null;
		switch (panel.sortMode) {
		case 0:
			item1 = new JRadioButtonMenuItem(CommonActionFactory.createPricePairsAbsStyleAction());
			item2 = new JRadioButtonMenuItem(CommonActionFactory.createPricePairsPercentStyleAction());
			break;
		case 2:
			item1 = new JRadioButtonMenuItem(CommonActionFactory.createFocusMktPairsAbsStyleAction());
			item2 = new JRadioButtonMenuItem(CommonActionFactory.createFocusMktPairsPercentStyleAction());
			break;
		case 3:
			item1 = new JRadioButtonMenuItem(CommonActionFactory.createRecentTradePairsAbsStyleAction());
			item2 = new JRadioButtonMenuItem(CommonActionFactory.createRecentTradePairsPercentStyleAction());
			break;
		}
		if (item1 != null && item2 != null) {
			JMenu subMenu = new JMenu(Lang.CommLabel_Action_CurrentPriceChange);

			subMenu.add(item1);
			subMenu.add(item2);

			// Profit/loss style 1 selects the absolute item and style 2 the percent item. Any
			// other style leaves both unselected.
			switch (panel.getProfitLossStyle()) {
			case 1:
				item1.setSelected(true);
				break;
			case 2:
				item2.setSelected(true);
				break;
			}
			m.add(subMenu);

			m.addSeparator();
		}
		// Each sort mode adds its own switch action below the separator.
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
