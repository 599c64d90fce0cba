/*
 * Holds the currency pair, their names, the exchange, the result and updateTime, all as nullable
 * strings.
 */
package com.ps.rc.bean

data class HLResult(var currencyF: String?, var currencyFD: String?, var currencyF_Name: String?, var currencyT: String?,
                    var currencyT_Name: String?, var exchange: String?, var result: String?, var updateTime: String?) {


}
