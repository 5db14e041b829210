/*
 * Above max, drops max minus min entries from the tail; for example size 11, min 5 and max 10
 * leaves 6.
 */
package unnamed;

import java.util.LinkedList;

public class ListTrimmer {
	public static void trim(LinkedList list, int min, int max) {

		if (list.size() > max) {
			int removed = max - min;
			for (int i = 0; i < removed; i++) {
				list.removeLast();
			}
		}
	}
}
