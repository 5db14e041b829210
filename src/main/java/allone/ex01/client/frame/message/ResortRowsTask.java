/*
 * A Runnable that calls resortRows on the given MessageTableModel when run, so a resort can be
 * queued.
 */
package allone.ex01.client.frame.message;

class ResortRowsTask implements Runnable {
  final MessageTableModel model;

  ResortRowsTask(MessageTableModel _model) {
    this.model = _model;
  }

  @Override
  public void run() {
    model.resortRows();
  }
}
