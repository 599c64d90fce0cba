/*
 * Holds a final reference to one layout's RecyclerView and a view-model slot, which a subclass
 * fills after mapping the inflated view tree.
 */
package com.ps.rc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentRcWhiteListBinding extends ViewDataBinding {

    public FragmentRcWhiteListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public com.ps.rc.viewmodel.CommonViewModel viewModel;

}
