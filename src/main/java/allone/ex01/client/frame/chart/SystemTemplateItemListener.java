/*
 * Applies the chosen system template to the chart container the tool bar holds when the item is
 * clicked, doing nothing if there is none.
 */
package allone.ex01.client.frame.chart;

import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.template.TemplateInfoNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SystemTemplateItemListener implements ActionListener {
	final TemplateInfoNode template;
	final TemplateMenuCustomizer customizer;
	
	SystemTemplateItemListener(TemplateMenuCustomizer caller,TemplateInfoNode node) {
		super();
		this.customizer = caller;
		template = node;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The container is read at click time, not when the menu item was built.
		CanvasAreaContainer container = customizer.toolBar.container;
		if(container!=null){
			container.resetTemplete(template);
		}
	}
}
