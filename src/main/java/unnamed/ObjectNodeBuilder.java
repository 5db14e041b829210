/*
 * Turns an object into a tree of PathNode values by reflection, for dumping. buildNode checks
 * depth first and then null. Lists, maps and object arrays are handled by recursing into their
 * elements. For objects outside java packages, public static fields become attributes, and the
 * results of public no-argument getters become children. Other values are stored as the node
 * value. maxDepth and maxChildren, 5 and 10 by default, bound how deep and how wide the tree
 * grows.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ObjectNodeBuilder
{

    public ObjectNodeBuilder()
    {
        maxDepth = 5;
        maxChildren = 10;
    }

    PathNode buildNode(Object o, String name, PathNode parent, int level)
    {

        PathNode node = new PathNode();
        node.parent = parent;
        node.name = name;
        // The depth test comes before the null test, so with maxDepth 5 every node at level 6
        // reads "......" whatever its value.
        if(level > maxDepth)
        {
            node.value = "......";
            return node;
        }
        if(o == null)
        {
            node.value = "null";
            return node;
        }

        if(isList(o))
        {
            List lst = (List)o;
            node.value = (new StringBuilder("[List].size=")).append(lst.size()).toString();
            // A list longer than maxChildren keeps only its size text and gets no children; with
            // the default 10, a list of 11 shows just [List].size=11.
            if(lst.size() > maxChildren)
                return node;
            int index = 0;
            for(Iterator iterator = lst.iterator(); iterator.hasNext();)
            {
                Object child = iterator.next();
                // Every list element becomes a child named "node", in iteration order.
                node.children.add(buildNode(child, "node", node, level + 1));
                index++;
            }

            return node;
        }

        if(isMap(o))
        {
            Map map = (Map)o;
            node.value = (new StringBuilder("[Map].size=")).append(map.size()).toString();
            if(map.size() > maxChildren)
                return node;
            for(Iterator iterator1 = map.keySet().iterator(); iterator1.hasNext();)
            {
                Object key = iterator1.next();
                Object child = map.get(key);
                // String.valueOf(key) names the child, so a null key is named "null".
                node.children.add(buildNode(child, String.valueOf(key), node, level + 1));
            }

            return node;
        }

        if(isArray(o))
        {
            // Only reference arrays match here; a primitive array such as int[] fails the Object[]
            // test and is stored as a leaf value further down.
            Object oo[] = (Object[])o;
            node.value = (new StringBuilder("[Array].size=")).append(oo.length).toString();
            if(oo.length > maxChildren)
                return node;
            for(int i = 0; i < oo.length; i++)
                node.children.add(buildNode(oo[i], "node", node, level + 1));

            return node;
        }

        if(!isJavaType(o))
        {
            // The object itself is kept as the node value even though its fields and getters are
            // also expanded below.
            node.value = o;
            // Public static fields become attributes
            Field fields[] = o.getClass().getFields();
            for(int i = 0; i < fields.length; i++)
            {
                Field field = fields[i];
                // getFields returns only public fields, so this test keeps the static ones;
                // instance state is read through getters instead.
                if(Modifier.isStatic(field.getModifiers()) && Modifier.isPublic(field.getModifiers()))
                    try
                    {
                        node.attributes.put(field.getName(), field.get(o));
                    }
                    catch(Exception ex)
                    {
                        System.out.println(node.getPath() + "." + field.getName());
                        ex.printStackTrace();
                    }
            }

		if(o != null){
			// Public no-argument getters become child nodes
			Method methods[] = o.getClass().getMethods();
			for(int i = 0; i < methods.length; i++)
			{
				Method method = methods[i];
				String propName = propertyName(method.getName());
				// Only methods named get or is followed by at least one character count, and
				// getClass is skipped so the tree does not descend into Class objects.
				if(propName.length() <= 0 || propName.equals("class"))
					continue;
				Class paramTypes[] = method.getParameterTypes();
				// Methods that take any parameter are skipped; getMethods lists only public
				// methods, so the public test passes for every method it returns.
				boolean nonParam = paramTypes == null || paramTypes != null && paramTypes.length <= 0;
				if(!nonParam || !Modifier.isPublic(method.getModifiers()))
					continue;
				Object propValue = null;
				try
				{
					// A getter that throws is logged with its node path, and still gets a child
					// node built from null.
					propValue = method.invoke(o, null);
				}
				catch(Exception ex)
				{
					System.out.println(node.getPath() + "." + propName);
					ex.printStackTrace();
				}
				// Cyclic references, such as a getter that returns its owner, are cut off only
				// when the level exceeds maxDepth.
				node.children.add(buildNode(propValue, propName, node, level + 1));
			}
		}
            return node;
        } else
        {
            node.value = o;
            return node;
        }
    }

    private boolean isMap(Object o)
    {
        return o instanceof Map;
    }

    private boolean isList(Object o)
    {
        return o instanceof List;
    }

    private boolean isArray(Object o)
    {
        return o instanceof Object[];
    }

    /**
     * Null counts as a java type, and so does any class whose package lookup throws, since the
     * exception is swallowed and true is returned. Packages such as javax also pass the prefix
     * test.
     */
    private boolean isJavaType(Object o)
    {
        if(o == null)
            return true;
        try
        {
            String pkg = o.getClass().getPackage().getName();
            if(!pkg.startsWith("java"))
                return false;
        }
        catch(Exception exception) { }
        return true;
    }

    // Bean property name for a getter or is-method, "" otherwise
    private String propertyName(String methodName)
    {
        String field = null;
        if(methodName.startsWith("get"))
            field = methodName.substring(3);
        else
        if(methodName.startsWith("is"))
            field = methodName.substring(2);
        else
            return "";
        if(field.length() == 0)
            return "";
        char chars[] = field.toCharArray();
        // Only the first letter is lowered, so getURL gives "uRL" and isOpen gives "open".
        chars[0] = Character.toLowerCase(chars[0]);
        field = new String(chars);
        return field;
    }

    void setMaxDepth(int maxDepth)
    {
        this.maxDepth = maxDepth;
    }

    void setMaxChildren(int maxChildren)
    {
        this.maxChildren = maxChildren;
    }

    int getMaxDepth()
    {
        return maxDepth;
    }

    int getMaxChildren()
    {
        return maxChildren;
    }

    private int maxDepth;
    private int maxChildren;
}
