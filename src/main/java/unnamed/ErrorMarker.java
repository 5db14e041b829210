/*
 * Marker value: every ErrorMarker equals any other, and prints as error.
 */
package unnamed;

public class ErrorMarker {
	public boolean equals(Object o) {
		if(o instanceof ErrorMarker) {
			return true;
		} else {
			return false;
		}
	}
	public String toString() {
		return "error";
	}
}
