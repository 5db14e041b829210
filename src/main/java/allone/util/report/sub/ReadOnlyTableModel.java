package allone.util.report.sub;

import javax.swing.table.DefaultTableModel;

  /**
   * Every row and column, in range or not, reports non-editable, so the table only displays data.
   */
  class ReadOnlyTableModel extends
      DefaultTableModel {

    //Overriden so that user can't edit
    public boolean isCellEditable(int row,
                                  int col) {
      return false;
    }

  }
