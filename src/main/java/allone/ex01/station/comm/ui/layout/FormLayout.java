/*
 * Sizes every component from the fixed row and column arrays, never from the component itself.
 * addLayoutComponent records each component's Cell in a map, and layoutContainer sums the sizes
 * and gaps before a cell to find its origin. Preferred and minimum size are the whole grid plus
 * margins and insets, while maximum size is unbounded. A constraint that is not a Cell is ignored,
 * so that component is never given bounds.
 */
package allone.ex01.station.comm.ui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;

/**
 * Grid of fixed row heights and column widths. A component is added with the constraint
 * {@code FormLayout.cell(row, column)} and fills that cell.
 */
public class FormLayout implements LayoutManager2 {

	/**
	 * The cell a component is placed in.
	 */
	public static class Cell {
		final int row;
		final int column;

		Cell(int row, int column) {
			this.row = row;
			this.column = column;
		}
	}

	public static Cell cell(int row, int column) {
		return new Cell(row, column);
	}

	private final int marginX;
	private final int marginY;
	private final int[] rowHeights;
	private final int[] columnWidths;
	private final int hgap;
	private final int vgap;
	/**
	 * Component to Cell, filled only by addLayoutComponent and emptied by removeLayoutComponent.
	 */
	private final HashMap cells = new HashMap();

	public FormLayout(int marginX, int marginY, int[] rowHeights, int[] columnWidths) {
		this(marginX, marginY, rowHeights, columnWidths, 0, 0);
	}

	public FormLayout(int marginX, int marginY, int[] rowHeights, int[] columnWidths, int hgap,
			int vgap) {
		this.marginX = marginX;
		this.marginY = marginY;
		// The arrays are kept as given, so a caller that later changes them changes the layout.
		this.rowHeights = rowHeights;
		this.columnWidths = columnWidths;
		this.hgap = hgap;
		this.vgap = vgap;
	}

	public void addLayoutComponent(Component comp, Object constraints) {
		if (constraints instanceof Cell) {
			cells.put(comp, constraints);
		}
	}

	/**
	 * A name carries no cell, so components added this way are not tracked.
	 */
	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
		cells.remove(comp);
	}

	/**
	 * Sums the sizes before index, each followed by one gap, with index capped at the array
	 * length; for sizes {20, 30, 40}, gap 5 and index 2 this gives 20+5+30+5 = 60.
	 */
	private int offset(int[] sizes, int index, int gap) {
		int pos = 0;
		for (int i = 0; i < index && i < sizes.length; i++) {
			pos += sizes[i] + gap;
		}
		return pos;
	}

	public Dimension preferredLayoutSize(Container parent) {
		Insets insets = parent.getInsets();
		// The full sum ends with a gap after the last column, which is taken off again; widths
		// {100, 200} with hgap 10 give 320 - 10 = 310, and an empty array gives 0.
		int width = offset(columnWidths, columnWidths.length, hgap) - (columnWidths.length > 0 ? hgap : 0);
		int height = offset(rowHeights, rowHeights.length, vgap) - (rowHeights.length > 0 ? vgap : 0);
		return new Dimension(insets.left + insets.right + 2 * marginX + width,
				insets.top + insets.bottom + 2 * marginY + height);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public Dimension maximumLayoutSize(Container target) {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public void layoutContainer(Container parent) {
		// Holding the tree lock keeps the child list stable while bounds are set, as AWT layout
		// managers do.
		synchronized (parent.getTreeLock()) {
			Insets insets = parent.getInsets();
			Component[] comps = parent.getComponents();
			for (int i = 0; i < comps.length; i++) {
				Cell c = (Cell) cells.get(comps[i]);
				// Components added without a cell, or outside the grid, are not placed.
				if (c == null || c.row >= rowHeights.length || c.column >= columnWidths.length) {
					continue;
				}
				// With inset 0, marginX 5, widths {100, 200} and hgap 10, column 1 starts at x = 5
				// + 110 = 115.
				int x = insets.left + marginX + offset(columnWidths, c.column, hgap);
				int y = insets.top + marginY + offset(rowHeights, c.row, vgap);
				comps[i].setBounds(x, y, columnWidths[c.column], rowHeights[c.row]);
			}
		}
	}

	/**
	 * Centred on both axes.
	 */
	public float getLayoutAlignmentX(Container target) {
		return 0.5f;
	}

	public float getLayoutAlignmentY(Container target) {
		return 0.5f;
	}

	/**
	 * Nothing is cached, so there is nothing to clear.
	 */
	public void invalidateLayout(Container target) {
	}
}
