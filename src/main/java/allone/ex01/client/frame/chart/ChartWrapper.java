/*
 * Wraps one chart's CanvasAreaContainer and moves it between a dock panel and an internal frame,
 * with attached recording whether it currently sits in the frame. createInfo snapshots frame
 * bounds, cycle, instrument and guide ids into a ChartWrapperInfo. Identity is the integer id,
 * which defaults to the container's hash code.
 */
package allone.ex01.client.frame.chart;

import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;

public class ChartWrapper {
	/**
	 * Both constructors overwrite this, so the wrapper's own hash code never ends up as the id.
	 */
	private int id = this.hashCode();

	private CanvasAreaContainer container;

	private boolean attached = false;

	private Component dockComponent;

	private JPanel dockPanel;

	private JInternalFrame internalFrame;

	private String title;

	public ChartWrapper(CanvasAreaContainer container) {
		// Using the container's hash code as the id makes two wrappers around the same container
		// equal.
		this(container.hashCode(), container);
	}

	public ChartWrapper(int id, CanvasAreaContainer container) {
		this.id = id;
		this.container = container;
	}


	public boolean isAttached() {
		return attached;
	}

	public int getId() {
		return id;
	}

	public CanvasAreaContainer getContainer() {
		return container;
	}

	/**
	 * Equality and the hash code use only the id, not the container or title.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		if (obj instanceof ChartWrapper) {
			return ((ChartWrapper) obj).id == id;
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return id;
	}

	public void destroy() {
		// Failures while destroying the container are printed and swallowed, so the caller carries
		// on.
		if (container != null) {
			try {
				container.destroy();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void setDockPanel(JPanel dockPanel) {
		this.dockPanel = dockPanel;
	}

	public JPanel getDockPanel() {
		return dockPanel;
	}

	public Component getDockComponent() {
		return dockComponent;
	}

	public void setDockComponent(Component comp) {
		dockComponent = comp;
	}

	/**
	 * Needs dockPanel to be set; anything else in the dock panel is removed before the container
	 * goes back in the centre.
	 */
	public synchronized void restoreToDock() {
		dockPanel.removeAll();
		dockPanel.add(container, BorderLayout.CENTER);
		dockPanel.validate();
		dockPanel.repaint();
		attached = false;
	}

	public String getTitle() {
		return title;
	}

	public JInternalFrame getInternalFrame() {
		return internalFrame;
	}

	public void setInternalFrame(JInternalFrame iframe) {
		this.internalFrame = iframe;
		// Clearing attached lets the next attachToInternalFrame put the container into the new
		// frame.
		iframe.getContentPane().removeAll();
		attached = false;
	}

	public synchronized void attachToInternalFrame() {
		// Does nothing without a frame or when already attached, so repeated calls do not re-add
		// the container.
		if (internalFrame == null || attached) {
			return;
		}

		internalFrame.getContentPane().removeAll();
		internalFrame.getContentPane().add(container, BorderLayout.CENTER);
		attached = true;
	}

	public ChartWrapperInfo createInfo() {
		final ChartWrapperInfo info = new ChartWrapperInfo(id);
		final ChartDataTypeParam cdt = container.getChartDataType();
		final GuidesDataLine[] guidesLines = container.getAllGuidesDataLine();
		final ArrayList guidesNames = new ArrayList(guidesLines.length);
		for (int i = 0; i < guidesLines.length; i++) {
			guidesNames.add(guidesLines[i].getGuidesId());
		}

		// Reads the internal frame's bounds, so a frame must be set before a snapshot is taken.
		info.setInternalFrameBounds(internalFrame.getBounds());
		info.setCycle(cdt.getCycle());
		info.setInstrument(cdt.getInstrument().getInstrument());
		info.setGuidesNames((String[]) guidesNames.toArray(new String[0]));
		return info;
	}
}
