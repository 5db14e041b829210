/*
 * Draws an array of ReportData onto printer pages: each report becomes centered description lines,
 * a shaded header row and a ruled grid of rows, spread over as many pages as needed. print
 * prepares the page and calls printReports, which runs a stage machine (description, header, rows,
 * next report) whose position lives in the shared PageState cursor. Each stage method either
 * finishes its part or reports that the page is full, and the next page resumes from the cursor.
 * Snapshots of the cursor per page index let the same page be requested more than once, and
 * drawWrapped and drawCentered do the text layout.
 */
package allone.component.report.print;

import allone.component.report.ReportSettings;
import allone.component.report.data.ReportData;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.HashMap;

/**
 * 要打印的内容
 * 
 */
public class ReportPrintable implements Printable
{
  /**
   * Stages each report passes through in this order, kept in PageState.stage; printReports moves
   * to the next stage when a stage method returns RESULT_DONE.
   */
  static final int      STAGE_DES      = 1;
  static final int      STAGE_HEAD     = 2;
  static final int      STAGE_ROWS     = 3;
  /**
   * Stage results: RESULT_DONE means the part is fully drawn, RESULT_CONTINUE means the page is
   * full and the same stage goes on with the next page.
   */
  static final int      RESULT_DONE     = 2;
  static final int      RESULT_CONTINUE = 3;

  private ReportSettings context;

  /**
   * Maps each page index (Integer) to a copy of the cursor as it stood when that page was first
   * requested.
   */
  private HashMap          savedStates    = new HashMap();

  /**
   * Mutable cursor shared by all drawing methods; it carries the position in the reports from one
   * page to the next.
   */
  PageState         state          = new PageState();

  ReportData[]           reports;

  public ReportPrintable(ReportData[] reports, ReportSettings context) {

    this.context = context;

    this.reports = reports;
  }

  public int print(Graphics g, PageFormat f, int index)
  {
    // The first call for an index stores a copy of the state as it stands at the page start; a
    // repeat call for that index restores a copy of the stored state before drawing.
    Integer ind = new Integer(index);

    // 恢复或建立新页信息
    if (savedStates.containsKey(ind))
      state.copyFrom((PageState) savedStates.get(ind));
    else
    {
      PageState tmpState = new PageState();

      tmpState.copyFrom(state);
      savedStates.put(ind, tmpState);
    }

    // Usable area for report content: the page number is drawn starting at y = imageHeight, so the
    // 18 units below it stay free for it.
    state.imageWidth = (int) f.getImageableWidth() - 2;
    state.imageHeight = (int) f.getImageableHeight() - 18;

    Graphics2D g2d = (Graphics2D) g;
    // From here on (0, 0) is the top-left corner of the imageable area; a false result from
    // printReports makes print answer NO_SUCH_PAGE, which ends the job.
    g2d.translate(f.getImageableX(), f.getImageableY());

    // 画所有的报表
    if (!printReports(g2d, f))
      return Printable.NO_SUCH_PAGE;

    // The page number has its own font and is centered across the page below the content area;
    // index 0 prints "Page 1".
    g2d.setFont(context.printConfig.getPageNumberFont());

    // 加入页码信息
    drawCentered(g2d, "Page " + (1 + index), 0, state.imageHeight,
                 state.imageWidth);

    return Printable.PAGE_EXISTS;
  }

  /**
   * 打印所有报表
   * @param g2d Graphics2D
   * @param f PageFormat
   * @return boolean
   */
  public boolean printReports(Graphics2D g2d, PageFormat f)
  {
    // Once an earlier page has set finished, no further page exists; the page that completes the
    // last report still returns true and is printed.
    if (state.finished || reports == null)
      return false;

    g2d.setBackground(Color.white);
    g2d.setColor(Color.black);

    // Every page starts at the top of the content area.
    state.currentY = 0;

    // Each pass runs one stage of the current report; the loop ends when all reports are done or
    // when a stage returns RESULT_CONTINUE because the page is full.
    while (true)
    {
      // 已经将最后一个打印完成
      if (state.reportIndex >= reports.length)
      {
        // Setting finished makes the next page index return NO_SUCH_PAGE.
        state.finished = true;
        return true;
      }

      // 取当前待打印报表
      ReportData curReport = reports[state.reportIndex];

      // 本次打印结果
      int res = RESULT_CONTINUE;

      // 按报表状态打印
      switch (state.stage)
      {
        case ReportPrintable.STAGE_DES:
          res = printDes(g2d, f, curReport);
          if (res == ReportPrintable.RESULT_DONE)
          {
            // rowIndex is reused as the line or row counter of every stage, so it is reset on each
            // stage change.
            state.stage = ReportPrintable.STAGE_HEAD;
            state.rowIndex = 0;
          }
          break;
        case ReportPrintable.STAGE_HEAD:
          res = printHead(g2d, f, curReport);
          if (res == ReportPrintable.RESULT_DONE)
          {
            state.stage = ReportPrintable.STAGE_ROWS;
            state.rowIndex = 0;
          }
          break;
        case ReportPrintable.STAGE_ROWS:
          res = printRows(g2d, f, curReport);
          if (res == ReportPrintable.RESULT_DONE) // 结束当前报表
          {
            state.stage = ReportPrintable.STAGE_DES;
            state.rowIndex = 0;
            // 转移到下一个报表
            state.reportIndex++;
          }
          break;
        // An unknown stage restarts the current report at its description; res stays
        // RESULT_CONTINUE, so the page ends here.
        default:
          state.stage = ReportPrintable.STAGE_DES;
          state.rowIndex = 0;
          break;
      }

      // 这一页被填满了
      if (res == ReportPrintable.RESULT_CONTINUE)
      {
        // The cursor now points at the unfinished part; the next print call stores it as the start
        // of the following page.
        state.currentY = 0;
        return true;
      }
    }
  }

  /**
   * 打印说明
   * @param g2d Graphics2D
   * @param f PageFormat
   * @param cr ReportData
   * @return int
   */
  private int printDes(Graphics2D g2d, PageFormat f, ReportData cr)
  {
    g2d.setFont(context.printConfig.getPrintDesFont());

    // rowIndex counts the description lines already drawn, so after a page break drawing resumes
    // with the next line.
    String[] des = cr.getDes();

    while (state.rowIndex < des.length)
    {
      String txt = des[state.rowIndex];

      // Counted before drawing, so a line that reaches the bottom stays on this page and is not
      // repeated on the next one.
      state.rowIndex++;

      int delta = this.drawCentered(g2d, txt, 0, state.currentY,
                                    (int) f.getImageableWidth());

      state.currentY += delta;

      if (state.currentY >= state.imageHeight)
      {
        return ReportPrintable.RESULT_CONTINUE;
      }
    }

    // 加一个空行
    state.currentY++;

    return ReportPrintable.RESULT_DONE;
  }

  /**
   * 打印报表的头
   * @param g2d Graphics2D
   * @param f PageFormat
   * @param cr ReportData
   * @return int
   */
  private int printHead(Graphics2D g2d, PageFormat f, ReportData cr)
  {
    g2d.setFont(context.printConfig.getPrintHeadFont());

    String[] headCols = cr.getHeadCols();

    // A report without header columns skips the header; printRows then draws no rows either.
    if (headCols == null || headCols.length == 0)
    {
      state.rowIndex = 0;
      return ReportPrintable.RESULT_DONE;
    }

    // Each row must have at least headCols.length entries, because every row is read at each
    // header column index.
    String[][] rowCols = cr.getRowCols();

    // 每列的字符数
    state.columnWidths = new int[headCols.length];

    // 求每列最长字符数,包含表头一同比较.每列加上10个字符的余量
    for (int i = 0; i < headCols.length; i++)
    {
      // Widths start as character counts: the header length, or a row value's length plus 10 if
      // that is larger; header "Name" (4) with values of 3 and 6 characters gives 16.
      state.columnWidths[i] = headCols[i].length();
      if (rowCols.length > 0)
        for (int j = 0; j < rowCols.length; j++)
          state.columnWidths[i] = Math.max(state.columnWidths[i],
                                           rowCols[j][i].length() + 10);
    }

    // 可使用的最大宽度
    // 要除去风格边框的宽度:列数+1
    int maxImageWidth = (int) f.getImageableWidth() - headCols.length - 1;

    // maxImageWidth keeps one unit for each vertical line (columns + 1). The counts are scaled to
    // it proportionally with truncation, and the units lost go one each to the leftmost columns:
    // width 504 with 3 columns gives 500, and counts 10, 20, 30 (total 60) become 83, 166, 250
    // (sum 499), so the first column gets the last unit and ends at 84.
    int total = 0;
    for (int i = 0; i < state.columnWidths.length; i++)
      total += state.columnWidths[i];

    // 求每列的百分比占用宽度
    int get = 0;
    for (int i = 0; i < state.columnWidths.length; i++)
    {
      state.columnWidths[i] = (int) ( (double) maxImageWidth *
                                     state.columnWidths[i] / total);
      get += state.columnWidths[i];
    }

    // 求余下的宽度
    int remain = maxImageWidth - get;

    for (int i = 0; i < state.columnWidths.length && remain > 0;
         i++, remain--)
      state.columnWidths[i]++;

    // 分离出头行
    int headOffsetY = 0;

    // 取最大的头行高度
    for (int i = 0; i < headCols.length; i++)
    {
      // Measuring pass (draw false): the header row is as tall as its tallest wrapped header cell.
      int delta = this.drawWrapped(g2d, headCols[i], 0, state.currentY,
                                   state.columnWidths[i], false);

      headOffsetY = Math.max(headOffsetY, delta);
    }

    // 如果不能容纳了.放到下一页打印
    if (headOffsetY > state.imageHeight - state.currentY)
    {
      // The stage stays STAGE_HEAD, so the next page recomputes the widths and draws the header at
      // its top.
      return ReportPrintable.RESULT_CONTINUE;
    }

    // Gray raised background across the full imageable width, one unit taller than the text so it
    // covers the top line.
    g2d.setColor(new Color(200, 200, 200));
    g2d.fill3DRect(0, state.currentY, (int) f.getImageableWidth(),
                   headOffsetY + 1, true);

    g2d.setColor(Color.black);
    g2d.drawLine(0, state.currentY, (int) f.getImageableWidth(), state.currentY);

    // Steps past the top line so the text starts below it.
    state.currentY++;

    // Each column is a 1-unit separator followed by its width, starting after the left line at x =
    // 1; widths 84, 166, 250 put the text at 2, 87 and 254 and the vertical lines at 1, 86, 253
    // and 504.
    int colOffsetX = 1;
    // 画所有的头行
    for (int i = 0; i < headCols.length; i++)
    {
      colOffsetX++;

      // 画列
      this.drawWrapped(g2d, headCols[i], colOffsetX, state.currentY,
                       state.columnWidths[i], true);

      // 加上列宽
      colOffsetX += state.columnWidths[i];
    }

    // 画最左边的线
    colOffsetX = 1;
    g2d.drawLine(colOffsetX, state.currentY, colOffsetX,
                 state.currentY + headOffsetY);
    for (int i = 0; i < headCols.length; i++)
    {
      colOffsetX++;
      colOffsetX += state.columnWidths[i];
      g2d.drawLine(colOffsetX, state.currentY, colOffsetX,
                   state.currentY + headOffsetY);
    }

    state.currentY += headOffsetY;
    g2d.drawLine(0, state.currentY, (int) f.getImageableWidth(), state.currentY);

    // Resets rowIndex so printRows starts at the first row.
    state.rowIndex = 0;

    return ReportPrintable.RESULT_DONE;
  }

  /**
   * 打印表格内容
   * @param g2d Graphics2D
   * @param f PageFormat
   * @param cr ReportData
   * @return int
   */
  private int printRows(Graphics2D g2d, PageFormat f, ReportData cr)
  {
    g2d.setFont(context.printConfig.getRowFont());

    // Relies on columnWidths set by printHead for this report; each page snapshot keeps a copy, so
    // they are still there when a page is printed again.
    String[][] rowCols = cr.getRowCols();

    // Without header columns no widths were computed for this report; like the report panel,
    // which shows no table then, the rows are left out.
    if (rowCols.length == 0 || cr.getHeadCols().length == 0)
      return ReportPrintable.RESULT_DONE;

    // rowIndex is the next undrawn row, so rows resume where the previous page stopped.
    while (state.rowIndex < rowCols.length)
    {
      String[] curRow = rowCols[state.rowIndex];

      // 当前行的最大高度
      int deltaY = 0;
      // Measuring pass: the row is as tall as its tallest wrapped cell.
      for (int curCol = 0; curCol < curRow.length; curCol++)
        deltaY = Math.max(this.drawWrapped(g2d, curRow[curCol], 0,
                                           state.currentY,
                                           state.columnWidths[curCol], false),
                          deltaY);

      // A row that does not fit moves to the next page, except at the very top of a page (currentY
      // 0), where it is drawn anyway so a row taller than the page is not put off on every page.
      if (deltaY > state.imageHeight - state.currentY && state.currentY > 0)
        return ReportPrintable.RESULT_CONTINUE;

      // Top line of the row; it lies on the bottom line of the previous row or of the header.
      g2d.drawLine(0, state.currentY, (int) f.getImageableWidth(),
                   state.currentY);

      // 画行数据
      state.currentY++;

      int colOffsetX = 1;

      for (int curCol = 0; curCol < curRow.length; curCol++)
      {
        colOffsetX++;
        this.drawWrapped(g2d, curRow[curCol], colOffsetX, state.currentY,
                         state.columnWidths[curCol], true);
        colOffsetX += state.columnWidths[curCol];
      }

      // 画最左边的线
      colOffsetX = 1;
      g2d.drawLine(colOffsetX, state.currentY, colOffsetX,
                   state.currentY + deltaY);
      for (int i = 0; i < curRow.length; i++)
      {
        colOffsetX++;
        colOffsetX += state.columnWidths[i];
        g2d.drawLine(colOffsetX, state.currentY, colOffsetX,
                     state.currentY + deltaY);
      }

      state.currentY += deltaY;
      g2d.drawLine(0, state.currentY, (int) f.getImageableWidth(),
                   state.currentY);

      // Advanced only after the row is fully drawn, so a row moved to the next page is not
      // skipped.
      state.rowIndex++;
    }
    return ReportPrintable.RESULT_DONE;
  }

  /**
   * 自动换行,有截断功能(头和表格共用)
   * @param g2d Graphics2D
   * @param s String
   * @param beginX int
   * @param beginY int
   * @param imageWidth int
   * @param draw boolean
   * @return int
   */
  private int drawWrapped(Graphics2D g2d, String s, int beginX, int beginY,
                          int imageWidth,
                          boolean draw)
  {
    // Returns the height the text takes, one font height per line plus one descent; with draw
    // false nothing is painted, which lets callers measure before deciding on a page break.
    FontMetrics fm = g2d.getFontMetrics();

    StringBuffer actStr = new StringBuffer();

    int stringWidth = fm.stringWidth(s);

    // 如果整个字符串可以打印完
    if (imageWidth >= stringWidth)
    {
      int deltaY = 0;
      deltaY += fm.getHeight();

      if (draw)
        g2d.drawString(s, beginX, beginY + deltaY);

      actStr.append(s);

      deltaY += fm.getDescent();

      return deltaY;
    }
    // 按单词对字符串进行分隔
    else
    {
      // 取按单词边界分隔的单词
      int curX = beginX;
      int deltaY = fm.getHeight();

      // Splitting at word boundaries yields words and the runs between them; after trimming,
      // punctuation stays as its own piece and blank pieces are skipped, so "a, b" gives "a", ","
      // and "b".
      String[] tmpWords = s.split("\\b");

      for (int i = 0; i < tmpWords.length; i++)
      {
        String curWord = tmpWords[i].trim();

        if (curWord.length() == 0)
          continue;

        // Room left on the current line, measured from beginX.
        int curRow = imageWidth - (curX - beginX);

        // 行首总加空格;非行首时,前一字符不大于'z'才加空格
        if (curX != beginX)
        {
          // Looks at the last character appended so far; a piece following a character above 'z'
          // gets no space.
          if ( (int) (actStr.charAt(actStr.length() - 1)) <= (int) 'z')
            curWord = ' ' + curWord;
        }
        else
          curWord = ' ' + curWord;

        // 取单词长度
        int wordWidth = fm.stringWidth(curWord);

        // 当一行放不下时需要换行
        if (wordWidth > curRow)
        {
          // 如果有必要换行
          if (curX != beginX)
          {
            // Starts a new line and handles the same piece again there, since i-- cancels the
            // loop's increment.
            deltaY += fm.getHeight();

            curX = beginX;

            // 在新行重新处理当前单词
            i--;
            continue;
          }
          else // 需要截断
          {
            // A piece wider than a whole line is cut before the first character that overflows,
            // keeping at least two characters (the leading space and one more) so each pass makes
            // progress; the rest replaces the piece and is handled next.
            StringBuffer clipStr = new StringBuffer();
            for (int j = 0; j < curWord.length(); j++)
            {
              clipStr.append(curWord.charAt(j));
              if (fm.stringWidth(clipStr.toString()) > curRow)
              {
                // keep a character after the leading space, so the tail gets shorter
                int cut = Math.max(j, 2);
                tmpWords[i] = curWord.substring(cut);
                curWord = curWord.substring(0, cut);

                // 继续打印断行
                i--;
                break;
              }
            }
          }
        }

        // 不只是取试打印
        if (draw)
          g2d.drawString(curWord, curX, beginY + deltaY);

        // 调整文字起点
        curX += wordWidth;

        // actStr feeds the spacing test above. curX moved by the uncut width, so after a cut the
        // remaining tail does not fit on this line and starts a new one.
        actStr.append(curWord);
      }

      // The last line's descent completes the height; two lines with font height 15 and descent 4
      // give 15 + 15 + 4 = 34.
      deltaY += fm.getDescent();

      return deltaY;
    }
  }

  /**
   * 水平居中写字符串
   * @param g2d Graphics2D
   * @param s String
   * @param beginX int
   * @param beginY int
   * @param width int
   * @return int
   */
  private int drawCentered(Graphics2D g2d, String s, int beginX, int beginY,
                           int width)
  {
    // Places the baseline one font height below beginY and centers s in width: width 500 and text
    // 100 wide give x = beginX + 200. Returns height plus descent, the vertical space used.
    int deltaY = 0;
    FontMetrics fm = g2d.getFontMetrics();
    int h = fm.getHeight();

    deltaY += h;

    g2d.drawString(s, (int) ( (width - fm.stringWidth(s)) / 2. + beginX),
                   beginY + deltaY);

    deltaY += fm.getDescent();

    return deltaY;
  }
}
