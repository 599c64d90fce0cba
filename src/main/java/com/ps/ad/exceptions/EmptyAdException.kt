package com.ps.ad.exceptions

/**
 * The string argument is the exception message.
 */
open class EmptyAdException(exception: String) : IllegalArgumentException(exception)
