package unnamed;

import allone.component.converter.ConverterContext;
import allone.component.converter.ConverterContexts;
import allone.component.grouper.GrouperContext;
import allone.component.grouper.GrouperResources;

import java.util.Calendar;
import java.util.Locale;

/**
 * Groups values by Calendar.YEAR through CalendarGrouper.getField.
 */
public class DateYearGrouper extends CalendarGrouper {
    /**
     * Public, static and not final, so it is shared and can be replaced at runtime.
     */
    public static GrouperContext dateYearContext = new GrouperContext(
            "DateYear");
 

    @Override
    public Object group(Object obj) {
        return this.getField(obj, Calendar.YEAR);
    }

    @Override
    public String getDisplayName() {
        // Read from the bundle of the default locale at each call. A missing key throws
        // MissingResourceException.
        return GrouperResources.getBundle(Locale.getDefault()).getString("Date.year");
    }

    @Override
    public ConverterContext getConverterContext() {
        return ConverterContexts.yearContext;
    }

}
