/*
 * Turns one IPFather4QT request into an OPFather4QT response; QtServiceClient.transform delegates
 * to it.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public interface RequestHandler {
	OPFather4QT handle(IPFather4QT in);
}
