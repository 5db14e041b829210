/*
 * Renders any object graph as flat Properties or as indented XML-like text, after
 * ObjectNodeBuilder has turned it into a PathNode tree. Each entry point names the root after the
 * object's simple class name and builds the tree from level 0 with no parent. It then walks the
 * tree recursively. The overloads without limits use the builder's defaults, and the others set
 * maximum depth and child count first.
 */
package unnamed;

import java.util.Iterator;
import java.util.Properties;

public class ObjectDumper
{

    public ObjectDumper()
    {
    }

    /**
     * A null input yields an empty Properties rather than a single root entry.
     */
    public static Properties toProperties(Object o)
    {
        if(o == null)
            return new Properties();
        String rootName = o.getClass().getSimpleName();
        PathNode root = (new ObjectNodeBuilder()).buildNode(o, rootName, null, 0);
        Properties pp = new Properties();
        putProperties(root, pp);
        return pp;
    }

    public static String toText(Object o)
    {
        // A null input gives an empty string here, but the text "null" in the overload that takes
        // limits.
        if(o == null)
            return "";
        String rootName = o.getClass().getSimpleName();
        PathNode root = (new ObjectNodeBuilder()).buildNode(o, rootName, null, 0);
        StringBuffer buff = new StringBuffer();
        appendXml(root, buff, 0);
        return buff.toString();
    }

    public static Properties toProperties(Object o, int maxDeep, int maxChildren)
    {
        if(o == null)
            return new Properties();
        String rootName = o.getClass().getSimpleName();
        ObjectNodeBuilder builder = new ObjectNodeBuilder();
        builder.setMaxDepth(maxDeep);
        builder.setMaxChildren(maxChildren);
        PathNode root = builder.buildNode(o, rootName, null, 0);
        Properties pp = new Properties();
        putProperties(root, pp);
        return pp;
    }

    public static String toText(Object o, int maxDeep, int maxChildren)
    {
        if(o == null)
            return "null";
        String rootName = o.getClass().getSimpleName();
        ObjectNodeBuilder builder = new ObjectNodeBuilder();
        builder.setMaxDepth(maxDeep);
        builder.setMaxChildren(maxChildren);
        PathNode root = builder.buildNode(o, rootName, null, 0);
        StringBuffer buff = new StringBuffer();
        appendXml(root, buff, 0);
        return buff.toString();
    }

    /**
     * Writes one element per node, indented by one tab per level. A node with children puts its
     * value on its own line one tab deeper, then each child, then the closing tag at the node's
     * own indent. A leaf stays on one line, e.g. level 1 with value 5 gives a tab, then <x>5</x>
     * and a CRLF.
     */
    private static void appendXml(PathNode node, StringBuffer buff, int level)
    {
        String blank = "";
        for(int i = 0; i < level; i++)
            blank = blank + "\t";

        buff.append(blank);
        buff.append("<");
        buff.append(node.getName());
        // Each attribute is written as name="value" using the string form of the value.
        if(!node.attributes.isEmpty())
        {
            for(Iterator iterator = node.attributes.keySet().iterator(); iterator.hasNext();)
            {
                Object attrName = iterator.next();
                buff.append((new StringBuilder(" ")).append(attrName).toString());
                buff.append("=\"");
                buff.append(node.attributes.get(attrName) + "\"");
            }

        }
        buff.append(">");
        if(node.children.size() > 0)
        {
            buff.append("\r\n");
            buff.append(blank);
            buff.append("\t");
        }
        buff.append(node.getValueText());
        if(node.children.size() > 0)
            buff.append("\r\n");
        for(int i = 0; i < node.children.size(); i++)
            appendXml((PathNode)node.children.get(i), buff, level + 1);

        if(node.children.size() > 0)
            buff.append(blank);
        buff.append("</");
        buff.append(node.getName());
        buff.append(">\r\n");
    }

    /**
     * Keys are node paths and the node is put before its children, so if two nodes share a path,
     * the one visited later overwrites the earlier value.
     */
    private static void putProperties(PathNode node, Properties pp)
    {
        pp.setProperty(node.getPath(), node.getValueText());
        for(int i = 0; i < node.children.size(); i++)
            putProperties((PathNode)node.children.get(i), pp);

    }
}
