/*
 * Stand-in for the Fragmentation library's SupportActivity (me.yokeyword.fragmentation), which no
 * registry here serves: only the members this app calls, doing the work on the FragmentManager.
 */
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SupportActivity extends AppCompatActivity {
    int containerId;

    /** Puts the first fragment into the container; later starts go to the same container. */
    public void loadRootFragment(int containerId, SupportFragment fragment) {
        this.containerId = containerId;
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /** The fragment on top of the activity's stack: the last one added that is not hidden. */
    public SupportFragment getTopFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && !f.isHidden() && f.isAdded()) return (SupportFragment) f;
        }
        return null;
    }

    public <T extends SupportFragment> T findFragment(Class<T> type) {
        getSupportFragmentManager().executePendingTransactions();
        Fragment f = getSupportFragmentManager().findFragmentByTag(type.getName());
        return type.isInstance(f) ? type.cast(f) : null;
    }

    /** Pops the back stack until a fragment of that class is on top (and it too when inclusive). */
    public void popTo(Class<?> type, boolean includeTarget) {
        getSupportFragmentManager().popBackStackImmediate(type.getName(),
                includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        SupportFragment top = getTopFragment();
        if (top != null && top.dispatchBackPressed()) return;
        onBackPressedSupport();
    }
}
