/*
 * Adds a TextRectArea analysis shape to the chart the toolbar currently shows, a new one per
 * click, and does nothing while no container is attached.
 */
package allone.ex01.client.frame.chart;

import allone.ex01.client.frame.util.IconImageFactory;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import unnamed.TextRectArea;

class TextRectAction extends AbstractAction {

	final ChartToolBar toolBar;

	/**
	 * 构造方法.
	 */
	public TextRectAction(ChartToolBar target) {
		super();
		this.toolBar = target;
		this.putValue(SMALL_ICON, IconImageFactory .getImageIcon(WrtcImage.Icon_ActionFactory_Analyze_TextRect));
		// The tooltip is a single WrtcLangCaptain lookup, set at construction.
		this.putValue(SHORT_DESCRIPTION,WrtcLangCaptain.getLangItem(WrtcLang.NameAction_TextRect));
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		CanvasAreaContainer container = toolBar.container;
		// Without braces, only the single addAnalyzeShape call is guarded.
		if (container != null)
			container.addAnalyzeShape(new TextRectArea());
	}

}
