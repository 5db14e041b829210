/*
 * Holds the time segments for one day of BSTR_dwTime and prints them as one string joined by
 * semicolons.
 */
package jedi.v7.bankserver.comm.ctrl.entity;

import java.io.Serializable;

/**
 * 存取款时间段限制
 * 
 *
 */
public class DWTimeCtrl implements Serializable
{

	private static final long serialVersionUID = -5963297915684952534L;
	
	private DWTimeCtrlSegment[] segments;

	public DWTimeCtrlSegment[] getSegments() {
		return segments;
	}

	/**
	 * Stores the caller's array itself, so later changes to that array show up here.
	 */
	public void setSegments(DWTimeCtrlSegment[] segments) {
		this.segments = segments;
	}
	
	public String toString()
	{
		// Null or empty gives an empty string, which also keeps deleteCharAt below from running on
		// an empty builder.
		if (segments == null || segments.length == 0) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (DWTimeCtrlSegment seg : segments) {
			sb.append(seg.toString()).append(";");
		}
		// Drops the trailing separator, e.g. two segments printing A and B give A;B.
		sb.deleteCharAt(sb.length()-1);
		return sb.toString();
	}

}
