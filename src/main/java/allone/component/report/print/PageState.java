/*
 * Holds the print cursor for ReportPrintable: the current report, its stage, the line or row
 * within it, the vertical position on the page, whether all reports are done, the pixel column
 * widths and the usable page size. copyFrom copies everything, including a new array for the
 * widths, so a snapshot stored for a page stays unchanged while the shared cursor moves on.
 */
package allone.component.report.print;

/**
 * 保存每页开始时的打印状态.
 */
class PageState
{
  int     reportIndex = 0;
  int     stage       = ReportPrintable.STAGE_DES;
  int     rowIndex    = 0;
  int     currentY    = 0;
  boolean finished    = false;

  /**
   * Pixel width of each table column, set by printHead for the current report; null until a header
   * has been laid out.
   */
  int[]   columnWidths = null;
  int     imageWidth;
  int     imageHeight;

  /**
   * 从othList中完全拷贝到此对象
   * @param othList PageState
   */
  public void copyFrom(PageState othList)
  {
    this.reportIndex = othList.reportIndex;
    this.stage = othList.stage;
    this.rowIndex = othList.rowIndex;
    this.currentY = othList.currentY;
    this.finished = othList.finished;

    this.imageWidth = othList.imageWidth;
    this.imageHeight = othList.imageHeight;

    if (othList.columnWidths != null)
    {
      this.columnWidths = new int[othList.columnWidths.length];
      System.arraycopy(othList.columnWidths, 0, this.columnWidths, 0,
                       othList.columnWidths.length);
    }
    else
      this.columnWidths = null;
  }

  public String toString()
  {
    return new StringBuilder("report index=").append(reportIndex).append(
        ",row index=").append(rowIndex).append(",current Y=").append(currentY).
        toString();
  }
}
