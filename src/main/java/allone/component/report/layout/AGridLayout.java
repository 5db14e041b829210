package allone.component.report.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Places each component in one cell of a grid whose rows and columns have their own sizes. The
 * cell is given as a "row,col" constraint.
 */
public class AGridLayout implements LayoutManager2, Serializable {
	
	/**
	 * Maps each component to its "row,col" cell key, with at most one component per cell.
	 */
	HashMap componentConstrainMap = new HashMap();
	
	/**
	 * For each entry, a value above 1 is pixels, a value from 0 to 1 is a fraction of the free
	 * space, and a negative value is undetermined.
	 */
	double[]rowHeight;
	double[]colWidth;
	
	int vgap;
	
	int hgap;
	
	/**
	    * Creates a grid layout manager of one cell, "0,0", that takes the whole container.
	    */
	   public AGridLayout() {
	       this("*", "*");
	   }
	   
	   /**
	    * Creates a grid layout manager with the specified
	    * row heights and column widths, each given as a
	    * comma-separated list.
	    * <p>
	    * In addition, the horizontal and vertical gaps are set
	    * to zero.
	    * @param rows	the row heights.
	    * @param cols	the column widths.
	    * @throws IllegalArgumentException If rows or cols is empty,
	    * 										or either has more than one undetermined size.
	    */
	   public AGridLayout(String rows, String cols) {
	       this(rows, cols, 0, 0);
	   }

	   /**
	    * Creates a grid layout manager with the specified
	    * row heights and column widths, each given as a
	    * comma-separated list. A value above 1 is a size in pixels,
	    * a value ending in '%' or not above 1 is a fraction of the
	    * free space, and any other value is undetermined and takes
	    * the remaining space.
	    * <p>
	    * In addition, the horizontal and vertical gaps are set
	    * to the specified values.  Horizontal gaps are
	    * placed between each of the columns.  Vertical gaps are
	    * placed between each of the rows.
	    * @param rowsStr the row heights
	    * @param colsStr the column widths
	    * @param hgap the horizontal gap
	    * @param vgap the vertical gap
	    * @throws IllegalArgumentException If rowsStr or colsStr is empty,
	    * 										or either has more than one undetermined size.
	    */
	   public AGridLayout(String rowsStr, String colsStr, int hgap, int vgap) {
		   String[] rowsStrArray = null;
		   String[] colsStrArray = null;
	       // The arrays are assigned inside the condition, and only when both strings are
	       // non-empty. A string of only commas splits to no entries and is rejected.
	       if ((rowsStr == null) || (colsStr == null) || rowsStr.length() == 0 || colsStr.length() == 0 ||
	           ((rowsStrArray = rowsStr.split(",")).length <= 0) ||
	           ((colsStrArray = colsStr.split(",")).length <= 0)) {
	    	   throw new IllegalArgumentException("rows and cols cannot both be zero");
	       }
	       
	       rowHeight = new double[rowsStrArray.length];
	       for (int i = 0; i < rowsStrArray.length; i++) {
	    	   rowHeight[i] = getDoubleNumberByString(rowsStrArray[i]);
	       }
	       colWidth = new double[colsStrArray.length];
	       for (int i = 0; i < colsStrArray.length; i++) {
	    	   colWidth[i] = getDoubleNumberByString(colsStrArray[i]);
	       }
	       int notDefinedRowCount = 0;
	       for (int i = 0; i < rowHeight.length; i++) {
	    	   // Only negative values count here. A "0" entry is a zero fraction of the free
	    	   // space during layout.
	    	   if(rowHeight[i] < 0) { //数值不确定
	    		   notDefinedRowCount++;
	    	   }
	    	   if(notDefinedRowCount > 1) {
	    		   throw new IllegalArgumentException("rows has two 'x' or minus number");
	    	   }
	       }
	       int notDefinedColCount = 0;
	       for (int i = 0; i < colWidth.length; i++) {
	    	   if(colWidth[i] < 0) { //数值不确定
	    		   notDefinedColCount++;
	    	   }
	    	   if(notDefinedColCount > 1) {
	    		   throw new IllegalArgumentException("cols has two 'x' or minus number");
	    	   }
	       }
	       this.hgap = hgap;
	       this.vgap = vgap;
	   }
	   
	   private double getDoubleNumberByString(String str) {
		   // "50%" gives 0.5, the same as "0.5". "150%" gives 1.5, which the layout takes as
		   // pixels because it is above 1. Exactly "1" or "100%" is the whole free space.
		   if(str.endsWith("%")) {//percent
			   return Double.parseDouble(str.replaceAll("%", "")) * 0.01;
		   } else {
			   try {
				   return Double.parseDouble(str);
			   } catch(NumberFormatException e){
				   // Any non-numeric entry such as "x" marks the size as undetermined.
				   // Double.parseDouble ignores surrounding spaces, but "50% " with a trailing
				   // space no longer ends in '%' and becomes undetermined.
				   return -1;//不确定
			   }
		   }
	   }
	   
	   /**
	    * Gets the number of rows in this layout.
	    * @return the number of rows in this layout
	    */
	   public int getRows() {
	       return rowHeight.length;
	   }

	   /**
	    * Gets the number of columns in this layout.
	    * @return the number of columns in this layout
	    */
	   public int getColumns() {
	       return colWidth.length;
	   }

	   /**
	    * Gets the horizontal gap between components.
	    * @return the horizontal gap between components
	    */
	   public int getHgap() {
	       return hgap;
	   }

	   /**
	    * Gets the vertical gap between components.
	    * @return the vertical gap between components
	    */
	   public int getVgap() {
	       return vgap;
	   }
	   
	   /**
	    * Prints the specified name and component; the component
	    * is not added to the layout.
	    * @param name the name of the component
	    * @param component the component
	    */
	   public void addLayoutComponent(String name, Component component) {
		   // Components added without constraints get no cell and are never positioned by
		   // layoutContainer.
		   System.out.println(name + "|" + component);
	   }

	   /**
	    * Removes the specified component from the layout.
	    * @param component the component to be removed
	    */
	   public void removeLayoutComponent(Component component) {
		   componentConstrainMap.remove(component);
	   }

	   /**
	    * Returns the preferred size of the container argument.
	    *
	    * @param parent the container
	    */
	   public Dimension preferredLayoutSize(Container parent) {
		   if (parent.isPreferredSizeSet()) {
			   return parent.getPreferredSize();
		   }
		   return minimumLayoutSize(parent);
	   }

	   /**
	    * Determines the minimum size of the container argument using this
	    * grid layout.
	    * <p>
	    * The minimum width is the largest minimum width
	    * of all of the components in the container times
	    * the number of components divided by the number of rows (rounded up),
	    * plus the horizontal gaps between those columns, plus the left and
	    * right insets of the target container.
	    * <p>
	    * The minimum height is the largest minimum height
	    * of all of the components in the container times
	    * the number of rows, plus the vertical gaps between the rows,
	    * plus the top and bottom insets of the target container.
	    *
	    * @param parent the container
	    */
	   public Dimension minimumLayoutSize(Container parent) {
	       synchronized (parent.getTreeLock()) {
	           Insets insets = parent.getInsets();
	           int ncomponents = parent.getComponentCount();
	           int nrows = getRows();
	           int ncols = getColumns();

	           // Treats the grid as uniform. With 5 components and 2 rows, 3 columns of the
	           // largest minimum size are assumed, whatever the defined column widths.
	           if (nrows > 0) {
	               ncols = (ncomponents + nrows - 1) / nrows;
	           } else {
	               nrows = (ncomponents + ncols - 1) / ncols;
	           }
	           int w = 0;
	           int h = 0;
	           for (int i = 0 ; i < ncomponents ; i++) {
	               Component comp = parent.getComponent(i);
	               Dimension d = comp.getMinimumSize();
	               if (w < d.width) {
	                   w = d.width;
	               }
	               if (h < d.height) {
	                   h = d.height;
	               }
	           }
	           return new Dimension(insets.left + insets.right + ncols*w + (ncols-1)*hgap,
	                                insets.top + insets.bottom + nrows*h + (nrows-1)*vgap);
	       }
	   }

	   /**
	    * Lays out the specified container using this layout.
	    * <p>
	    * The free space of the container is its size minus the insets
	    * and the gaps. Each column and row gets its size from its
	    * definition: pixels, a fraction of the free space, or, for the
	    * undetermined one, what the others leave. Each component is
	    * placed on the cell given by its constraints.
	    *
	    * @param parent the container in which to do the layout
	    */
	   public void layoutContainer(Container parent) {
	       synchronized (parent.getTreeLock()) {
	           Insets insets = parent.getInsets();
	           int ncomponents = parent.getComponentCount();
	           int nrows = getRows();
	           int ncols = getColumns();

	           if (ncomponents == 0) {
	               return;
	           }
	           int w = parent.getWidth() - (insets.left + insets.right);
	           int h = parent.getHeight() - (insets.top + insets.bottom);
	           // The free space excludes insets and the gaps between cells; e.g. width 500, no
	           // insets, 3 columns and hgap 5 give 490.
	           w = w - (ncols - 1) * hgap;
	           h = h - (nrows - 1) * vgap;
	           
	           int[] colWidthPix = new int[this.colWidth.length];
	           int[] rowHeightPix = new int[this.rowHeight.length];
	           int remainWidth = w;
	           int remainHeight = h;
	           
	           //init columnWidth
	           int dimensionWithMinusNumberCol = -1;
	           // Columns are sized in order, so earlier columns take space first and later ones
	           // are cut to what remains.
	           for (int i = 0; i < colWidth.length; i++) {
	               // Once the space runs out, every later column gets 0. This includes an
	               // undetermined column, which is then not marked.
	               if (remainWidth <= 0) { // 已经没有剩余空间
	            	   colWidthPix[i] = 0;
	            	   continue;
	               }
	               double value = colWidth[i];
	               if (value < 0) { // -1 数值不确定
	            	   colWidthPix[i] = -1;
	            	   dimensionWithMinusNumberCol = i;
	               } else if (value > 1) { // a绝对像素
	            	   // The cast truncates, so fractional pixel values round down.
	            	   colWidthPix[i] = (int)Math.min(value, remainWidth);
	            	   remainWidth -= colWidthPix[i];
	               } else {               // a小于1，百分比
	            	   // Fractions apply to the full free width, not to what remains; e.g. w = 490
	            	   // with "100,50%,x" gives 100, then 245, leaving 145 for x.
	            	   colWidthPix[i] = (int)Math.min(remainWidth, w * value);
	            	   remainWidth -= colWidthPix[i];
	               }
	           }
	           
	           if(dimensionWithMinusNumberCol >= 0 && dimensionWithMinusNumberCol < colWidthPix.length) {
		           // the undetermined column takes the rest of the width
	        	   int sum = 0;
	        	   for (int i = 0; i < colWidthPix.length; i++) {
	        		   // Skips the -1 marker of the undetermined column itself.
	        		   if(colWidthPix[i] > 0) {
	        			   sum += colWidthPix[i];
	        		   }
	        	   }
	        	   // Never negative, because each sized column was capped to what remained.
	        	   colWidthPix[dimensionWithMinusNumberCol] = w - sum;
	           }
	           
	         //init row height
	           int dimensionWithMinusNumberRow = -1;
	           // Rows follow the same rules as the columns above.
	           for (int i = 0; i < rowHeight.length; i++) {
	               if (remainHeight <= 0) { // 已经没有剩余空间
	            	   rowHeightPix[i] = 0;
	            	   continue;
	               }
	               double value = rowHeight[i];
	               if (value < 0) { // -1 数值不确定
	            	   rowHeightPix[i] = -1;
	            	   dimensionWithMinusNumberRow = i;
	               } else if (value > 1) { // a绝对像素
	            	   rowHeightPix[i] = (int)Math.min(value, remainHeight);
	            	   remainHeight -= rowHeightPix[i];
	               } else {               // a小于1，百分比
	            	   rowHeightPix[i] = (int)Math.min(remainHeight, h * value);
	            	   remainHeight -= rowHeightPix[i];
	               }
	           }
	           if(dimensionWithMinusNumberRow >= 0 && dimensionWithMinusNumberRow < rowHeightPix.length) {
		           // the undetermined row takes the rest of the height
	        	   int sum = 0;
	        	   for (int i = 0; i < rowHeightPix.length; i++) {
	        		   if(rowHeightPix[i] > 0) {
	        			   sum += rowHeightPix[i];
	        		   }
	        	   }
	        	   rowHeightPix[dimensionWithMinusNumberRow] = h - sum;
	           }
	           
	           //build the rectangle of each cell by its row & col key
	           HashMap componentLocationConstrainMap = new HashMap();
	           int colLeft = insets.left;
	           // Cell origins add up the preceding sizes plus one gap each. Every cell gets a
	           // rectangle, whether it is occupied or not.
	           for (int col = 0; col < ncols; col++) {
	               int rowTop = insets.top;
	               for (int row = 0; row < nrows; row++) {
	            	   componentLocationConstrainMap.put(getRowColKey(row, col).toString(), 
	            			   new Rectangle(colLeft, rowTop, colWidthPix[col], rowHeightPix[row]));
	            	   rowTop += rowHeightPix[row] + vgap;
	               }
	               colLeft += colWidthPix[col] + hgap;
	           }
	           
	           Component comp = null;
	           for (Iterator it = componentConstrainMap.keySet().iterator(); it.hasNext();) {
	        	   comp = (Component)it.next();
	        	   // Only components registered with a constraint are placed. Their key always has
	        	   // a rectangle, because addLayoutComponent checked it against the same row and
	        	   // column counts.
	        	   comp.setBounds((Rectangle)componentLocationConstrainMap.get(componentConstrainMap.get(comp)));
	           }
	       }
	   }

	   /**
	    * Returns the class name of this layout.
	    * @return  the class name of this layout.
	    */
	   public String toString() {
	       return getClass().getName();
	   }

	@Override
	public void addLayoutComponent(Component comp, Object constraints) {
		// Constraints must be a String such as "(1,2)" or "10,3". One non-digit character at each
		// end is stripped. "1,2" has length 3, which passes the length check.
		String constrain = ((String)constraints).trim();
		if(constrain.length() >= 3 && constrain.indexOf(",") > 0) {
			if(!Character.isDigit(constrain.charAt(0))) {
				constrain = constrain.substring(1);
			}
			if(!Character.isDigit(constrain.charAt(constrain.length() -1))) {
				constrain = constrain.substring(0, constrain.length() -1);
			}
			String[] rowcol = constrain.split(",");
			// A non-numeric row or column part, as in "(a,2)", throws NumberFormatException.
			int row = Integer.parseInt(rowcol[0]);
			int col = Integer.parseInt(rowcol[1]);
			//check
			if(row < 0 || row >= getRows()) {
				throw new RuntimeException("Row out of bounds!" + " row count" + "=" + getRows() + ",row index=" + row);
			}
			if(col < 0 || col >= getColumns()) {
				throw new RuntimeException("Col out of bounds!");
			}
			String rowColKey = getRowColKey(row, col);
			// Rejects a second component for an occupied cell, including re-adding the same
			// component to its own cell.
			if(componentConstrainMap.containsValue(rowColKey)) {
				throw new RuntimeException("Row & Col exist!");
			} else {
				componentConstrainMap.put(comp, rowColKey);
			}
		} else {
			throw new RuntimeException("Grid layout constraints is not well formatted!");
		}
	}
	
	private String getRowColKey(int row, int col) {
		return row + "," + col;
	}

	@Override
	public float getLayoutAlignmentX(Container target) {
		return 0;
	}

	@Override
	public float getLayoutAlignmentY(Container target) {
		return 0;
	}

	@Override
	public void invalidateLayout(Container target) {
	}

	@Override
	public Dimension maximumLayoutSize(Container target) {
		if (target.isMaximumSizeSet()) {
			return target.getMaximumSize();
		}
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}
	   
}
