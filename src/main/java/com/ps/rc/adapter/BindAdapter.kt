/*
 * Inflates the same layout for every row and hands each row's view, list item and position to the
 * bind function. The typed subclasses only fix the list's element type.
 */
package com.ps.rc.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ps.base.basic.BaseViewHolder
import com.ps.rc.bean.Business
import com.ps.rc.bean.Suggestion
import com.ps.rc.localbean.RCWhite
import listener.BindViewListener

/** Rows of one layout over a list; [bind] fills a row from its item and position. */
open class BindAdapter(
    private val list: List<*>,
    private val layoutId: Int,
    private val bind: (Any?, View, Int) -> Unit
) : RecyclerView.Adapter<BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    /**
     * Items arrive as Any?, so the bind function must cast them. The list is held by reference, so
     * changes to it show only after a notify call.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = bind(list[position], holder.itemView, position)

    override fun getItemCount() = list.size
}

class RcWhiteAdapter(list: List<RCWhite>, layoutId: Int, bind: (Any?, View, Int) -> Unit) : BindAdapter(list, layoutId, bind)

class BusinessAdapter(list: List<Business>, layoutId: Int, bind: (Any?, View, Int) -> Unit) : BindAdapter(list, layoutId, bind)

/**
 * The listener's onBind method is passed as the bind function.
 */
class SuggestionAdapter(list: List<Suggestion>, layoutId: Int, listener: BindViewListener) :
    BindAdapter(list, layoutId, listener::onBind)
