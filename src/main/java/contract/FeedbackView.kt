package contract

import com.ps.rc.bean.CommonRespBean

/** The report screen: the server's answer to a report. */
interface FeedbackView {
    fun onReportResult(commonRespBean: CommonRespBean)
}
