package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.canvas.component.BaseCanvasComponent;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Menu action that opens the shape editor. comp must be an AnalyzeShape, or the cast throws
 * ClassCastException.
 */
class MainChartMenuFactory$1 extends AbstractAction {

    MainChartMenuFactory$1(ChartMenuFactory outer, BaseCanvasComponent comp) {
        super();
        this.outer = outer;
        this.comp = comp;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ((AnalyzeShape) comp).openEditor();
    }

    final ChartMenuFactory outer;
    private final BaseCanvasComponent comp;
}
