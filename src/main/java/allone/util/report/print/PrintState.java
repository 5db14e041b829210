/*
 * Holds ReportPrinter's resumable position: which report, which stage, the line within that stage,
 * the vertical offset on the page, and the column widths from the header stage. copyFrom gives the
 * copy its own widths array, so a per-page snapshot keeps its widths while printing continues.
 */
package allone.util.report.print;

class PrintState {

    int reportIndex;
    int stage;
    int rowIndex;
    int currentY;
    boolean finished;
    int columnWidths[];
    int pageWidth;
    int pageHeight;

    PrintState() {
        reportIndex = 0;
        stage = 1;
        rowIndex = 0;
        currentY = 0;
        finished = false;
        columnWidths = null;
    }

    public void copyFrom(PrintState s) {
        reportIndex = s.reportIndex;
        stage = s.stage;
        rowIndex = s.rowIndex;
        currentY = s.currentY;
        finished = s.finished;
        pageWidth = s.pageWidth;
        pageHeight = s.pageHeight;
        if (s.columnWidths != null) {
            columnWidths = new int[s.columnWidths.length];
            System.arraycopy(s.columnWidths, 0, columnWidths, 0, s.columnWidths.length);
        } else {
            columnWidths = null;
        }
    }

    @Override
    public String toString() {
        return "report index=" + reportIndex + ",row index=" + rowIndex + ",current Y=" + currentY;
    }
}
