/*
 * Dealer-side integer constants, added to those inherited from TerminalConstants.
 */
package allone.quote.terminal.v01.dealer.comm;

import allone.quote.terminal.v01.comm.TerminalConstants;

public interface DealerConstants extends TerminalConstants
{
	int NONE = 0X00;
	int ENABLED = 0X01;
	int FLAG_LIMIT = 0X0800;
}
