/*
 * Read-only record of four nullable text fields, built on PieceBase.
 */
package com.ps.rc.bean

import com.ps.base.basic.PieceBase

data class Suggestion(val content: String?,
                      val contact: String?,
                      val extra: String?,
                      val phone: String?) : PieceBase()
