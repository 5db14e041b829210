/*
 * Rebuilds the cycle menu from a list of CycleListParam entries. It removes the old items from the
 * button group, clears the menu and the cycle-to-item map, and creates one check box item per
 * entry wired to a CycleItemListener. It adds them in list order, then selects the item of the
 * container's current cycle.
 */
package allone.wrtc.frame.canvas.component;

import allone.wrtc.frame.comm.CycleListParam;

import javax.swing.JCheckBoxMenuItem;

class CycleMenuRebuilder implements Runnable {

	final CycleMenu owner;

	private final CycleListParam[] cps;

	CycleMenuRebuilder(CycleMenu owner, CycleListParam[] cps) {
		this.owner = owner;
		this.cps = cps;
	}

	@Override
	public void run() {
		try {
			for (Object old : owner.cycleMenuMap.values())
				owner.bGroup.remove((JCheckBoxMenuItem) old);
			owner.removeAll();
			owner.cycleMenuMap.clear();
			for (int i = 0; i < cps.length; i++) {
				int cycle = cps[i].getCycle();
				JCheckBoxMenuItem item;
				item = new JCheckBoxMenuItem(cps[i].getCycleLab());
				owner.bGroup.add(item);
				// A repeated cycle value replaces the earlier item in the map, so only the last
				// one can be looked up and selected later.
				owner.cycleMenuMap.put(cycle, item);
				item.setSelected(false);
				item.addActionListener(new CycleItemListener(this, cycle));
			}
			for (int i = 0; i < owner.cycleMenuMap.size(); i++) {
				owner.add((JCheckBoxMenuItem) owner.cycleMenuMap.get(cps[i]
						.getCycle()));
			}
			if (owner.canvasContainer == null
					|| owner.canvasContainer.getChartDataType() == null)
				return;
			JCheckBoxMenuItem topCycleItem = (JCheckBoxMenuItem) owner.cycleMenuMap
					.get(owner.canvasContainer.getChartDataType().getCycle());
			if (topCycleItem != null) {
				topCycleItem.setSelected(true);
				if (!owner.isPopupMenu)
					owner.setText(topCycleItem.getText());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
