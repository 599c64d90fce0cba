/*
 * Holds a layout's LinearLayout container and RecyclerView, both final and supplied by the
 * subclass, plus a CommonViewModel field. The parent ViewDataBinding receives the binding
 * component, root view and observed-field count unchanged.
 */
package com.ps.rc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ps.rc.viewmodel.CommonViewModel;

public abstract class FragmentFileListBinding extends ViewDataBinding {

	public final LinearLayout container;
	public final RecyclerView recyclerView;
	public CommonViewModel viewModel;

	public FragmentFileListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, RecyclerView recyclerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.recyclerView = recyclerView;
	}
}
