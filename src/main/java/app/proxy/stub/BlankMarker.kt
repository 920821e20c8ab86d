/*
 * Declares an empty class with no members or behavior.
 */
package app.proxy.stub

class BlankMarker
