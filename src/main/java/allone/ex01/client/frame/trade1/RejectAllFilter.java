package allone.ex01.client.frame.trade1;

import unnamed.ValueFilter;


/**
 * Accepts no value, so everything passing through this filter is rejected.
 */
public class RejectAllFilter implements ValueFilter {

    @Override
    public boolean accepts(String value){
        return false;
    }
}
