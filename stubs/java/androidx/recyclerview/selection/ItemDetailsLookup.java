// Stand-in for androidx.recyclerview:recyclerview-selection (ItemDetailsLookup), which no registry
// here serves: tells the selection tracker which item (position and key) a touch lands on.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

public abstract class ItemDetailsLookup<K> {

    /** The item under the event, or null where no selectable item is. */
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        public abstract K getSelectionKey();
    }
}
