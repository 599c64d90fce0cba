/*
 * Mutable data and phone strings, both starting empty rather than null.
 */
package com.ps.rc.bean

class UploadPicBean {
    var data: String = ""

    var phone: String = ""
}
