package androidx.databinding;

/**
 * Written here because the Android Gradle plugin, which generates it, is not part of this build.
 */
public interface DataBindingComponent {
}
