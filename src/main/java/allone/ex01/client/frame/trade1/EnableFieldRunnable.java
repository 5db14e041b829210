/*
 * Queued to the event dispatch thread by MoveStopThread; it re-enables the move-stop field of the
 * listener that started that thread.
 */
package allone.ex01.client.frame.trade1;

class EnableFieldRunnable implements Runnable {
  final MoveStopThread owner;

  EnableFieldRunnable(MoveStopThread owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.owner.moveStopField.setEnabled(true);
  }

}
