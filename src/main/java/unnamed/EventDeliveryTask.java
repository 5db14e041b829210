/*
 * Packs one message and one subscriber into a Runnable, so delivery can run on another thread; run
 * just calls receive.
 */
package unnamed;

class EventDeliveryTask implements Runnable {

    private Subscriber listener;
    private Message2 event;

    EventDeliveryTask(Message2 event, Subscriber listener) {
        this.event = event;
        this.listener = listener;
    }

    public void run() {
        this.listener.receive(this.event);
    }

}
