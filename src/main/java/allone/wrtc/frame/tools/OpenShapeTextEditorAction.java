/*
 * Menu action that opens the text editor of one analysis shape by casting its component to
 * AnalyzeShape and calling openTextEditor, so a component of any other type throws when it fires.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.canvas.component.BaseCanvasComponent;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class OpenShapeTextEditorAction extends AbstractAction {
    private static final long serialVersionUID = 6823952800759919759L;

    OpenShapeTextEditorAction(MenuFactory menuFactory, BaseCanvasComponent comp) {
        super();
        this.menuFactory = menuFactory;
        this.comp = comp;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ((AnalyzeShape) comp).openTextEditor();
    }

    final MenuFactory menuFactory;
    private final BaseCanvasComponent comp;
}
