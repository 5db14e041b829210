/*
 * Shows a right-click popup menu on the chart panel. The menu is chosen from the container's
 * selected canvas component and from the region and ordinate docs registered for this container.
 * The two doc managers are looked up in the shared DocRegistry under the manager's docName, an
 * underscore and the container's hash code, the same key ChartPanelInitializer registers them
 * under. With no managers, only the selected component decides the menu. Otherwise ordinate docs
 * are hit-tested first, then region docs from last to first, and the component-based choice is the
 * fallback. Every menu comes from the container's menuFactory with the template-canvas flag and
 * opens at the mouse position on the chart panel.
 */
package allone.wrtc.frame.canvas;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.canvas.component.BaseCanvasComponent;
import allone.wrtc.frame.canvas.doc.DocRegistry;
import allone.wrtc.frame.canvas.doc.OrdinateDoc;
import allone.wrtc.frame.canvas.doc.OrdinateDocManager;
import allone.wrtc.frame.canvas.doc.RegionDoc;
import allone.wrtc.frame.canvas.doc.RegionDocManager;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;
import allone.wrtc.frame.canvas.news.PriceLineCanvas;

/**
 * Holds no state of its own beyond the container; every choice is made from the container's state
 * at release time.
 */
class CanvasContextMenuHandler
extends MouseAdapter {
    final CanvasAreaContainer container;

    CanvasContextMenuHandler(CanvasAreaContainer canvasAreaContainer) {
        this.container = canvasAreaContainer;
    }

    @Override
    public void mouseReleased(MouseEvent event) {
        // Only a right-button release opens a menu; releases of any other button are ignored.
        if (!SwingUtilities.isRightMouseButton(event)) return;
        BaseCanvasComponent selectedComponent = this.container.chartPanel.canvas.getSelectedComponent();
        // For a container whose hash code is 12345, the key is docName followed by "_12345", so
        // each container sees only its own managers.
        RegionDocManager regionDocManager = (RegionDocManager)DocRegistry.getInstance().get(RegionDocManager.docName + "_" + this.container.hashCode());
        OrdinateDocManager ordinateDocManager = (OrdinateDocManager)DocRegistry.getInstance().get(OrdinateDocManager.docName + "_" + this.container.hashCode());
        // No managers registered: the selected component alone decides, checked in the order
        // analyze shape, guides data line, price line, then the plain canvas menu.
        if (regionDocManager == null) {
            if (ordinateDocManager == null) {
                JMenu jMenu;
                if (selectedComponent instanceof AnalyzeShape) {
                    jMenu = this.container.menuFactory.createAnalyzeShapeMenu(this.container.isTemplateCanvas);
                    // A null menu from the factory ends the handling without showing anything.
                    if (jMenu == null) return;
                    jMenu.getPopupMenu().show(this.container.chartPanel, event.getX(), event.getY());
                    return;
                }
                if (selectedComponent instanceof GuidesDataLine) {
                    jMenu = this.container.menuFactory.createGuidesLineMenu(this.container.isTemplateCanvas);
                    if (jMenu == null) return;
                    jMenu.getPopupMenu().show(this.container.chartPanel, event.getX(), event.getY());
                    return;
                }
                if (selectedComponent instanceof PriceLineCanvas) {
                    jMenu = this.container.menuFactory.createPriceLineMenu(this.container.isTemplateCanvas);
                    if (jMenu == null) return;
                    jMenu.getPopupMenu().show(this.container.chartPanel, event.getX(), event.getY());
                    return;
                }
                jMenu = this.container.menuFactory.createCanvasMenu(this.container.isTemplateCanvas);
                if (jMenu == null) return;
                jMenu.getPopupMenu().show(this.container.chartPanel, event.getX(), event.getY());
                return;
            }
        }
        // Reached when at least one manager is registered; the docs of both managers are read
        // here.
        RegionDoc[] regionDocs = regionDocManager.getDocs();
        OrdinateDoc[] ordinateDocs = ordinateDocManager.getDocs();
        // Ordinate docs are tried before region docs, so a point near an ordinate shape that also
        // lies inside a region segment gets the ordinate handling.
        if (ordinateDocs.length > 0) {
            int n = 0;
            while (n < ordinateDocs.length) {
                JMenu jMenu;
                // The first ordinate doc in array order that lies near the point wins, and the
                // scan stops there.
                if (this.container.getCanvasArea().isPointNearShape(event.getPoint(), ordinateDocs[n])) {
                    // A selected analyze shape, guides line or price line still takes precedence
                    // over the doc under the pointer, and then the doc is not made current.
                    if (selectedComponent instanceof AnalyzeShape) {
                        jMenu = this.container.menuFactory.createAnalyzeShapeMenu(this.container.isTemplateCanvas);
                        if (jMenu == null) return;
                        jMenu.getPopupMenu().show(this.container.chartPanel, event.getX(), event.getY());
                        return;
                    }
                    if (selectedComponent instanceof GuidesDataLine) {
                        jMenu = this.container.menuFactory.createGuidesLineMenu(this.container.isTemplateCanvas);
                        if (jMenu == null) return;
                        jMenu.getPopupMenu().show(this.container.chartPanel, event.getX(), event.getY());
                        return;
                    }
                    if (selectedComponent instanceof PriceLineCanvas) {
                        jMenu = this.container.menuFactory.createPriceLineMenu(this.container.isTemplateCanvas);
                        if (jMenu == null) return;
                        jMenu.getPopupMenu().show(this.container.chartPanel, event.getX(), event.getY());
                        return;
                    }
                    // The hit doc is marked current before its menu is created, and the region
                    // manager repaints afterwards even when the factory returns no menu.
                    ordinateDocManager.setCurrent(ordinateDocs[n]);
                    jMenu = this.container.menuFactory.createOrdinateDocMenu(this.container.isTemplateCanvas);
                    if (jMenu != null) {
                        jMenu.getPopupMenu().show(this.container.chartPanel, event.getX(), event.getY());
                    }
                    regionDocManager.repaint();
                    return;
                }
                ++n;
            }
        }
        if (regionDocs.length > 0) {
            // Region docs are scanned from the highest index down, so where segments overlap the
            // one latest in the array is chosen.
            int n = regionDocs.length - 1;
            while (n >= 0) {
                if (this.container.getCanvasArea().isPointInSegment(event.getPoint(), regionDocs[n])) {
                    JMenu jMenu;
                    // Only analyze shapes and guides lines take precedence here; a selected price
                    // line inside a region falls through to the region doc menu.
                    if (selectedComponent instanceof AnalyzeShape) {
                        jMenu = this.container.menuFactory.createAnalyzeShapeMenu(this.container.isTemplateCanvas);
                        if (jMenu == null) return;
                        jMenu.getPopupMenu().show(this.container.chartPanel, event.getX(), event.getY());
                        return;
                    }
                    if (selectedComponent instanceof GuidesDataLine) {
                        jMenu = this.container.menuFactory.createGuidesLineMenu(this.container.isTemplateCanvas);
                        if (jMenu == null) return;
                        jMenu.getPopupMenu().show(this.container.chartPanel, event.getX(), event.getY());
                        return;
                    }
                    // As with ordinate docs, the hit region doc becomes current before the menu is
                    // built, and the repaint follows whether or not a menu was shown.
                    regionDocManager.setCurrent(regionDocs[n]);
                    jMenu = this.container.menuFactory.createRegionDocMenu(this.container.isTemplateCanvas);
                    if (jMenu != null) {
                        jMenu.getPopupMenu().show(this.container.chartPanel, event.getX(), event.getY());
                    }
                    regionDocManager.repaint();
                    return;
                }
                --n;
            }
        }
        // Nothing was hit by any doc, so the same component-based choice as in the no-manager case
        // applies.
        JMenu jMenu = null;
        if (selectedComponent instanceof AnalyzeShape) {
            jMenu = this.container.menuFactory.createAnalyzeShapeMenu(this.container.isTemplateCanvas);
            if (jMenu == null) return;
            jMenu.getPopupMenu().show(this.container.chartPanel, event.getX(), event.getY());
            return;
        }
        if (selectedComponent instanceof GuidesDataLine) {
            jMenu = this.container.menuFactory.createGuidesLineMenu(this.container.isTemplateCanvas);
            if (jMenu == null) return;
            jMenu.getPopupMenu().show(this.container.chartPanel, event.getX(), event.getY());
            return;
        }
        if (selectedComponent instanceof PriceLineCanvas) {
            jMenu = this.container.menuFactory.createPriceLineMenu(this.container.isTemplateCanvas);
            if (jMenu == null) return;
            jMenu.getPopupMenu().show(this.container.chartPanel, event.getX(), event.getY());
            return;
        }
        jMenu = this.container.menuFactory.createCanvasMenu(this.container.isTemplateCanvas);
        if (jMenu == null) return;
        jMenu.getPopupMenu().show(this.container.chartPanel, event.getX(), event.getY());
    }
}
