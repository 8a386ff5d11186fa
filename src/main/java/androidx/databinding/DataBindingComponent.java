package androidx.databinding;

/**
 * The component interface Gradle's data-binding compiler generates for each app. The app has no
 * binding adapters that need an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
