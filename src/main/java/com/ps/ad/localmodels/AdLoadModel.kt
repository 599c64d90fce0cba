package com.ps.ad.localmodels

import com.ps.ad.beans.BaseAdBean
import java.util.LinkedList

/** One load task: the candidates still to try, its id, and whether it shows (else only caches). */
class AdLoadModel(val adBeanList: LinkedList<BaseAdBean>, val taskRefId: String, var show: Boolean)
