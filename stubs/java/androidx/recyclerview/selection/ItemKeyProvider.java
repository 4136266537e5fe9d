// Stand-in for androidx.recyclerview:recyclerview-selection (ItemKeyProvider), which no registry
// here serves: maps adapter positions to stable selection keys and back.
package androidx.recyclerview.selection;

public abstract class ItemKeyProvider<K> {

    /** Keys are needed only for rows that are attached or cached. */
    public static final int SCOPE_CACHED = 1;

    private final int scope;

    protected ItemKeyProvider(int scope) {
        // Any scope is accepted here; the library rejects values other than its scope constants.
        this.scope = scope;
    }

    public abstract K getKey(int position);

    /** The position of the row with this key, or RecyclerView.NO_POSITION (-1) if none. */
    public abstract int getPosition(K key);
}
