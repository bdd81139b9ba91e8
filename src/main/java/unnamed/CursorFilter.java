/*
 * Runs search-suggestion queries for an adapter on the filter's worker thread and hands the
 * resulting cursor back to it. The adapter field is cast to SuggestionsAdapter, and in
 * publishResults also to CursorSource, so it must be both; FilterClient itself declares nothing.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

public final class CursorFilter extends Filter {
    public FilterClient adapter;

    public interface FilterClient {
    }

    public CursorFilter() {
    }

    @Override
    public final CharSequence convertResultToString(Object resultValue) {
        return ((SuggestionsAdapter) this.adapter).convertToString((Cursor) resultValue);
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        SuggestionsAdapter suggestionsAdapter = (SuggestionsAdapter) this.adapter;
        // A null constraint is queried as the empty string.
        String query = constraint == null ? "" : constraint.toString();
        View searchView = suggestionsAdapter.searchView;
        Cursor runQueryOnBackgroundThread = null;
        // Queries run only while the search view and its window are both visible; otherwise the
        // result is empty.
        if (searchView.getVisibility() == View.VISIBLE && searchView.getWindowVisibility() == View.VISIBLE) {
            try {
                runQueryOnBackgroundThread = suggestionsAdapter.getSearchManagerSuggestions(suggestionsAdapter.searchable, query);
                if (runQueryOnBackgroundThread != null) {
                    // Makes the cursor run its query here, on the filtering thread.
                    runQueryOnBackgroundThread.getCount();
                }
            } catch (RuntimeException e) {
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                // A failing query is logged and treated as no results rather than passed on to the
                // caller.
                runQueryOnBackgroundThread = null;
            }
        }
        FilterResults filterResults = new FilterResults();
        if (runQueryOnBackgroundThread != null) {
            filterResults.count = runQueryOnBackgroundThread.getCount();
            filterResults.values = runQueryOnBackgroundThread;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        FilterClient filterClient = this.adapter;
        Cursor oldCursor = ((CursorSource) filterClient).currentCursor;
        Object obj = results.values;
        // An empty result, or the cursor already shown, leaves the adapter unchanged, so a hidden
        // view keeps its last suggestions.
        if (obj != null && obj != oldCursor) {
            ((SuggestionsAdapter) filterClient).changeCursor((Cursor) obj);
        }
    }
}
