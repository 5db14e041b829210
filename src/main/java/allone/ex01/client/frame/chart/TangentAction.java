/*
 * Adds a LineAnalyzeShape to the chart the toolbar currently shows, a new one per click, and
 * ignores clicks while no container is attached.
 */
package allone.ex01.client.frame.chart;

import allone.ex01.client.frame.util.IconImageFactory;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import unnamed.LineAnalyzeShape;

class TangentAction extends AbstractAction {
	/**
	 * 工具栏.
	 */
	final ChartToolBar toolBar;

	/**
	 * 构造方法.
	 */
	public TangentAction(ChartToolBar target) {
		super();
		this.toolBar = target;
		this.putValue(SMALL_ICON, IconImageFactory.getImageIcon(WrtcImage.Icon_ActionFactory_Analyze_Tang));
		// The tooltip text comes from the WrtcLangCaptain language table.
		String name = WrtcLangCaptain.getLangItem(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_TangentLine));
		this.putValue(SHORT_DESCRIPTION, name);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		CanvasAreaContainer container = toolBar.container;
		if (container != null) {
			// A fresh LineAnalyzeShape per click, so earlier lines keep their own state.
			container.addAnalyzeShape(new LineAnalyzeShape());
		}
	}

}
