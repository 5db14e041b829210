/*
 * Runs on the event dispatch thread once a sell order finishes. It disposes the window holding the
 * order panel when there is one and re-enables the pair's commit controls.
 */
package allone.ex01.client.frame.price;

import java.awt.Window;

import javax.swing.SwingUtilities;

class SellOrderDoneRunnable
    implements Runnable
{

    SellOrderDoneRunnable(SellOrderThread thread)
    {
        this.thread = thread;
    }

    public void run()
    {
        Window window = SwingUtilities.getWindowAncestor(thread.panel);
        if(window != null)
            window.dispose();
        thread.pairs.setEnableCommitComponents(true);
    }

    final SellOrderThread thread;
}
