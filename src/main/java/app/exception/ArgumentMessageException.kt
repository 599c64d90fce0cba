/*
 * An open `IllegalArgumentException` that carries only a message, so it can be subclassed.
 */
package app.exception

public open class ArgumentMessageException(exception: String) : IllegalArgumentException(exception)
