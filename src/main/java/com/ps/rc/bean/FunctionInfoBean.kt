/*
 * A plain mutable holder for menu fields; it is not a data class, so equality is by identity.
 */
package com.ps.rc.bean

class FunctionInfoBean(var menuId: Int, var icon: Int, var desc: String, var tag: Int) {

}
