/*
 * Background thread, started when a result panel gains an ancestor, that polls every 80 ms and
 * after about 60 polls queues disposal of the panel's window on the event thread. It stops early
 * when the panel's calcelCounter is set, when destroy is called, or when the panel no longer has a
 * window.
 */
package allone.ex01.client.frame.component;

import java.awt.Window;

import javax.swing.SwingUtilities;

class WindowCloseWatcher extends Thread
{

    private int totalThirdMilliSeconds = 1;
    private boolean isStop = false;

    @Override
    public void run()
    {
        totalThirdMilliSeconds = 1;
        while (!isStop && !owner.panel.calcelCounter)
        {
            // The counter starts at 1 and grows by one each pass, so it first exceeds 60 on the
            // 60th pass, roughly 60 × 80 ms = 4.8 s after start.
            totalThirdMilliSeconds++;
            try
            {
                Thread.sleep(80L);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            Window w = SwingUtilities.getWindowAncestor(owner.panel);
            // close the window after 60 ticks
            if (totalThirdMilliSeconds > 60)
            {
                if (w != null)
                {
                    SwingUtilities.invokeLater(new WindowDisposeTask(
                            this, w));
                }
                destroy();
            }
            // window will be null when the timer panel is
            // removed.
            else if (w == null)
            {
                destroy();
            }
        } // end of while

    }

    /**
     * stop the watcher
     */
    public void destroy()
    {
        isStop = true;
        // interrupt wakes a sleeping loop; the resulting exception is printed and the next loop
        // test sees isStop.
        interrupt();
    }

    WindowCloseWatcher(ResultPanelAncestorListener resultPanelAncestorListener)
    {
        owner = resultPanelAncestorListener;
    }

    final ResultPanelAncestorListener owner;
}
