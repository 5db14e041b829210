/*
 * Builds a grouping key for an instrument as its type and subtype joined by an underscore,
 * "<type>_<subType>".
 */
package allone.ex01.client.util;

import java.io.Serializable;

import jedi.v7.comm.datastruct.DB.Instrument;

public class KeyUtil implements Serializable {
    public static String getSubTypeKey(Instrument inst) {
        return inst.getInstrumentType() + "_" + inst.getSubType();
    }

}
