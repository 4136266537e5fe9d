// Stand-in for androidx.recyclerview:recyclerview-selection (Selection), which no registry here
// serves: the keys a SelectionTracker holds selected, in the order they were selected.
package androidx.recyclerview.selection;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class Selection<K> implements Iterable<K> {

    final Set<K> keys = new LinkedHashSet<>();

    public int size() {
        return keys.size();
    }

    @Override
    public Iterator<K> iterator() {
        return Collections.unmodifiableSet(keys).iterator();
    }
}
