/*
 * Worker thread whose only job is to call the panel's requestValidCode step.
 */
package allone.ex01.client.frame.login.reg.phonereg;

class ValidCodeThread extends Thread {

    final ValidCodeButtonListener listener;

    ValidCodeThread(ValidCodeButtonListener listener) {
        this.listener = listener;

    }

    public void run() {
        listener.panel.requestValidCode();
    }
}
