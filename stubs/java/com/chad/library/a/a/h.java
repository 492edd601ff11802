// Stand-in for the list-adapter library's view holder: finds and fills the views of one row.
package com.chad.library.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class h extends RecyclerView.ViewHolder {

    public h(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // Looks the view up anew on every call; the library's holder caches found views by id.
        return (V) itemView.findViewById(viewId);
    }

    public h setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
