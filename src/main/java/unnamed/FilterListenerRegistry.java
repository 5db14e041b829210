/*
 * Keeps three separate listener lists, for column filter, value and row filter changes, each
 * guarded by its own monitor, so the three kinds never block one another. Adding an equal listener
 * again has no effect, removing an absent one does nothing, and each notify method calls its
 * listeners in registration order.
 */
package unnamed;

import java.util.ArrayList;

public class FilterListenerRegistry
{
    private ArrayList columnListeners = new ArrayList();
    private ArrayList valueListeners = new ArrayList();
    private ArrayList   rowListeners = new ArrayList();
    
    
    /**
     * 添加、删除、触发表格过滤监听器
     */
    public void addColumnFilterListener(ColumnFilterListener2 listener) {
        // contains and remove use equals, so a listener that overrides equals counts as a
        // duplicate of any listener equal to it.
        synchronized(columnListeners) {
            if(columnListeners.contains(listener))
                return;
            columnListeners.add(listener);
                
        }
    }

    public void addValueListener(ValueChangeListener listener) {
        synchronized(valueListeners) {
            if(valueListeners.contains(listener))
                return;
            valueListeners.add(listener);
        }
    }

    public void addRowFilterListener(RowFilterListener2 listener) {
        synchronized(rowListeners) {
            if(rowListeners.contains(listener))
                return;
            rowListeners.add(listener);
                
        }
    }
    
    public void removeColumnFilterListener(ColumnFilterListener2 listener) {
        synchronized(columnListeners) {
            columnListeners.remove(listener);
        }
    }

    public void removeValueListener(ValueChangeListener listener) {
        synchronized(valueListeners) {
            valueListeners.remove(listener);
        }
    }

    public void removeRowFilterListener(RowFilterListener2 listener) {
        synchronized(rowListeners) {
            rowListeners.remove(listener);
        }
    }
    
    public void notifyColumnFilterChanged() {
        synchronized(columnListeners) {
            // The loop holds the monitor, so add and remove calls from other threads wait until
            // every listener has returned. A listener on this thread can re-enter, and because
            // size() is read on each pass, a listener it adds is called in the same pass.
            for(int i=0; i<columnListeners.size(); i++) {
                try {
                    ColumnFilterListener2 listener = (ColumnFilterListener2)columnListeners.get(i);
                    listener.onJediTableColumnFilterChanged();
                }catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void notifyValueChanged() {
        synchronized(valueListeners) {
            for(int i=0; i<valueListeners.size(); i++) {
                try {
                    ValueChangeListener listener = (ValueChangeListener)valueListeners.get(i);
                    listener.valueChanged();
                }catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    public void notifyRowFilterChanged() {
        synchronized(rowListeners) {
            for(int i=0; i<rowListeners.size(); i++) {
                try {
                    RowFilterListener2 listener = (RowFilterListener2)rowListeners.get(i);
                    listener.onJediTableRowFilterChanged();
                }catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    
    
}
