/*
 * Stores instruments by their instrument name and tells InstrumentListener subscribers when one is
 * added, changed or removed. Incoming instruments are cloned, so later edits by the caller don't
 * reach the store. getInstrument also returns a clone, but getAllInstruments returns the stored
 * objects. addInstrument picks between an added and a changed event from the value that the map
 * put replaced, and fires nothing when the new instrument equals the old one. Listener callbacks
 * run on the calling thread after the map has been updated.
 */
package allone.wrtc.datastore.orig;

import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.comm.InstrumentListener;
import allone.wrtc.datastore.util.EventListenerUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.event.EventListenerList;

public class InstrumentStore{
	/**
	 * ConcurrentHashMap instrumentName object Instrument
	 */
	private ConcurrentHashMap instrumentMap;
	private EventListenerList listenerList;
	
	/**
	 * <p>构造方法
	 *
	 */
	public InstrumentStore(){
		init();
 	}
	
	/**
	 * <p>初始化模型
	 *
	 */
	private void init(){
		instrumentMap = new ConcurrentHashMap();
		listenerList = new EventListenerList();
	}
	
	// 获取合约
	public Instrument getInstrument(String instruName){
		Instrument temp = (Instrument)instrumentMap.get(instruName);
		// A copy is returned so callers cannot change the stored instance; an unknown name gives
		// null.
		return temp == null ? null : (Instrument)temp.clone();
	}
	
	// 获取所有合约
	public Instrument[] getAllInstruments(){
		// Unlike getInstrument, the array holds the stored instances themselves, not clones.
		return (Instrument[])instrumentMap.values().toArray(new Instrument[0]);
	}
	
	// 获取所有合约的代码
	public String[] getAllInstrumentNames(){
		List keys = new ArrayList();
		keys.addAll(instrumentMap.keySet());
		// Names come back in natural String order, whatever order they were added in.
		Collections.sort(keys);
		return (String[])(keys.toArray(new String[0]));
	}
	
	// 添加合约
	public void addInstrument(Instrument instru ){
		if( instru != null ){
			instru = (Instrument)instru.clone();// 不处理传递进来的bean
			// The previous state is returned by the put itself and copied, so the event can compare old
			// and new values.
			Instrument preInstru;

			synchronized (instrumentMap){
				// put returns the replaced mapping, so the replacement and the detection of an
				// earlier entry happen in one step under the lock.
				preInstru = (Instrument)this.instrumentMap.put(instru.getInstrument(), instru);
			}
			if( preInstru != null )
				preInstru = (Instrument)preInstru.clone();
			
			// For example, the first add of "A" fires added, re-adding an equal "A" fires nothing,
			// and a differing "A" fires changed with copies of the old and new values.
			if( preInstru == null ){
				fireInstrumentAdded(instru);
			}else if( !preInstru.equals(instru) ){
				//通知实例被修改
				fireInstrumentChanged(preInstru, instru);
			}
		}
	}
	
	// 是否存在合约
	public boolean isExistInstrument(String instruName){
		synchronized (instrumentMap) {
			return this.instrumentMap.containsKey(instruName);			
		}
	}
	
	// 批量添加合约
	public void addInstruments( Instrument[] instruArray ){
		if( instruArray != null ){
			int len = instruArray.length;
			for( int i = 0; i < len; i ++ ){
				addInstrument(instruArray[i]);
			}
		}
	}
	
	// 添加合约变化的监听器
	public void addInstrumentListener( InstrumentListener listener ){
		// A null listener is ignored rather than registered.
		if( listener != null )
			EventListenerUtil.addListener( listener, InstrumentListener.class, listenerList );
	}
	
	// 移除合约变化的监听器
	public void removeInstrumentListener( InstrumentListener listener ){
		EventListenerUtil.removeListener( listener, InstrumentListener.class, listenerList );
	}
	
	// 移除合约
	public void removeInstrument(String instruName) {
		if( instruName == null )
			return;
		// The removed event fires only when something was actually stored, so removing an unknown
		// name is silent.
		Instrument instru = (Instrument)instrumentMap.remove(instruName);
		if( instru != null ){
			fireInstrumentRemoved(instru);
		}
	}
	
	/**
	 * <p>执行合约增加的动作
	 *
	 * @param instru			增加的合约
	 */
	private void fireInstrumentAdded(Instrument instru){
		if( instru != null ){
			// getListeners returns a new array, so listeners that register or unregister during
			// dispatch do not disturb this loop.
			InstrumentListener [] llistener = listenerList.getListeners(InstrumentListener.class);
			
			InstrumentListener [] llistener1 = llistener;
			int len = llistener.length;
			
			for( int i = 0; i < len; i ++ ){
				llistener1[i].instrumentAdded(instru);
			}
		}
	}
	
	/**
	 * <p>执行合约删除的动作
	 *
	 * @param instru			删除的合约
	 */
	private void fireInstrumentRemoved(Instrument instru){
		if( instru != null ){
			InstrumentListener [] llistener = listenerList.getListeners(InstrumentListener.class);
			
			InstrumentListener [] llistener1 = llistener;
			int len = llistener.length;
			
			for( int i = 0; i < len; i ++ ){
				llistener1[i].instrumentRemoved(instru);
			}
		}
	}
	
	/**
	 * <p>执行合约变更的动作
	 *
	 * @param oldInstru			旧的合约
	 * @param newInstru			新的合约
	 */
	private void fireInstrumentChanged( Instrument oldInstru, Instrument newInstru ){
		if( oldInstru != null && newInstru != null ){
			InstrumentListener [] llistener = listenerList.getListeners(InstrumentListener.class);
			
			InstrumentListener [] llistener1 = llistener;
			int len = llistener.length;
			
			for( int i = 0; i < len; i ++ ){
				llistener1[i].instrumentChanged(oldInstru, newInstru);
			}
		}
	}
	
	/**
	 * <p>清理对象的内部状态
	 */
	public void destroy(){
		// Listeners are removed first, and clearing the map fires no removal events.
		EventListenerUtil.removeAllListeners( InstrumentListener.class, listenerList );
		
		synchronized (instrumentMap) {
			instrumentMap.clear();
		}
	}
	
	/**
	 * <p>返回所有的合约变化的监听器
	 *
	 * @return					所有的合约变化的监听器
	 */
	public InstrumentListener[] getInstrumentListeners(){
		return listenerList.getListeners(InstrumentListener.class);
	}
}
