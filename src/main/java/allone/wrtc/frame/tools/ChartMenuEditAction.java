/*
 * Menu action bound to one canvas component; firing it casts that component to AnalyzeShape and
 * calls openEditor, so it only works for AnalyzeShape components and throws ClassCastException for
 * any other.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.canvas.component.BaseCanvasComponent;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ChartMenuEditAction extends AbstractAction {

    ChartMenuEditAction(ChartMenuFactory menuFactory, BaseCanvasComponent comp) {
        super();
        this.menuFactory = menuFactory;
        this.comp = comp;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ((AnalyzeShape) comp).openEditor();
    }

    final ChartMenuFactory menuFactory;
    private final BaseCanvasComponent comp;
}
