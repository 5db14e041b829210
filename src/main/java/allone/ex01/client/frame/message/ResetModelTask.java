/*
 * A Runnable that calls resetModel on the given MessageTableModel when run, so a reset can be
 * queued.
 */
package allone.ex01.client.frame.message;

class ResetModelTask implements Runnable {
  final MessageTableModel model;

  ResetModelTask(MessageTableModel _model) {
    this.model = _model;
  }

  @Override
  public void run() {
    model.resetModel();
  }
}
