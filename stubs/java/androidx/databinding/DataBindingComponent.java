// Stand-in for the AndroidX data-binding runtime (not served by Maven Central), written for this
// project.
package androidx.databinding;

/**
 * Marker type for the component passed through the generated bindings. This project declares no
 * instance binding adapters, so the component is always null and has no methods.
 */
public interface DataBindingComponent {
}
