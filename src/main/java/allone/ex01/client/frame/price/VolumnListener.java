/*
 * Callbacks for new ask and bid volumes of a named instrument.
 */
package allone.ex01.client.frame.price;

public interface VolumnListener {
	
	void onNewAskVolumn(String instrument, double askVol);
	
	void onNewBidVolumn(String instrument, double bidVol);

}
