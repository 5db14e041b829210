/*
 * Re-enables the stop-move editor's text field once a StopMoveTask has finished; queue it on the
 * event thread.
 */
package allone.ex01.client.frame.openpos;

class EnableFieldTask implements Runnable{
    final StopMoveTask task;

    EnableFieldTask(StopMoveTask task){
        this.task = task;
    }

    public void run(){
        task.cellEditor.editor.field.setEnabled(true);
    }
}
