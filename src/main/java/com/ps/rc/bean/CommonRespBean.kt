/*
 * Carries a retCode and retMsg pair, and either may be null.
 */
package com.ps.rc.bean

data class CommonRespBean(var retCode: String?, var retMsg: String?) {


}
