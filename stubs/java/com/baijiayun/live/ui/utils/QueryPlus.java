// Stand-in for the Baijiayun live UI's view query helper (com.baijiayun.live.ui.utils.QueryPlus): finds a view
// under the root by id and sets it.
package com.baijiayun.live.ui.utils;

import android.view.View;
import android.widget.TextView;

public class QueryPlus {
    private final View root;
    private View view;

    private QueryPlus(View root) {
        this.root = root;
        this.view = root;
    }

    public static QueryPlus with(View root) {
        return new QueryPlus(root);
    }

    public QueryPlus id(int id) {
        view = root.findViewById(id);
        return this;
    }

    public View view() {
        return view;
    }

    public QueryPlus text(CharSequence text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    public QueryPlus visibility(int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }

    public QueryPlus gone() {
        return visibility(View.GONE);
    }

    public QueryPlus visible() {
        return visibility(View.VISIBLE);
    }

    public QueryPlus clicked(View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }
}
