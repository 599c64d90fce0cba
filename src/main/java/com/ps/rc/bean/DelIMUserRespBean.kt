/*
 * Wraps a single non-null ActionStatus string that cannot change after construction.
 */
package com.ps.rc.bean

data class DelIMUserRespBean(val ActionStatus: String) {


}
