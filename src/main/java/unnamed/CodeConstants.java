/*
 * Groups short string codes by letter prefix and number, each value being the lower-case form of
 * its name's suffix (for example CODE_E001 is "e001"). XmlConfig.isSuccessCode treats CODE_F000 as
 * success.
 */
package unnamed;

public interface CodeConstants {
	String CODE_A000="a000";
	
	String CODE_B000="b000";
	String CODE_B001="b001";
	String CODE_B002="b002";
	

	String CODE_C001="c001";
	String CODE_C002="c002";
	String CODE_C003="c003";
	
	String CODE_D000="d000";
	String CODE_D001="d001";
	String CODE_D002="d002";
	String CODE_D003="d003";
	String CODE_D004="d004";
	String CODE_D005="d005";
	String CODE_D006="d006";
	String CODE_D007="d007";
	String CODE_D008="d008";
	String CODE_D009="d009";
	String CODE_D010="d010";
	String CODE_D011="d011";
	/**
	 * CODE_D011_ALT carries the same value as CODE_D011, so comparing values cannot tell them
	 * apart.
	 */
	String CODE_D011_ALT="d011";
	String CODE_D013="d013";
	String CODE_D014="d014";
	String CODE_D015="d015";

	String CODE_E000="e000";
	String CODE_E001="e001";
	String CODE_E002="e002";
	String CODE_E003="e003";
	String CODE_E004="e004";
	String CODE_E005="e005";
	String CODE_E010="e010";
	String CODE_E011="e011";
	String CODE_E012="e012";
	String CODE_E013="e013";
	String CODE_E014="e014";
	String CODE_E015="e015";
	String CODE_E016="e016";
	String CODE_E017="e017";
	String CODE_E020="e020";
	String CODE_E100="e100";
	String CODE_E101="e101";
	String CODE_E102="e102";
	String CODE_E103="e103";
	String CODE_E104="e104";
	String CODE_E105="e105";
	String CODE_E106="e106";
	String CODE_E107="e107";
	String CODE_E108="e108";
	String CODE_E109="e109";
	String CODE_E110="e110";
	String CODE_E111="e111";
	String CODE_E112="e112";
	String CODE_E113="e113";
	
	String CODE_F000="f000";
}
