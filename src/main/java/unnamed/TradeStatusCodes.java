/*
 * Integer status codes added to those inherited from Codes, grouped by hundreds from 500001 to
 * 500302; each constant's value equals the number in its name.
 */
package unnamed;

public interface TradeStatusCodes extends Codes {

	int code500001 = 500001;

	int code500002 = 500002;

	int code500003 = 500003;

	int code500004 = 500004;

	int code500100 = 500100;

	int code500101 = 500101;

	int code500102 = 500102;

	int code500103 = 500103;

	int code500104 = 500104;

	int code500105 = 500105;

	int code500200 = 500200;

	int code500201 = 500201;

	int code500202 = 500202;

	int code500203 = 500203;

	int code500204 = 500204;

	int code500205 = 500205;

	int code500206 = 500206;

	int code500300 = 500300;

	int code500301 = 500301;

	int code500302 = 500302;

}
