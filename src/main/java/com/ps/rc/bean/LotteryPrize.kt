/*
 * Four nullable text fields describing a prize: its amount, name, number and requirement.
 */
package com.ps.rc.bean

data class LotteryPrize(
    var prize_amount: String?,
    var prize_name: String?,
    var prize_num: String?,
    var prize_require: String?,
)
