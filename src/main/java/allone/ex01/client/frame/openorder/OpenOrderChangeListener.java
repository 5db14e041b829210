/*
 * Callback interface whose single method receives a long account id.
 */
package allone.ex01.client.frame.openorder;

public interface OpenOrderChangeListener {

    public void openOrderChanged(long accountId);
}
