/*
 * Event-thread task that appends one log line to the output area, first trimming old text once the
 * area exceeds 100,000 characters.
 */
package allone.util.cmdinvoker.UI;

class OutputAppender implements Runnable {
    final CmdInvokerFrame frame ;
    private final String log;

    OutputAppender(CmdInvokerFrame frame, String log) {
        this .frame = frame;
        this.log = log;
    }

    @Override
    public void run() {
        try{
            // Drops the first 60,000 characters, then the rest up to the next line break; with no
            // line break, indexOf gives -1, the exception is caught and nothing is trimmed.
            if(frame.getOutArea().getText().length() > 10 * 10000){
                // delete 6W characters
                String tmp = frame.getOutArea().getText().substring(6 * 10000);
                // keep the text from the next line break on
                tmp = tmp.substring(tmp.indexOf("\n"));
                frame.getOutArea().setText(tmp);
            }
        }catch(Exception e){
            // ignore
        }
        
        // Whitespace-only messages are skipped, but null is printed as "null".
        if(log != null && log.trim().length() == 0)
            return;

        frame.getOutArea().append(log==null ? "null" : log);
        frame.getOutArea().append("\r\n");
        frame.getOutArea().setCaretPosition(frame.getOutArea().getText().length());
    }
}
