// Stand-in for androidx.recyclerview:recyclerview-selection (StorageStrategy), which no registry
// here serves: names the type of the selection keys a tracker keeps.
package androidx.recyclerview.selection;

public final class StorageStrategy<K> {

    private final Class<K> keyType;

    private StorageStrategy(Class<K> keyType) {
        this.keyType = keyType;
    }

    public static StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<>(Long.class);
    }

    public static StorageStrategy<String> createStringStorage() {
        return new StorageStrategy<>(String.class);
    }
}
