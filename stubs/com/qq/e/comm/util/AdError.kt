// Stand-in for the GDT ad SDK's error, com.qq.e.comm.util.AdError: ad services are not rebuilt here.
package com.qq.e.comm.util

class AdError(val errorCode: Int, val errorMsg: String)
