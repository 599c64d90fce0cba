/*
 * Contract for one RecyclerView view type: isForViewType claims a type, createViewHolder builds
 * its holder and bindViewHolder fills it.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 业务与UI绘制
 */
public interface ViewTypeDelegate {


    RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    boolean isForViewType(int type);

    void bindViewHolder(RecyclerView.ViewHolder holder, int position);

}
