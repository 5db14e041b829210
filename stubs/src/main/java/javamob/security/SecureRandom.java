/*
 * Stand-in for javamob.security.SecureRandom, which no package registry serves: hands on to the JDK's
 * java.security.SecureRandom.
 */
package javamob.security;

public class SecureRandom extends java.security.SecureRandom {
}
