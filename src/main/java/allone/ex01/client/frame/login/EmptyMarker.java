/*
 * Empty package-private class with no fields or methods.
 */
package allone.ex01.client.frame.login;

class EmptyMarker {
}
