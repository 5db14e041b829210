/*
 * Runs on the event dispatch thread after a cancel request has been sent. It disposes the window
 * that holds the cancel listener's panel when one exists.
 */
package allone.ex01.client.frame.price;

import java.awt.Window;

import javax.swing.SwingUtilities;

class CancelOrderDoneRunnable
    implements Runnable
{

    CancelOrderDoneRunnable(CancelOrderThread thread)
    {
        this.thread = thread;
    }

    public void run()
    {
        Window window = SwingUtilities.getWindowAncestor(thread.listener.panel);
        if(window != null)
            window.dispose();
    }

    final CancelOrderThread thread;
}
