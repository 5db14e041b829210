package allone.component.range;

import java.util.Date;

/**
 * Base of the ranges of dates.
 */
public abstract class AbstractDateRange extends AbstractRange<Date> {
}
