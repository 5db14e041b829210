/*
 * A column filter whose matches returns false for every value, so any value tested against it is
 * rejected.
 */
package allone.ex01.client.frame.trade1;

import unnamed.ColumnFilter2;


public class RejectAllFilter implements ColumnFilter2 {

    @Override
    public boolean matches(String value){
        return false;
    }
}
