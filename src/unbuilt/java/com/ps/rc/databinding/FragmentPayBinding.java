/*
 * Holds typed references to one layout's views: two check boxes, two ClearEditText fields, an
 * image view, a linear layout, a RefreshLoadMoreRecyclerView and four text views. It also holds a
 * view-model slot. A subclass maps the inflated view tree and passes each view to the constructor,
 * which stores it in a final field. The fields stay fixed for the binding's lifetime; only
 * viewModel can change.
 */
package com.ps.rc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentPayBinding extends ViewDataBinding {

    public FragmentPayBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatCheckBox checkBoxOne,
            androidx.appcompat.widget.AppCompatCheckBox checkBoxTwo, com.ps.base.customview.ClearEditText editTextOne, com.ps.base.customview.ClearEditText editTextTwo, androidx.appcompat.widget.AppCompatImageView imageView,
            android.widget.LinearLayout layout, com.ps.base.customview.recyclerview.RefreshLoadMoreRecyclerView recyclerView, android.widget.TextView textViewOne, android.widget.TextView textViewTwo,
            android.widget.TextView textViewThree, android.widget.TextView textViewFour) {
        // _localFieldCount tells the base class how many observable slots to track, and the
        // subclass shown passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored as given, so a null from an unfound view stays null in its
        // field.
        this.checkBoxOne = checkBoxOne;
        this.checkBoxTwo = checkBoxTwo;
        this.editTextOne = editTextOne;
        this.editTextTwo = editTextTwo;
        this.imageView = imageView;
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.textViewOne = textViewOne;
        this.textViewTwo = textViewTwo;
        this.textViewThree = textViewThree;
        this.textViewFour = textViewFour;
    }

    public final androidx.appcompat.widget.AppCompatCheckBox checkBoxOne;
    public final androidx.appcompat.widget.AppCompatCheckBox checkBoxTwo;
    public final com.ps.base.customview.ClearEditText editTextOne;
    public final com.ps.base.customview.ClearEditText editTextTwo;
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final android.widget.LinearLayout layout;
    public final com.ps.base.customview.recyclerview.RefreshLoadMoreRecyclerView recyclerView;
    public final android.widget.TextView textViewOne;
    public final android.widget.TextView textViewTwo;
    public final android.widget.TextView textViewThree;
    public final android.widget.TextView textViewFour;
    /**
     * This is not final: it is null until setViewModel assigns it, and assigning it triggers no
     * rebind.
     */
    public com.ps.rc.viewmodel.CommonViewModel viewModel;

}
