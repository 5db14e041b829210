/*
 * Base for column comparators. compareColumn hands the work to the subclass's compareColumnValues,
 * and if that throws, it logs the error and compares the two row objects as a whole instead. The
 * helpers share one ordering: null sorts before non-null, false before true, and Comparable
 * ordering is used before falling back to toString ordering.
 */
package unnamed;

/**
 * 可用于JediTable表格排序的基础类。
 *
 */
public abstract class BaseColumnComparator implements ColumnComparator2
{
    /**
     * Any exception from the subclass is caught here, so one bad value never aborts a sort; the
     * fallback order may differ from the column's own rule.
     */
    public int compareColumn(Object objectA, Object objectB, String colName) {
        try {
            return compareColumnValues(objectA, objectB, colName);
        }catch(Exception e) {
            System.err.println(e.toString() + " When Compare column " + colName);
            e.printStackTrace();
            return compareObjects(objectA, objectB);
        }
    }
    
    protected abstract int compareColumnValues(Object objectA, Object objectB, String colName);

    protected int compareStrings(String str1, String str2) {
        if(str1 == null && str2 == null)
            return 0;
        else if(str1 == null)
            return -1;
        else if(str2 == null)
            return 1;
        else {
            return str1.compareTo(str2);
        }
    }
    
    /**
     * Double.compare gives a total order, so NaN sorts after every other value and -0.0 sorts
     * before 0.0, which the < and > operators do not.
     */
    protected int compareDoubles(double doubleA, double doubleB) {
        return Double.compare(doubleA, doubleB);
    }
    
    protected int compareLongs(long longA, long longB) {
        if(longA > longB) {
            return 1;
        } else if(longB > longA) {
            return -1;
        } else
            return 0;
    }

    protected int compareInts(int intA, int intB) {
        if(intA > intB) {
            return 1;
        } else if(intB > intA)
            return -1;
        else
            return 0;
    }

    protected int compareBooleans(boolean booleanA, boolean booleanB) {
        if(booleanA == booleanB)
            return 0;
        if(booleanA)
            return 1;
        else
            return -1;
    }

    protected int compareObjects(Object objectA, Object objectB) {
        if(objectA == null && objectB == null)
            return 0;
        else if(objectA == null)
            return -1;
        else if(objectB == null)
            return 1;
        
        // Two Comparables of unrelated classes can throw ClassCastException here, and this is not
        // caught, even when called from the fallback in compareColumn.
        if( (objectA instanceof Comparable) && ( objectB instanceof Comparable)) {
            return ((Comparable)objectA).compareTo((Comparable)objectB);
        } else {
            return objectA.toString().compareTo(objectB.toString());
        }
    }
}
