/*
 * Integer constants grouped in numbered blocks: Type codes 1 to 8, Status codes 101 to 108, Event
 * codes 201 to 209, Result codes 301 to 312 and 318 to 321, and two Count values. They are read
 * statically or inherited by implementing classes.
 */
package unnamed;

public interface Codes {

    final static int Type1 = 1;

    final static int Type2 = 2;

    final static int Type3 = 3;

    final static int Type4 = 4;

    final static int Type5 = 5;

    final static int Type6 = 6;

    final static int Type7 = 7;

    final static int Type8 = 8;



    /**
     * Each block starts at its own hundred, so a value from one group never equals a value from
     * another group.
     */
    final static int Status101 = 101;

    final static int Status102 = 102;

    final static int Status103 = 103;

    final static int Status104 = 104;

    final static int Status105 = 105;

    final static int Status106 = 106;

    final static int Status107 = 107;

    final static int Status108 = 108;



    final static int Event201 = 201;

    final static int Event202 = 202;

    final static int Event203 = 203;

    final static int Event204 = 204;

    final static int Event205 = 205;

    final static int Event206 = 206;

    final static int Event207 = 207;

    final static int Event208 = 208;

    final static int Event209 = 209;



    final static int Result301 = 301;

    final static int Result302 = 302;

    final static int Result303 = 303;

    final static int Result304 = 304;

    final static int Result305 = 305;

    final static int Result306 = 306;

    final static int Result307 = 307;

    final static int Result308 = 308;

    final static int Result309 = 309;

    final static int Result310 = 310;

    final static int Result311 = 311;

    final static int Result312 = 312;

    /**
     * Result numbering jumps from 312 to 318; no constant in this interface uses 313 to 317.
     */
    final static int Result318 = 318;

    final static int Result319 = 319;

    final static int Result320 = 320;

    final static int Result321 = 321;

    final static int Count20 = 20;

    final static int Count50 = 50;

}
