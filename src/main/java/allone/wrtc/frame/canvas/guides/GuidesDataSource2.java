/*
 * Holds one current guides data type, the data loaded for it, an instrument and a list of
 * data-change listeners. Listeners are filtered by data type: addDataListener accepts only
 * listeners whose type equals the current one, and setData delivers data only to registered
 * listeners whose type equals the current one. Changing the type through setDataType, or through
 * setInstrument with a matching instrument, resets the data to null and sends that null to the
 * listeners. Types and the instrument are stored and returned as clones.
 */
package allone.wrtc.frame.canvas.guides;

import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesDataChangeListener;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.util.EventListenerUtil;

import javax.swing.event.EventListenerList;

/**
 * 数据引擎管理类
 *
 */
public class GuidesDataSource2 {
    /**
     * Holds the loaded GuidesData for the type in dataTypeValue; getData returns it and setData
     * replaces it.
     */
    protected GuidesData dataType;
    public static final String GUIDES_DATA_KEY = "GuidesData";
    public static final String DATA_TYPE_KEY = "dataType";
    public static final String ORIG_DATA_TYPE_KEY = "origDataType";

    protected GuidesDataType dataTypeValue;

    private EventListenerList listenerList = new EventListenerList();

    protected Instrument instrument;

    /**
     * Sets a copy of the data type; a changed type clears the current data.
     *
     * @param val
     *            GuidesDataType
     */
    public void setDataType(final GuidesDataType val) {
        GuidesDataType dt = null;

        if (val != null) {
            dt = (GuidesDataType) val.clone();
        }

        // A null current type counts as a change, so even setDataType(null) from a null start
        // stores null and calls setData(null), whose notification then stops at the null type.
        if ((this.dataTypeValue == null) || !this.dataTypeValue.equals(dt)) {
            this.dataTypeValue = dt;
            this.setData((GuidesData) null);
        }
    }

    // 通知所有对象
    private void notifyListeners(GuidesDataType dataType, GuidesData data) {
        if (dataType == null) {
            return;
        }

        GuidesDataChangeListener[] obs = this.listenerList
                .getListeners(GuidesDataChangeListener.class);
        for (int i = 0; i < obs.length; i++) {
            // Listeners added under an earlier type stay registered after a type change but are
            // skipped here unless their type equals the new one.
            if (dataType.equals(obs[i].getGuidesDataType())) {
                obs[i].guidesDataChanged(data);
            }
        }
    }

    /**
     * 设置当前类型的合约，非当前类型设置无效
     *
     * @param dataType
     *            GuidesDataType 当前类型
     * @param inst
     *            Instrument 合约
     */
    public void setInstrument(GuidesDataType dataType, Instrument inst) {
        try {
            if (dataType == null || inst == null) {
                return;
            }
            // The clone is made before the comparison. The instrument of the type's history data
            // is matched case-insensitively against inst, and only a match stores inst and
            // switches the type, which setDataType clones again. Any exception, such as one from a
            // null history data type, is caught and ignored.
            dataType = (GuidesDataType) dataType.clone();

            if (dataType.getHistoryDataType().getInstrument().equalsIgnoreCase(inst.getInstrument())) {
                instrument = inst;
                setDataType(dataType);
            }
        } catch (Exception ex) {

        }
    }

    public Instrument getInstrument() {
        try {
            // With no instrument set, this throws a NullPointerException, which the catch turns
            // into null.
            return (Instrument) instrument.clone();
        } catch (Exception ex) {
            return null;
        }
    }

    protected void clearData() {
        // Clears the data without notifying listeners, unlike setData(null).
        dataType = null;
    }

    /**
     * Data loaded for the current data type
     *
     * @return GuidesData
     */
    public GuidesData getData() {
        return this.dataType;
    }

    /**
     * Sets the data and notifies the listeners of the current data type.
     */
    public void setData(GuidesData data) {
        this.dataType = data;
        this.notifyListeners(this.dataTypeValue, data);
    }

    protected void unregisterListeners() {
        // Drops every listener and then clears the data, with no notification; dispose relies on
        // this.
        EventListenerUtil.removeAllListeners(GuidesDataChangeListener.class,
                this.listenerList);
        this.dataType = null;
    }

    /**
     * Register DataChangeListener observer object
     *
     * @param dlistener
     *            DataChangeListener
     */
    public void addDataListener(final GuidesDataChangeListener dlistener) {
        // Make sure that the provider listens to valid DataChangeListeners
        if ((this.dataTypeValue == null) || (dlistener == null)) {
            return;
        }
        // A listener whose type differs from the current one, or any listener while no type is
        // set, is silently not added.
        if (this.dataTypeValue.equals(dlistener.getGuidesDataType())) {
            EventListenerUtil.addListener(dlistener,
                    GuidesDataChangeListener.class, this.listenerList);
        }
    }

    /**
     * 移除观察者对象
     *
     * @param dlistener
     *            DataChangeListener
     */
    public void removeDataListener(final GuidesDataChangeListener dlistener) {
        EventListenerUtil.removeListener(dlistener,
                GuidesDataChangeListener.class, this.listenerList);
    }

    public void dispose() {
        this.unregisterListeners();
    }

    /**
     * Returns a copy of the current data type.
     */
    public GuidesDataType getDataType() {
        if (this.dataTypeValue == null) {
            return null;
        }
        try {
            return (GuidesDataType) this.dataTypeValue.clone();
        } catch (Exception ex) {
        }
        return null;
    }
}
