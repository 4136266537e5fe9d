package androidx.databinding;

/**
 * Data binding generates this interface for the app, with a getter for each class whose binding
 * adapters are instance methods. Every binding adapter here is static, so it has no members.
 */
public interface DataBindingComponent {
}
