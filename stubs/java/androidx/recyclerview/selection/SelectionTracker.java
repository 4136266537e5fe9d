// Stand-in for androidx.recyclerview:recyclerview-selection (SelectionTracker with its Builder,
// SelectionPredicate and SelectionObserver), which no registry here serves. Keeps the selection by
// key, asks the predicate before each change, tells observers, and rebinds the changed rows. On the
// RecyclerView: a long press selects the item under it; while anything is selected, a tap toggles
// the item under it (single-selection trackers move the selection there) and is kept from the row.
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectionTracker<K> {

    public abstract boolean select(K key);

    public abstract boolean deselect(K key);

    public abstract boolean isSelected(K key);

    public abstract boolean hasSelection();

    public abstract Selection<K> getSelection();

    public abstract void addObserver(SelectionObserver<K> observer);

    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(K key, boolean nextState);

        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public abstract boolean canSelectMultiple();
    }

    /** Callbacks default to doing nothing: an observer overrides those it needs. */
    public abstract static class SelectionObserver<K> {
        public void onItemStateChanged(K key, boolean selected) {
        }

        public void onSelectionChanged() {
        }
    }

    public static final class Builder<K> {
        private final String selectionId;
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> detailsLookup;
        private final StorageStrategy<K> storage;
        private SelectionPredicate<K> predicate = new SelectionPredicate<K>() {
            @Override
            public boolean canSetStateForKey(K key, boolean nextState) {
                return true;
            }

            @Override
            public boolean canSetStateAtPosition(int position, boolean nextState) {
                return true;
            }

            @Override
            public boolean canSelectMultiple() {
                return true;
            }
        };

        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                       ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            this.selectionId = selectionId;
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
            this.storage = storage;
        }

        public Builder<K> withSelectionPredicate(SelectionPredicate<K> predicate) {
            this.predicate = predicate;
            return this;
        }

        /**
         * selectionId and storage go unused: this stub has no saved-state methods. The library
         * uses them to save and restore the selection.
         */
        public SelectionTracker<K> build() {
            KeyedSelectionTracker<K> tracker = new KeyedSelectionTracker<>(recyclerView, keyProvider, predicate);
            recyclerView.addOnItemTouchListener(new TouchHandler<>(recyclerView, detailsLookup, tracker));
            return tracker;
        }
    }

    private static final class KeyedSelectionTracker<K> extends SelectionTracker<K> {
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final SelectionPredicate<K> predicate;
        private final Selection<K> selection = new Selection<>();
        private final List<SelectionObserver<K>> observers = new ArrayList<>();

        KeyedSelectionTracker(RecyclerView recyclerView, ItemKeyProvider<K> keyProvider, SelectionPredicate<K> predicate) {
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.predicate = predicate;
        }

        @Override
        public boolean select(K key) {
            if (selection.keys.contains(key) || !predicate.canSetStateForKey(key, true)) return false;
            if (!predicate.canSelectMultiple()) {
                // One item at a time: the earlier one gives way without asking the predicate.
                for (K previous : new ArrayList<>(selection.keys)) {
                    selection.keys.remove(previous);
                    itemChanged(previous, false);
                }
            }
            selection.keys.add(key);
            itemChanged(key, true);
            selectionChanged();
            return true;
        }

        @Override
        public boolean deselect(K key) {
            if (!selection.keys.contains(key) || !predicate.canSetStateForKey(key, false)) return false;
            selection.keys.remove(key);
            itemChanged(key, false);
            selectionChanged();
            return true;
        }

        @Override
        public boolean isSelected(K key) {
            return selection.keys.contains(key);
        }

        @Override
        public boolean hasSelection() {
            return !selection.keys.isEmpty();
        }

        @Override
        public Selection<K> getSelection() {
            return selection;
        }

        @Override
        public void addObserver(SelectionObserver<K> observer) {
            observers.add(observer);
        }

        /** A tap or long press on the item at position with key. */
        void toggle(K key, int position) {
            boolean next = !isSelected(key);
            if (!predicate.canSetStateAtPosition(position, next)) return;
            if (next) select(key); else deselect(key);
        }

        private void itemChanged(K key, boolean selected) {
            for (SelectionObserver<K> observer : new ArrayList<>(observers)) {
                observer.onItemStateChanged(key, selected);
            }
            int position = keyProvider.getPosition(key);
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            if (adapter != null && position >= 0 && position < adapter.getItemCount()) {
                // The rebind carries no payload. The library passes
                // SelectionTracker.SELECTION_CHANGED_MARKER, so here a payload-aware
                // onBindViewHolder cannot tell a selection rebind from any other.
                adapter.notifyItemChanged(position);
            }
        }

        private void selectionChanged() {
            for (SelectionObserver<K> observer : new ArrayList<>(observers)) {
                observer.onSelectionChanged();
            }
        }
    }

    private static final class TouchHandler<K> extends GestureDetector.SimpleOnGestureListener
            implements RecyclerView.OnItemTouchListener {
        private final ItemDetailsLookup<K> detailsLookup;
        private final KeyedSelectionTracker<K> tracker;
        private final GestureDetector detector;
        private boolean handled;

        TouchHandler(RecyclerView recyclerView, ItemDetailsLookup<K> detailsLookup, KeyedSelectionTracker<K> tracker) {
            this.detailsLookup = detailsLookup;
            this.tracker = tracker;
            this.detector = new GestureDetector(recyclerView.getContext(), this);
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) handled = false;
            detector.onTouchEvent(e);
            // Taking the gesture's end from the row keeps its click from acting on it too.
            return handled && e.getActionMasked() == MotionEvent.ACTION_UP;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            // Only the end of an already handled gesture comes here (see above): it closes it.
            handled = false;
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            if (disallowIntercept) handled = false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (tracker.hasSelection()) handled = toggleUnder(e, false);
            return handled;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // A long press only selects the item here; the library also extends the selection as
            // the finger then drags across rows.
            handled = toggleUnder(e, true);
        }

        private boolean toggleUnder(MotionEvent e, boolean selectOnly) {
            ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
            if (details == null || details.getSelectionKey() == null) return false;
            K key = details.getSelectionKey();
            if (selectOnly && tracker.isSelected(key)) return true;
            tracker.toggle(key, details.getPosition());
            return true;
        }
    }
}
