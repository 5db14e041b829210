/*
 * A transparent horizontal bar holding a right-aligned flow panel followed by a flexible 10-pixel
 * strut that absorbs the extra width.
 */
package allone.ex01.client.panel;

import allone.ex01.client.config.ColorUpdatable;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class TitleBar extends JPanel implements ColorUpdatable {

	protected FramePanel framePanel;

	private JPanel flowPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT,
			3, 0));

	public TitleBar(FramePanel framePanel) {
		super();
		this.framePanel = framePanel;
		setLayout(new JideBoxLayout(this, JideBoxLayout.X_AXIS, 5));
		flowPanel.setOpaque(false);
		this.setOpaque(false);
		add(flowPanel);
		add(Box.createHorizontalStrut(10), JideBoxLayout.FLEXIBLE);
	}

	/**
	 * Goes into the flow panel; FramePanel.createFrameTitleBar instead calls add directly, which
	 * places its button after the strut.
	 */
	public void addTitlBarComponent(JComponent component) {
		flowPanel.add(component);
	}

	@Override
	public void updateColor() {
	}
}
