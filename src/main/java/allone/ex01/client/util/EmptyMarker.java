/*
 * Package-private class with no members or behaviour of its own.
 */
package allone.ex01.client.util;

class EmptyMarker {

}
