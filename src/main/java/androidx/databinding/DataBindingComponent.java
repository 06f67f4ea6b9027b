package androidx.databinding;

/**
 * The binding component type the data binding compiler generates for an app that declares no
 * binding adapters of its own: no members.
 */
public interface DataBindingComponent {
}
