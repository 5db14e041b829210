/*
 * Places components into the cells of a grid whose row heights and column widths are fixed when
 * the layout is built; at most one row and one column take what is left after the fixed and
 * fractional sizes. Each component is registered with an "r,c" constraint through
 * addLayoutComponent(Component, Object), which stores its cell key in componentConstrainMap.
 * layoutContainer turns the specs into pixel sizes, builds a rectangle for every cell key and
 * gives each registered component the rectangle of its key. Components added any other way are
 * never positioned by this layout.
 */
package allone.util.report.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Grid whose row heights and column widths come from comma-separated specs. A value above 1 is
 * pixels, a value in [0,1] is a fraction of the space, a "%" suffix is a percentage, and a
 * non-numeric or negative entry such as "x" marks the row or column that takes what remains.
 */
public class AGridLayout implements LayoutManager2, Serializable {

    /**
     * No two components hold the same key, and removing a component frees its cell.
     */
    HashMap componentConstrainMap;
    double rowHeight[];
    double colWidth[];
    int hgap;
    int vgap;

    /**
     * "*" is not a number, so this is a single cell that takes all of the container's inner area.
     */
    public AGridLayout() {
        this("*", "*");
        componentConstrainMap = new HashMap();
    }

    public AGridLayout(String rows, String cols) {
        this(rows, cols, 0, 0);
    }

    public AGridLayout(String rows, String cols, int hgap, int vgap) {
        this.componentConstrainMap = new HashMap();
        String rowSplit[] = (String[]) null;
        String colSplit[] = (String[]) null;
        boolean valid = true;
        // Specs made only of commas, such as ",,", split into zero entries because String.split
        // drops trailing empty strings, and they are rejected like null or empty specs.
        if (rows == null || cols == null || rows.length() == 0 || cols.length() == 0)
            valid = false;
        else {
            rowSplit = rows.split(",");
            colSplit = cols.split(",");
            if (rowSplit.length <= 0 || colSplit.length <= 0)
                valid = false;
        }
        if (!valid)
            throw new IllegalArgumentException("rows and cols cannot both be zero");
        rowHeight = new double[rowSplit.length];
        int i;
        for (i = 0; i < rowSplit.length; i++)
            rowHeight[i] = getDoubleNumberByString(rowSplit[i]);

        colWidth = new double[colSplit.length];
        for (i = 0; i < colSplit.length; i++)
            colWidth[i] = getDoubleNumberByString(colSplit[i]);

        // Each axis may have at most one negative, remainder-taking entry. A literal 0 is a zero
        // fraction of the space.
        int count = 0;
        for (i = 0; i < rowHeight.length; i++)
            if (rowHeight[i] < 0.0D && ++count > 1)
                throw new IllegalArgumentException("rows has two 'x' or minus number");

        count = 0;
        for (i = 0; i < colWidth.length; i++)
            if (colWidth[i] < 0.0D && ++count > 1)
                throw new IllegalArgumentException("cols has two 'x' or minus number");

        this.hgap = hgap;
        this.vgap = vgap;
    }

    /**
     * An entry ending in "%" is parsed outside the try, so "x%" throws NumberFormatException from
     * the constructor instead of becoming -1. "25%" gives 0.25, and a plain "1" stays 1.0, which
     * layout reads as the whole space, not one pixel. Double.parseDouble ignores surrounding
     * whitespace, so "20, x" parses.
     */
    private double getDoubleNumberByString(String str) {
        if (str.endsWith("%"))
            return Double.parseDouble(str.replaceAll("%", "")) * 0.01D;
        try {
            return Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            return -1D;
        }
    }

    public int getRows() {
        return rowHeight.length;
    }

    public int getColumns() {
        return colWidth.length;
    }

    public int getHgap() {
        return hgap;
    }

    public int getVgap() {
        return vgap;
    }

    @Override
    public void addLayoutComponent(String s, Component component) {
        // Components added with a plain string are only printed and get no cell, so
        // layoutContainer never sets their bounds.
        System.out.println(s + "|" + component);
    }

    @Override
    public void removeLayoutComponent(Component component) {
        componentConstrainMap.remove(component);
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        if (parent.isPreferredSizeSet())
            return parent.getPreferredSize();
        return minimumLayoutSize(parent);
    }

    /**
     * The constructor rejects empty row specs, so nrows is at least 1. The column count is
     * therefore recomputed as the rounded-up number of components per row rather than taken from
     * the column spec: 5 components and 2 rows give 3 columns. Every cell is sized to the largest
     * minimum size of any component.
     */
    @Override
    public Dimension minimumLayoutSize(Container parent) {
        synchronized (parent.getTreeLock()) {
            Insets insets = parent.getInsets();
            int ncomponents = parent.getComponentCount();
            int maxWidth = 0;
            int maxHeight = 0;
            int nrows = getRows();
            int ncols = getColumns();
            if (nrows > 0)
                ncols = (ncomponents + nrows - 1) / nrows;
            else
                nrows = (ncomponents + ncols - 1) / ncols;
            for (int i = 0; i < ncomponents; i++) {
                Dimension d = parent.getComponent(i).getMinimumSize();
                if (maxWidth < d.width)
                    maxWidth = d.width;
                if (maxHeight < d.height)
                    maxHeight = d.height;
            }

            return new Dimension(insets.left + insets.right + ncols * maxWidth + (ncols - 1) * hgap, insets.top + insets.bottom + nrows * maxHeight + (nrows - 1) * vgap);
        }
    }

    /**
     * Space left after insets and gaps is handed out in spec order. A fixed or fractional entry
     * takes the smaller of its size and what is still left, with fractions taken of the full area.
     * Once nothing is left, later entries get 0. The remainder entry then gets the area minus all
     * positive sizes: with width 300, no gap and columns "100,0.5,x", the columns become 100, 150
     * and 50.
     */
    @Override
    public void layoutContainer(Container parent) {
        synchronized (parent.getTreeLock()) {
            Insets insets = parent.getInsets();
            int ncomponents = parent.getComponentCount();
            int nrows = getRows();
            int ncols = getColumns();
            if (ncomponents == 0)
                return;
            int totalWidth = parent.getWidth() - (insets.left + insets.right);
            int totalHeight = parent.getHeight() - (insets.top + insets.bottom);
            totalWidth -= (ncols - 1) * hgap;
            totalHeight -= (nrows - 1) * vgap;
            int leftWidth = totalWidth;
            int colWidthPixels[] = new int[colWidth.length];
            int rowHeightPixels[] = new int[rowHeight.length];
            int leftHeight = totalHeight;
            int extendCol = -1;
            // A remainder entry reached after the space is used up is set to 0 and is not marked,
            // so it stays 0.
            for (int j = 0; j < colWidth.length; j++)
                if (leftWidth <= 0)
                    colWidthPixels[j] = 0;
                else if (colWidth[j] < 0.0D) {
                    colWidthPixels[j] = -1;
                    extendCol = j;
                } else if (colWidth[j] > 1.0D) {
                    colWidthPixels[j] = (int) Math.min(colWidth[j], leftWidth);
                    leftWidth -= colWidthPixels[j];
                } else {
                    colWidthPixels[j] = (int) Math.min(leftWidth, totalWidth * colWidth[j]);
                    leftWidth -= colWidthPixels[j];
                }

            if (extendCol >= 0 && extendCol < colWidthPixels.length) {
                int total = 0;
                for (int j = 0; j < colWidthPixels.length; j++)
                    if (colWidthPixels[j] > 0)
                        total += colWidthPixels[j];

                colWidthPixels[extendCol] = totalWidth - total;
            }
            int extendRow = -1;
            for (int j = 0; j < rowHeight.length; j++)
                if (leftHeight <= 0)
                    rowHeightPixels[j] = 0;
                else if (rowHeight[j] < 0.0D) {
                    rowHeightPixels[j] = -1;
                    extendRow = j;
                } else if (rowHeight[j] > 1.0D) {
                    rowHeightPixels[j] = (int) Math.min(rowHeight[j], leftHeight);
                    leftHeight -= rowHeightPixels[j];
                } else {
                    rowHeightPixels[j] = (int) Math.min(leftHeight, totalHeight * rowHeight[j]);
                    leftHeight -= rowHeightPixels[j];
                }

            if (extendRow >= 0 && extendRow < rowHeightPixels.length) {
                int total = 0;
                for (int j = 0; j < rowHeightPixels.length; j++)
                    if (rowHeightPixels[j] > 0)
                        total += rowHeightPixels[j];

                rowHeightPixels[extendRow] = totalHeight - total;
            }
            // Cell rectangles are built column by column, each column starting after the previous
            // widths plus hgap. They are keyed with the same "r,c" format that addLayoutComponent
            // stores.
            HashMap componentBoundMap = new HashMap();
            int accHorizontal = insets.left;
            for (int j = 0; j < ncols; j++) {
                int accVertical = insets.top;
                for (int i = 0; i < nrows; i++) {
                    componentBoundMap.put(getRowColKey(i, j).toString(), new Rectangle(accHorizontal, accVertical, colWidthPixels[j], rowHeightPixels[i]));
                    accVertical += rowHeightPixels[i] + vgap;
                }

                accHorizontal += colWidthPixels[j] + hgap;
            }

            Set set = componentConstrainMap.keySet();
            for (Iterator iterator = set.iterator(); iterator.hasNext();) {
                Component component = (Component) iterator.next();
                // Keys were bounds-checked when they were registered, so every registered
                // component finds a rectangle here.
                component.setBounds((Rectangle) componentBoundMap.get(componentConstrainMap.get(component)));
            }

        }
    }

    @Override
    public String toString() {
        return getClass().getName();
    }

    @Override
    public float getLayoutAlignmentX(Container container) {
        return 0.0F;
    }

    @Override
    public float getLayoutAlignmentY(Container container) {
        return 0.0F;
    }

    /**
     * Sizes are recomputed on every layout call, so there is no cached state to drop.
     */
    @Override
    public void invalidateLayout(Container container) {
    }

    @Override
    public Dimension maximumLayoutSize(Container container) {
        if (container.isMaximumSizeSet())
            return container.getMaximumSize();
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    /**
     * Constraints must be a String; anything else fails with ClassCastException. Registering the
     * same component again moves it to the new cell, but naming the cell it already holds is
     * rejected as taken.
     */
    @Override
    public void addLayoutComponent(Component component, Object constraints) {
        // Expects "r,c", optionally wrapped by one non-digit character on each side, such as
        // "(1,2)". A bare "1,2", "(1,2)" or "10,2" passes. A missing or leading comma is
        // rejected.
        String rStr = ((String) constraints).trim();
        if (rStr.length() < 3 || rStr.indexOf(",") <= 0)
            throw new RuntimeException("Grid layout constraints is not well formatted!");
        // One wrapper character is removed from each end only when it is not a digit, so "(1,2)"
        // becomes "1,2". Anything else left around the numbers, such as a space inside the
        // parentheses, makes Integer.parseInt throw NumberFormatException.
        if (!Character.isDigit(rStr.charAt(0)))
            rStr = rStr.substring(1);
        if (!Character.isDigit(rStr.charAt(rStr.length() - 1)))
            rStr = rStr.substring(0, rStr.length() - 1);
        String rs[] = rStr.split(",");
        int r = Integer.parseInt(rs[0]);
        int c = Integer.parseInt(rs[1]);
        if (r < 0 || r >= getRows())
            throw new RuntimeException((new StringBuilder("Row out of bounds! row count=")).append(getRows()).append(",row index=").append(r).toString());
        if (c < 0 || c >= getColumns()) {
            throw new RuntimeException("Col out of bounds!");
        } else {
            String rk = getRowColKey(r, c);
            // the map is keyed by component, the cell keys are its values
            if (componentConstrainMap.containsValue(rk))
                throw new RuntimeException("Row & Col exist!");
            componentConstrainMap.put(component, rk);
            return;
        }
    }

    private String getRowColKey(int r, int c) {
        return r + "," + c;
    }
}
