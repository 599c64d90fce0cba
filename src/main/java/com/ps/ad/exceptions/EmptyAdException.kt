package com.ps.ad.exceptions

/**
 * The string argument is not passed to the superclass, so the message stays null.
 */
open class EmptyAdException(exception: String) : IllegalArgumentException()
