/*
 * Declares the bank response codes as int constants whose names repeat their values, grouped by
 * the first two digits into ten series of consecutive numbers, each starting at 1. Being interface
 * fields, they are implicitly public static final compile-time constants, so callers can use them
 * in switch labels, and the values are copied into compiled callers, which must be rebuilt if a
 * value changes. No value appears twice.
 */
package unnamed;

/**
 * 用来描述跟银行交互的响应码
 * 这里描述的是响应码,所有的响应码都是静态的<br>
 * 如果不是响应码请把它的定义放在相应的接口中
 */
public interface ResultCodes2
{

	/**
	 * Series 10001 to 10034, the largest group with 34 codes.
	 */
	int CODE_10001 = 10001;
	int CODE_10002 = 10002;
	int CODE_10003 = 10003;
	int CODE_10004 = 10004;
	int CODE_10005 = 10005;
	int CODE_10006 = 10006;
	int CODE_10007 = 10007;
	int CODE_10008 = 10008;
	int CODE_10009 = 10009;
	int CODE_10010 = 10010;
	int CODE_10011 = 10011;
	int CODE_10012 = 10012;
	int CODE_10013 = 10013;
	int CODE_10014 = 10014;
	int CODE_10015 = 10015;
	int CODE_10016 = 10016;
	int CODE_10017 = 10017;
	int CODE_10018 = 10018;
	int CODE_10019 = 10019;
	int CODE_10020 = 10020;
	int CODE_10021 = 10021;
	int CODE_10022 = 10022;
	int CODE_10023 = 10023;
	int CODE_10024 = 10024;
	int CODE_10025 = 10025;
	int CODE_10026 = 10026;
	int CODE_10027 = 10027;
	int CODE_10028 = 10028;
	int CODE_10029 = 10029;
	int CODE_10030 = 10030;
	int CODE_10031 = 10031;
	int CODE_10032 = 10032;
	int CODE_10033 = 10033;
	int CODE_10034 = 10034;

	/**
	 * Series 20001 to 20031, 31 codes.
	 */
	int CODE_20001 = 20001;
	int CODE_20002 = 20002;
	int CODE_20003 = 20003;
	int CODE_20004 = 20004;
	int CODE_20005 = 20005;
	int CODE_20006 = 20006;
	int CODE_20007 = 20007;
	int CODE_20008 = 20008;
	int CODE_20009 = 20009;
	int CODE_20010 = 20010;
	int CODE_20011 = 20011;
	int CODE_20012 = 20012;
	int CODE_20013 = 20013;
	int CODE_20014 = 20014;
	int CODE_20015 = 20015;
	int CODE_20016 = 20016;
	int CODE_20017 = 20017;
	int CODE_20018 = 20018;
	int CODE_20019 = 20019;
	int CODE_20020 = 20020;
	int CODE_20021 = 20021;
	int CODE_20022 = 20022;
	int CODE_20023 = 20023;
	int CODE_20024 = 20024;
	int CODE_20025 = 20025;
	int CODE_20026 = 20026;
	int CODE_20027 = 20027;
	int CODE_20028 = 20028;
	int CODE_20029 = 20029;
	int CODE_20030 = 20030;
	int CODE_20031 = 20031;

	/**
	 * Series 30001 to 30017.
	 */
	int CODE_30001 = 30001;
	int CODE_30002 = 30002;
	int CODE_30003 = 30003;
	int CODE_30004 = 30004;
	int CODE_30005 = 30005;
	int CODE_30006 = 30006;
	int CODE_30007 = 30007;
	int CODE_30008 = 30008;
	int CODE_30009 = 30009;
	int CODE_30010 = 30010;
	int CODE_30011 = 30011;
	int CODE_30012 = 30012;
	int CODE_30013 = 30013;
	int CODE_30014 = 30014;
	int CODE_30015 = 30015;
	int CODE_30016 = 30016;
	int CODE_30017 = 30017;

	/**
	 * Series 40001 to 40009.
	 */
	int CODE_40001 = 40001;
	int CODE_40002 = 40002;
	int CODE_40003 = 40003;
	int CODE_40004 = 40004;
	int CODE_40005 = 40005;
	int CODE_40006 = 40006;
	int CODE_40007 = 40007;
	int CODE_40008 = 40008;
	int CODE_40009 = 40009;

	/**
	 * Series 50001 to 50025.
	 */
	int CODE_50001 = 50001;
	int CODE_50002 = 50002;
	int CODE_50003 = 50003;
	int CODE_50004 = 50004;
	int CODE_50005 = 50005;
	int CODE_50006 = 50006;
	int CODE_50007 = 50007;
	int CODE_50008 = 50008;
	int CODE_50009 = 50009;
	int CODE_50010 = 50010;
	int CODE_50011 = 50011;
	int CODE_50012 = 50012;
	int CODE_50013 = 50013;
	int CODE_50014 = 50014;
	int CODE_50015 = 50015;
	int CODE_50016 = 50016;
	int CODE_50017 = 50017;
	int CODE_50018 = 50018;
	int CODE_50019 = 50019;
	int CODE_50020 = 50020;
	int CODE_50021 = 50021;
	int CODE_50022 = 50022;
	int CODE_50023 = 50023;
	int CODE_50024 = 50024;
	int CODE_50025 = 50025;

	/**
	 * Series 60001 to 60003, three codes, as is the 80000 series below.
	 */
	int CODE_60001 = 60001;
	int CODE_60002 = 60002;
	int CODE_60003 = 60003;

	/**
	 * Series 70001 to 70021.
	 */
	int CODE_70001 = 70001;
	int CODE_70002 = 70002;
	int CODE_70003 = 70003;
	int CODE_70004 = 70004;
	int CODE_70005 = 70005;
	int CODE_70006 = 70006;
	int CODE_70007 = 70007;
	int CODE_70008 = 70008;
	int CODE_70009 = 70009;
	int CODE_70010 = 70010;
	int CODE_70011 = 70011;
	int CODE_70012 = 70012;
	int CODE_70013 = 70013;
	int CODE_70014 = 70014;
	int CODE_70015 = 70015;
	int CODE_70016 = 70016;
	int CODE_70017 = 70017;
	int CODE_70018 = 70018;
	int CODE_70019 = 70019;
	int CODE_70020 = 70020;
	int CODE_70021 = 70021;

	/**
	 * Series 80001 to 80003.
	 */
	int CODE_80001 = 80001;
	int CODE_80002 = 80002;
	int CODE_80003 = 80003;

	/**
	 * Series 90001 to 90008, the highest values declared.
	 */
	int CODE_90001 = 90001;
	int CODE_90002 = 90002;
	int CODE_90003 = 90003;
	int CODE_90004 = 90004;
	int CODE_90005 = 90005;
	int CODE_90006 = 90006;
	int CODE_90007 = 90007;
	int CODE_90008 = 90008;

	/**
	 * Series 11001 to 11018 sits last in the file although its values lie between the 10000 and
	 * 20000 series; 11001 and 10011 are different codes, so pick the series by its first two
	 * digits when adding one.
	 */
	int CODE_11001 = 11001;
	int CODE_11002 = 11002;
	int CODE_11003 = 11003;
	int CODE_11004 = 11004;
	int CODE_11005 = 11005;
	int CODE_11006 = 11006;
	int CODE_11007 = 11007;
	int CODE_11008 = 11008;
	int CODE_11009 = 11009;
	int CODE_11010 = 11010;
	int CODE_11011 = 11011;
	int CODE_11012 = 11012;
	int CODE_11013 = 11013;
	int CODE_11014 = 11014;
	int CODE_11015 = 11015;
	int CODE_11016 = 11016;
	int CODE_11017 = 11017;
	int CODE_11018 = 11018;

}
