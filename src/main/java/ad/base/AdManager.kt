package ad.base

import com.ps.ad.beans.UIAdBean

/** The load tasks waiting to show or showing, by taskRefId (AdLoaderController adds, AdDisplayManager reads). */
class AdManager {
    val tasks = HashMap<String, UIAdBean>()

    fun ready(taskRefId: String, uiAdBean: UIAdBean) {
        tasks[taskRefId] = uiAdBean
    }

    fun removeTask(taskRefId: String?) {
        tasks.remove(taskRefId)
    }

    companion object {
        val instance = AdManager()
    }
}
