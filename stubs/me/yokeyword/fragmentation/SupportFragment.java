/*
 * Stand-in for the Fragmentation library's SupportFragment (me.yokeyword.fragmentation), which no
 * registry here serves: only the members this app calls. Screens are started in the activity's
 * container on its FragmentManager's back stack; tabs live in the child FragmentManager.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class SupportFragment extends Fragment {
    private boolean lazyInitDone;
    private Bundle savedState;

    private SupportActivity host() {
        return (SupportActivity) requireActivity();
    }

    /** Shows the fragment above the current screen; back returns here. */
    public void start(SupportFragment to) {
        FragmentManager fm = host().getSupportFragmentManager();
        FragmentTransaction t = fm.beginTransaction();
        SupportFragment top = host().getTopFragment();
        if (top != null) t.hide(top);
        t.add(host().containerId, to, to.getClass().getName())
                .addToBackStack(to.getClass().getName())
                .commitAllowingStateLoss();
    }

    /** Nothing in this app reads fragment results, so this starts like start(). */
    public void startForResult(SupportFragment to, int requestCode) {
        start(to);
    }

    /** Replaces this screen with another: back then skips this one. */
    public void startWithPop(SupportFragment to) {
        SupportActivity host = host();
        pop();
        host.getSupportFragmentManager().executePendingTransactions();
        SupportFragment top = host.getTopFragment();
        if (top != null) top.start(to);
    }

    public void pop() {
        host().getSupportFragmentManager().popBackStack();
    }

    public <T extends SupportFragment> T findFragment(Class<T> type) {
        return host().findFragment(type);
    }

    /** Adds the tab fragments to a container of this fragment and shows the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments) {
        FragmentTransaction t = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            t.add(containerId, fragments[i], fragments[i].getClass().getName());
            if (i != showPosition) t.hide(fragments[i]);
        }
        t.commitAllowingStateLoss();
    }

    public void showHideFragment(SupportFragment show, SupportFragment hide) {
        if (show == hide) return;
        getChildFragmentManager().beginTransaction().show(show).hide(hide).commitAllowingStateLoss();
    }

    /** Back pressed while this screen is on top: true when it handled it. */
    public boolean onBackPressedSupport() {
        return false;
    }

    boolean dispatchBackPressed() {
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment && !child.isHidden()
                    && ((SupportFragment) child).dispatchBackPressed()) return true;
        }
        return onBackPressedSupport();
    }

    /** First time the fragment is visible. */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    /** Each time the fragment becomes visible to the user (resumed and not hidden). */
    public void onSupportVisible() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser()) dispatchVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed() && isVisibleToUser()) dispatchShown();
    }

    /** Shown again: this fragment and its shown children become visible. */
    private void dispatchShown() {
        dispatchVisible();
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment && !child.isHidden() && child.isResumed()) {
                ((SupportFragment) child).dispatchShown();
            }
        }
    }

    private boolean isVisibleToUser() {
        for (Fragment f = this; f != null; f = f.getParentFragment()) {
            if (f.isHidden()) return false;
        }
        return true;
    }

    private void dispatchVisible() {
        if (!lazyInitDone) {
            lazyInitDone = true;
            onLazyInitView(savedState);
        }
        onSupportVisible();
    }
}
