/*
 * A PieceBase record holding a phone, pwd, time and two flags.
 */
package com.ps.rc.localbean

import com.ps.base.basic.PieceBase

class Contact : PieceBase() {
    var isControl: Boolean = false
    var isWhite: Boolean = false
    var time: Long = 0L
    var phone: String = ""
    var pwd: String = ""
}
