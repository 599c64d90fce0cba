/*
 * A PieceBase subclass that carries only a phone string, empty by default.
 */
package com.ps.rc.localbean

import com.ps.base.basic.PieceBase

class RCWhite : PieceBase() {
    var phone: String = ""
}
