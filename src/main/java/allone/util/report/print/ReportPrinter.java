/*
 * Prints an array of ReportData as pages through the AWT Printable interface. For each report it
 * draws centred description lines, then a grey header row, then bordered data rows, and then moves
 * on to the next report. printReports runs a stage machine over the shared PrintState cursor, and
 * each stage method returns RESULT_DONE to advance or RESULT_PAGE_FULL to end the page. Column
 * widths computed in the header stage are stored in the cursor for the row stage, and print keeps
 * a copy of the cursor for each page index.
 */
package allone.util.report.print;

import allone.util.report.ReportOptions;
import allone.util.report.data.ReportData;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.HashMap;

public class ReportPrinter implements Printable {

    private ReportOptions options;
    /**
     * Maps each page index to the cursor as it stood at the start of that page. A new index is
     * snapshotted from wherever the previous call left the cursor, so new pages must be requested
     * in order.
     */
    private HashMap pageStates;
    PrintState state;
    ReportData reports[];
    static final int STAGE_DESCRIPTION = 1;
    static final int STAGE_HEADER = 2;
    static final int STAGE_ROWS = 3;
    static final int RESULT_DONE = 2;
    static final int RESULT_PAGE_FULL = 3;

    public ReportPrinter(ReportData reports[], ReportOptions options) {
        pageStates = new HashMap();
        state = new PrintState();
        this.options = options;
        this.reports = reports;
    }

    @Override
    public int print(Graphics g, PageFormat pf, int pageIndex) {
        // The print system may ask for the same page index more than once, so the cursor at the
        // start of each page is kept by index and a copy of it restored on repeat calls.
        Integer key = new Integer(pageIndex);
        if (pageStates.containsKey(key)) {
            state.copyFrom((PrintState) pageStates.get(key));
        } else {
            // remember where this page starts so it can be printed again
            PrintState snapshot = new PrintState();
            snapshot.copyFrom(state);
            pageStates.put(key, snapshot);
        }
        // Stages compare currentY against pageHeight, and the page number is drawn from pageHeight
        // down, in the 18 pixels held back at the bottom.
        state.pageWidth = (int) pf.getImageableWidth() - 2;
        state.pageHeight = (int) pf.getImageableHeight() - 18;
        Graphics2D g2 = (Graphics2D) g;
        g2.translate(pf.getImageableX(), pf.getImageableY());
        // Page labels are one-based.
        if (!printReports(g2, pf))
            return NO_SUCH_PAGE;
        g2.setFont(options.formats.getPageNumberFont());
        drawCenteredText(g2, (new StringBuilder("Page ")).append(1 + pageIndex).toString(), 0, state.pageHeight, state.pageWidth);
        return PAGE_EXISTS;
    }

    /**
     * Fills one page from the cursor and returns false only when nothing is left to print. The
     * page on which the last report ends is still returned as printed, and the next call ends the
     * job. With an empty array, the first page carries only its page number.
     */
    public boolean printReports(Graphics2D g2, PageFormat pf) {
        if (state.finished || reports == null)
            return false;
        g2.setBackground(Color.white);
        g2.setColor(Color.black);
        state.currentY = 0;
        int printResult;
        do {
            if (state.reportIndex >= reports.length) {
                state.finished = true;
                return true;
            }
            ReportData data = reports[state.reportIndex];
            printResult = RESULT_PAGE_FULL;
            switch (state.stage) {
                case STAGE_DESCRIPTION:
                    printResult = printDescriptions(g2, pf, data);
                    // Each stage reads rowIndex as its own position, so rowIndex is reset whenever
                    // the stage changes.
                    if (printResult == RESULT_DONE) {
                        state.stage = STAGE_HEADER;
                        state.rowIndex = 0;
                    }
                    break;

                case STAGE_HEADER:
                    printResult = printHeader(g2, pf, data);
                    if (printResult == RESULT_DONE) {
                        state.stage = STAGE_ROWS;
                        state.rowIndex = 0;
                    }
                    break;

                case STAGE_ROWS:
                    printResult = printRows(g2, pf, data);
                    if (printResult == RESULT_DONE) {
                        state.stage = STAGE_DESCRIPTION;
                        state.rowIndex = 0;
                        state.reportIndex++;
                    }
                    break;

                // An unknown stage resets to descriptions, and because the result stays
                // RESULT_PAGE_FULL it also ends the page.
                default:
                    state.stage = STAGE_DESCRIPTION;
                    state.rowIndex = 0;
                    break;
            }
        } while (printResult != RESULT_PAGE_FULL); // stop when the page is full
        state.currentY = 0;
        return true;
    }

    /**
     * Resumes at rowIndex. Each line is drawn before the overflow check, so the line that reaches
     * pageHeight stays on this page and the next page starts with the following line. Lines are
     * centred over the full imageable width rather than pageWidth, and one pixel of space follows
     * the last line.
     */
    private int printDescriptions(Graphics2D g2, PageFormat pf, ReportData data) {
        g2.setFont(options.formats.getDescriptionFont());
        String descriptions[] = data.getDes();
        do {
            if (state.rowIndex >= descriptions.length)
                break;
            String d = descriptions[state.rowIndex];
            state.rowIndex++;
            state.currentY += drawCenteredText(g2, d, 0, state.currentY, (int) pf.getImageableWidth());
            if (state.currentY >= state.pageHeight)
                return RESULT_PAGE_FULL;
        } while (true);
        state.currentY++;
        return RESULT_DONE;
    }

    /**
     * Column widths start as character counts: the header length, raised to the longest cell
     * length plus 10 when any row exists. They are then scaled to the imageable width less one
     * pixel per vertical rule, and the pixels lost to truncation go one each to the first columns.
     * Example: headers "Name" and "Qty", one row {"Alice","3"} and a 400-pixel width give counts
     * 15 and 11 and a target of 397. Scaling gives 229 and 167, and the leftover pixel makes them
     * 230 and 167.
     */
    private int printHeader(Graphics2D g2, PageFormat pf, ReportData data) {
        g2.setFont(options.formats.getHeaderFont());
        String headers[] = data.getHeadCols();
        if (headers == null || headers.length == 0) {
            state.rowIndex = 0;
            return RESULT_DONE;
        }
        String rows[][] = data.getRowCols();
        state.columnWidths = new int[headers.length];
        for (int i = 0; i < headers.length; i++) {
            // Each row must have a cell for every header, as ReportParser builds them.
            state.columnWidths[i] = headers[i].length();
            if (rows.length > 0) {
                for (int r = 0; r < rows.length; r++)
                    state.columnWidths[i] = Math.max(state.columnWidths[i], rows[r][i].length() + 10);

            }
        }

        int imageWidth = (int) pf.getImageableWidth() - headers.length - 1;
        int total = 0;
        for (int i = 0; i < state.columnWidths.length; i++)
            total += state.columnWidths[i];

        int sum = 0;
        for (int i = 0; i < state.columnWidths.length; i++) {
            state.columnWidths[i] = (int) (((double) imageWidth * (double) state.columnWidths[i]) / (double) total);
            sum += state.columnWidths[i];
        }

        int plus = imageWidth - sum;
        int ix = 0;
        // Each truncation loses less than one pixel, so the leftover is smaller than the column
        // count and one pass hands it all out.
        for (int i = 0; i < state.columnWidths.length && plus > 0; i++) {
            state.columnWidths[i]++;
            plus--;
        }

        // The header is measured without drawing so that, if it does not fit under the
        // descriptions, the whole header moves to the next page.
        int rowHeight = 0;
        for (int i = 0; i < headers.length; i++) {
            int ch = drawWrappedText(g2, headers[i], 0, state.currentY, state.columnWidths[i], false);
            rowHeight = Math.max(rowHeight, ch);
        }

        if (rowHeight > state.pageHeight - state.currentY) {
            return RESULT_PAGE_FULL;
        } else {
            g2.setColor(new Color(200, 200, 200));
            g2.fill3DRect(0, state.currentY, (int) pf.getImageableWidth(), rowHeight + 1, true);
            g2.setColor(Color.black);
            g2.drawLine(0, state.currentY, (int) pf.getImageableWidth(), state.currentY);
            state.currentY++;
            // The left rule is at x=1, and each column's text starts one pixel after the previous
            // rule, with the column's own rule right after its width. These one-pixel rules are
            // the headers.length + 1 pixels kept out of imageWidth.
            ix = 1;
            for (int i = 0; i < headers.length; i++) {
                ix++;
                drawWrappedText(g2, headers[i], ix, state.currentY, state.columnWidths[i], true);
                ix += state.columnWidths[i];
            }

            ix = 1;
            g2.drawLine(ix, state.currentY, ix, state.currentY + rowHeight);
            for (int i = 0; i < headers.length; i++) {
                ix++;
                ix += state.columnWidths[i];
                g2.drawLine(ix, state.currentY, ix, state.currentY + rowHeight);
            }

            state.currentY += rowHeight;
            g2.drawLine(0, state.currentY, (int) pf.getImageableWidth(), state.currentY);
            state.rowIndex = 0;
            return RESULT_DONE;
        }
    }

    /**
     * Rows resume at rowIndex and use the column widths left in the cursor by printHeader, so the
     * header stage must have run for this report first. A drawn row takes a one-pixel top rule
     * plus its measured height.
     */
    private int printRows(Graphics2D g2, PageFormat pf, ReportData data) {
        g2.setFont(options.formats.getRowFont());
        String rows[][] = data.getRowCols();
        // Without header columns no widths were computed for this report; like the report panel,
        // which shows no table then, the rows are left out.
        if (rows.length == 0 || data.getHeadCols().length == 0)
            return RESULT_DONE;
        do {
            if (state.rowIndex >= rows.length)
                break;
            String row[] = rows[state.rowIndex];
            int rowHeight = 0;
            for (int i = 0; i < row.length; i++) {
                int ch = drawWrappedText(g2, row[i], 0, state.currentY, state.columnWidths[i], false);
                rowHeight = Math.max(ch, rowHeight);
            }

            // A row is never split. A row that does not fit is measured again at the top of the
            // next page, where it is drawn even if it is taller than the page.
            if (rowHeight > state.pageHeight - state.currentY && state.currentY > 0)
                return RESULT_PAGE_FULL;
            g2.drawLine(0, state.currentY, (int) pf.getImageableWidth(), state.currentY);
            state.currentY++;
            int ix = 1;
            for (int i = 0; i < row.length; i++) {
                ix++;
                drawWrappedText(g2, row[i], ix, state.currentY, state.columnWidths[i], true);
                ix += state.columnWidths[i];
            }

            ix = 1;
            g2.drawLine(ix, state.currentY, ix, state.currentY + rowHeight);
            for (int i = 0; i < row.length; i++) {
                ix++;
                ix += state.columnWidths[i];
                g2.drawLine(ix, state.currentY, ix, state.currentY + rowHeight);
            }

            state.currentY += rowHeight;
            g2.drawLine(0, state.currentY, (int) pf.getImageableWidth(), state.currentY);
            state.rowIndex++;
        } while (true);
        return RESULT_DONE;
    }

    /**
     * Returns the height the text takes in the given width. With draw false it only measures,
     * through the same path, so measured and drawn heights agree. Text that fits takes one line:
     * font height plus descent. Longer text is split at word boundaries, the pieces are trimmed,
     * whitespace-only pieces are dropped, and each new line advances by the font height.
     */
    private int drawWrappedText(Graphics2D g2, String text, int startX, int startY, int width, boolean draw) {
        FontMetrics fm = g2.getFontMetrics();
        StringBuffer tempTxt = new StringBuffer();
        int tw = fm.stringWidth(text);
        int offsetY = 0;
        if (width >= tw) {
            offsetY += fm.getHeight();
            if (draw)
                g2.drawString(text, startX, startY + offsetY);
            tempTxt.append(text);
            offsetY += fm.getDescent();
            return offsetY;
        }
        String continuousTxt[] = text.split("\\b");
        int offsetX = startX;
        offsetY += fm.getHeight();
        for (int i = 0; i < continuousTxt.length; i++) {
            String c = continuousTxt[i].trim();
            if (c.length() == 0)
                continue;
            int leftWidth = width - (offsetX - startX);
            // A piece gets a leading space at the start of a line, and after a character no higher
            // than 'z', which covers ASCII letters, digits and most punctuation. Pieces after
            // characters above 'z', such as most non-Latin scripts, join without a space.
            if (offsetX != startX) {
                if (tempTxt.charAt(tempTxt.length() - 1) <= 'z')
                    c = (new StringBuilder(" ")).append(c).toString();
            } else {
                c = (new StringBuilder(" ")).append(c).toString();
            }
            int cw = fm.stringWidth(c);
            // A piece wider than what is left on the line moves to a new line. If it already
            // starts a line, it is cut where it first overflows: the head is drawn here and the
            // tail is retried at the same index.
            if (cw > leftWidth) {
                if (offsetX != startX) {
                    // retry the same word on a new line
                    offsetX = startX;
                    offsetY += fm.getHeight();
                    i--;
                    continue;
                }
                StringBuffer tempChar = new StringBuffer();
                for (int j = 0; j < c.length(); j++) {
                    tempChar.append(c.charAt(j));
                    if (fm.stringWidth(tempChar.toString()) > leftWidth) {
                        // keep a character after the leading space, so the tail gets shorter
                        int cut = Math.max(j, 2);
                        continuousTxt[i] = c.substring(cut);
                        c = c.substring(0, cut);
                        i--;
                        break;
                    }
                }

            }
            if (draw)
                g2.drawString(c, offsetX, startY + offsetY);
            offsetX += cw;
            tempTxt.append(c);
        }

        offsetY += fm.getDescent();
        return offsetY;
    }

    /**
     * Centres text over width starting at startX and returns font height plus descent for
     * advancing currentY. Text 100 pixels wide in a 400-pixel width starts at x = startX + 150,
     * and text wider than width starts left of startX.
     */
    private int drawCenteredText(Graphics2D g2, String text, int startX, int startY, int width) {
        FontMetrics fm = g2.getFontMetrics();
        int offsetY = fm.getHeight();
        int tw = fm.stringWidth(text);
        int x = (int) ((width - tw) / 2.0 + startX);
        g2.drawString(text, x, startY + offsetY);
        offsetY += fm.getDescent();
        return offsetY;
    }
}
