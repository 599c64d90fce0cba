/*
 * PieceBase subclass that pairs a mutable id and description with a selection flag.
 */
package com.ps.rc.bean

import com.ps.base.basic.PieceBase

class LagBean(var id: String, var desc: String) : PieceBase() {
    /**
     * Starts unchecked for every new instance and is set outside the constructor.
     */
    var checked = false
}
