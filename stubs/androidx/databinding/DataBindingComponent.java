// Stand-in for the data binding runtime's DataBindingComponent (androidx.databinding:databinding-runtime), not served here.
package androidx.databinding;

public interface DataBindingComponent {
}
