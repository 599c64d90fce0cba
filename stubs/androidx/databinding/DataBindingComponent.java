/* Stand-in for the data-binding runtime's DataBindingComponent (see ViewDataBinding). */
package androidx.databinding;

public interface DataBindingComponent {
}
