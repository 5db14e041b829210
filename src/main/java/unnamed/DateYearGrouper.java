/*
 * Groups date values by calendar year. getGroup returns the YEAR field read through the inherited
 * getField, getLabel takes the "Date.year" text from the grouper resource bundle of the default
 * locale, and values are shown through YearNameConverter.
 */
package unnamed;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.YearNameConverter;
import com.jidesoft.grouper.GrouperContext;
import com.jidesoft.grouper.GroupResources;

import java.util.Calendar;
import java.util.Locale;

public class DateYearGrouper extends CalendarGrouper {
    public static GrouperContext dateYearContext = new GrouperContext(
            "DateYear");
 

    @Override
    public Object getGroup(Object obj) {
        return this.getField(obj, Calendar.YEAR);
    }

    @Override
    public String getLabel() {
        return GroupResources.getResourceBundle(Locale.getDefault()).getString("Date.year");
    }

    @Override
    public ConverterContext getConverter() {
        return YearNameConverter.CONTEXT;
    }

}
