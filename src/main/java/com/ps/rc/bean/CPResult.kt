/*
 * Holds a lottery record's fields as nullable mutable strings, plus an optional LotteryPrize list;
 * as a data class it compares by value.
 */
package com.ps.rc.bean

data class CPResult(var lottery_date: String?, var lottery_exdate: String?, var lottery_id: String?,
                    var lottery_name: String?, var lottery_no: String?, var lottery_pool_amount: String?,
                    var lottery_prize: List<LotteryPrize>?, var lottery_res: String?,
                    var lottery_sale_amount: String?)
