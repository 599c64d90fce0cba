package com.ps.ad.exceptions

/**
 * The string argument is the exception message.
 */
open class EmptyAdException(message: String) : IllegalArgumentException(message)
