/*
 * Package-private class with no members or behaviour.
 */
package allone.ex01.client.util;

class EmptyPlaceholder {
}
