// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime, not served by Maven Central):
// the app declares no instance binding adapters, so the component carries no members.
package androidx.databinding;

public interface DataBindingComponent {
}
