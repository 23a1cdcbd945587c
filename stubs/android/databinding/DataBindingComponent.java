/*
 * Stand-in for the data-binding runtime's DataBindingComponent (android.databinding), which no
 * registry serves: the type bindings are built with. No instance-bound adapters exist here.
 */
package android.databinding;

public interface DataBindingComponent {
}
