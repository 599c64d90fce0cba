/*
 * Wraps a list of JHItem, and the list itself may be null.
 */
package com.ps.rc.bean

data class HLListResult(var list: List<JHItem>?) {


}
