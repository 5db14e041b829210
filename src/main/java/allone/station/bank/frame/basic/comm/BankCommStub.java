/*
 * Declares an empty public class with no fields or methods.
 */
package allone.station.bank.frame.basic.comm;

public class BankCommStub {

}
