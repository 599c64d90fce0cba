/*
 * Plain RecyclerView holder that only wraps the given item view.
 */
package com.ps.base.basic

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
