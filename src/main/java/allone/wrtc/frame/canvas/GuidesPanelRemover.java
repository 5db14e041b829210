package allone.wrtc.frame.canvas;

import java.util.Iterator;
import java.util.Map;

/**
 * removes the selected guides panel from the container; does nothing when the selected panel is not
 * a guides panel
 */
class GuidesPanelRemover
implements Runnable {
    final CanvasAreaContainer container;

    GuidesPanelRemover(CanvasAreaContainer canvasAreaContainer) {
        this.container = canvasAreaContainer;
    }

    @Override
    public void run() {
        if (!(this.container.selectedCanvasPanel instanceof GuidesPanel)) return;
        GuidesPanel panel = (GuidesPanel)this.container.selectedCanvasPanel;
        Iterator iterator = this.container.guidesPanelMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            if (entry.getValue() == panel) {
                iterator.remove();
            }
        }
        GuidesPanelIdRemover.removePanel(this.container, panel);
    }
}
