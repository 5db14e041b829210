/*
 * Gathers dom4j nodes into keyed buckets held by an XmlNodeStore, whose listeners can be added and
 * removed here. Nodes arrive singly, from lists, from dom4j or Jaxen XPath selections, or as the
 * direct children of documents and elements. Every overload without a key uses defaultKey, which
 * is null until set. Buckets accumulate across calls until clear is called.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import org.dom4j.Node;
import org.jaxen.JaxenException;
import org.jaxen.XPath;

// not synchronized
public class XmlNodeCollector {

    private XmlNodeStore cache;
    private String defaultKey;

    public XmlNodeCollector() {
        cache = new XmlNodeStore();
    }

    public void addListener(NodeListener listener) {
        cache.addListener(listener);
    }
    public void removeListener(NodeListener listener) {
        cache.removeListener(listener);
    }

    public void collect(Object ele) {
        collect(ele, defaultKey);
    }
    /**
     * Objects that are neither a Node nor a List are ignored without error.
     */
    public void collect(Object ele, String key) {
        if (ele instanceof Node) {
            collect((Node)ele, key);
        } else if (ele instanceof List) {            
            collect((List)ele, key);
        }
    }
    public void collect(List lst) {
        collect(lst,defaultKey);
    }
    public void collect(List lst, String key) {
        int len = lst.size();
        for(int i=0;i<len;i++) {
            Object item = lst.get(i);
            // Items that are not Nodes, nested lists included, are skipped.
            if (item instanceof Node) {
                Node nod = (Node) item;
                collect(nod, key);
            }
        }
    }

    public void collect(Node node) {
        collect(node, defaultKey);
    }
    public void collect(Node node, String key) {
        // The store supplies the bucket for the key, and every path into the collector ends in a
        // bucket add like this one.
        cache.nodeList(key).add(node);
    }

    public void collect(Object ele, org.dom4j.XPath sele) {
        collect(ele,sele,defaultKey);
    }
    public void collect(Object ele, org.dom4j.XPath sele,String key) {
        NodeBucket bucket = cache.nodeList(key);
        Iterator iter = sele.selectNodes(ele).iterator();
        while (iter.hasNext()) {
            // Each selected item is cast to Node, so an expression that returns strings or numbers
            // fails with ClassCastException.
            Node node = (Node) iter.next();
            bucket.add(node);
        }
    }
 
    public void collect(Object ele, XPath path) {
        collect(ele,path,defaultKey);
    }
    public void collect(Object ele, XPath path,String key) {
        NodeBucket bucket = cache.nodeList(key);
        Iterator iter;
        try {
            // Jaxen declares the checked JaxenException, which is rethrown unchanged without
            // widening this method's signature.
            iter = path.selectNodes(ele).iterator();
        } catch (JaxenException e) {
            throw sneakyThrow(e);
        }
        while (iter.hasNext()) {
            Node node = (Node) iter.next();
            bucket.add(node);
        }
    }

    public void collectNodes(Object ele) {
        collectNodes(ele,defaultKey);
    }
    /**
     * Adds only the direct children of a Document or Element, not deeper descendants; other inputs
     * add nothing.
     */
    public void collectNodes(Object ele, String key) {
        NodeBucket bucket = cache.nodeList(key);
        int len = 0;
        if (ele instanceof org.dom4j.Document) {
            org.dom4j.Document tree = (org.dom4j.Document) ele;
            len = tree.nodeCount();
            for(int i=0;i<len;i++) {
                bucket.add(tree.node(i));
            }
        } 
        else if (ele instanceof org.dom4j.Element) {
            org.dom4j.Element branch = (org.dom4j.Element)ele;
            len = branch.nodeCount();
            for(int i=0;i<len;i++) {
                bucket.add(branch.node(i));
            }
        } 
        else if (ele instanceof List) {
            List lst = (List)ele;
            len = lst.size();
            for(int i=0;i<len;i++) {
                Object item = lst.get(i);
                // List items are handled one level deep: Documents and Elements contribute their
                // children, and anything else, including nested lists, is skipped.
                if (item instanceof org.dom4j.Document) {
                    collectNodes((org.dom4j.Document)item,key);
                }
                else if (item instanceof org.dom4j.Element) {
                    collectNodes((org.dom4j.Element)item,key);
                }
            } 
        }
    }
    public void clear() {
        cache.clear();
    }
    /**
     * @return Returns the defaultKey.
     */
    public String getDefaultKey() {
        return defaultKey;
    }
    /**
     * @param defaultKey The defaultKey to set.
     */
    public void setDefaultKey(String defaultKey) {
        this.defaultKey = defaultKey;
    }
    /**
     * @return Returns the cache.
     */
    public NodeCache getCache() {
        // Both cache accessors delegate to the store, which holds the NodeCache.
        return cache.getCache();
    }
    /**
     * @param cache The cache to set.
     */
    public void setCache(NodeCache cache) {
        this.cache.setCache(cache);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
