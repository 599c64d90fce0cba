/*
 * Declares an IllegalArgumentException subtype built from a message string.
 */
package com.ps.ad.exceptions

class NoneInitException(message: String) : IllegalArgumentException()
