/*
 * Disposes the given window on the event thread unless the result panel's calcelCounter was set
 * after the watcher queued this task.
 */
package allone.ex01.client.frame.component;

import java.awt.Window;

class WindowDisposeTask implements Runnable
{

    @Override
    public void run()
    {
        if (!owner.owner.panel.calcelCounter)
            window.dispose();
    }

    WindowDisposeTask(WindowCloseWatcher windowCloseWatcher, Window w)
    {
        owner = windowCloseWatcher;
        window = w;
    }

    final WindowCloseWatcher owner;
    final Window window;
}
