/*
 * Declares an empty class with no members in the socket package.
 */
package meltenia.core.ll.lib.socket;

public class NewClass {
}
