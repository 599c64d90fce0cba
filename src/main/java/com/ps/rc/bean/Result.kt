/*
 * Data class of six nullable strings, all var, so any may be absent or reassigned later.
 */
package com.ps.rc.bean

data class Result(var areacode: String?,
                  var card: String?,
                  var city: String?,
                  var company: String?,
                  var province: String?,
                  var zip: String?)
