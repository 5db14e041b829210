/*
 * A Switchable that ignores every setEnabled call; QuoteTerminalAgent hands it to setListener.
 */
package unnamed;

class EmptyStatusListener implements Switchable {
    @Override
    public void setEnabled(String name, boolean isActive) {
    }
}
