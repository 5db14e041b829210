/*
 * Tree node with a parent link, child list, attribute map, value and name. getPath recurses to the
 * root and joins names with dots: a root "a" with child "b" gives "a.b". getValueText throws if
 * value is null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

class PathNode {
    PathNode parent;
    ArrayList children = new ArrayList();
    HashMap attributes = new HashMap();
    Object value;
    String name;

    public String getPath() {
        String ret = "";
        String nret = "";
        // nret is always empty, so this appends only the separator dot.
        if (parent != null)
            ret = parent.getPath() + "." + nret;

        if (ret.length() > 0)
            return ret + name;
        else
            return name;
    }

    public String getName() {
        return name;
    }

    public String getValueText() {
        return this.value.toString();
    }
}
