/*
 * Adds a database error code string to the error codes inherited from CommonErrors.
 */
package jedi.v7.quoteDB.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.CommonErrors;

public interface QuoteDBErrors extends CommonErrors {
	public static final String DATABASE_ERROR = "ERR_DATABASE";
}
