/*
 * Appends one piece of text to the frame's output area on the event thread and scrolls to the end.
 */
package allone.component.cmdinvoker.UI;

class OutputAppender
  implements Runnable
{
  final CmdInvokerFrame frame;
  private final String text;
  
  OutputAppender(CmdInvokerFrame frame, String text)
  {
    this.frame = frame;
    this.text = text;
  }
  
  public void run()
  {
    try
    {
      // drop the oldest output once the text grows too long
      if (this.frame.getOutArea().getText().length() > 100000)
      {
        // Past 100000 characters, keeps the text from offset 60000 on, starting at the next line
        // break, so a 100500-character log shrinks to at most 40500. If no line break follows,
        // indexOf returns -1, substring throws, and the trim is skipped.
        String tmp = this.frame.getOutArea().getText().substring(60000);
        tmp = tmp.substring(tmp.indexOf("\n"));
        this.frame.getOutArea().setText(tmp);
      }
    }
    catch (Exception e) {}
    // Blank text is skipped, but null is shown as the word null.
    if ((this.text != null) && (this.text.trim().length() == 0)) {
      return;
    }
    this.frame.getOutArea().append(this.text == null ? "null" : this.text);
    this.frame.getOutArea().append("\r\n");
    this.frame.getOutArea().setCaretPosition(this.frame.getOutArea().getText().length());
  }
}
