/*
 * A final `IllegalArgumentException` that carries only its message string.
 */
package app.exception

class FinalArgumentMessageException(exception: String) : IllegalArgumentException(exception) {}
