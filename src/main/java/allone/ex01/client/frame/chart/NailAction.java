/*
 * Pins or releases chart shapes: the source button's selected state goes to changeNailState on the
 * toolbar's current container, and nothing is sent when no container is attached.
 */
package allone.ex01.client.frame.chart;

import allone.ex01.client.frame.util.IconImageFactory;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;

/**
 * 图形钉住/松开 Nail/Melt动作
 */
public class NailAction extends AbstractAction {


	/**
	 * 工具栏实体.
	 */
	final ChartToolBar toolBar;

	/**
	 * 构造器.
	 */
	public NailAction(ChartToolBar target) {
		super();
		this.toolBar = target;
		this.putValue(SMALL_ICON, IconImageFactory.getImageIcon(WrtcImage.Icon_ActionFactory_Nail));
		// The tooltip text comes from the WrtcLangCaptain language table.
		String name = WrtcLangCaptain.getLangItem(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Nail));
		this.putValue(SHORT_DESCRIPTION, name);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// The cast happens before the container check, so the source must be an AbstractButton
		// even when no container is attached.
		AbstractButton btn = (AbstractButton) event.getSource();
		CanvasAreaContainer container = toolBar.container;
		if (container != null) {
			// Selected means pinned, as sent to changeNailState.
			container.changeNailState(btn.isSelected());
		}
	}
}
