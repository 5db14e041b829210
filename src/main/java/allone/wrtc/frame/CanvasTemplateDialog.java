package allone.wrtc.frame;

import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.config.CanvasTemplatePanel;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JDialog;

/**
 * Dialog holding the template editor of a chart container: the templates, the indicators and the
 * colours, shown on a preview of the chart. The editor is destroyed once the dialog has closed.
 */
public class CanvasTemplateDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	CanvasTemplatePanel editPanel;

	public CanvasTemplateDialog(Frame owner, String title, boolean modal, CanvasAreaContainer container) {
		super(owner, title, modal);
		init(container);
	}

	public CanvasTemplateDialog(Dialog owner, String title, boolean modal, CanvasAreaContainer container) {
		super(owner, title, modal);
		init(container);
	}

	private void init(CanvasAreaContainer container) {
		editPanel = new CanvasTemplatePanel(container);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(editPanel, BorderLayout.CENTER);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		addWindowListener(new TemplateDialogCloseListener(this));
		pack();
	}
}
