package allone.ex01.client.frame.price;

import java.awt.Window;

import javax.swing.SwingUtilities;

// Referenced classes of package allone.ex01.client.frame.price:
//            CancelOrderThread

class CancelOrderDoneRunnable
    implements Runnable
{

    CancelOrderDoneRunnable(CancelOrderThread cancelorderthread)
    {
        thread = cancelorderthread;
    }

    /**
     * Closes the window holding the cancel panel; a panel with no window is left alone.
     */
    public void run()
    {
        Window window = SwingUtilities.getWindowAncestor(thread.listener.panel);
        if(window != null)
            window.dispose();
    }

    final CancelOrderThread thread;
}
