/*
 * Forwards a debounced click on its bound view to KnowledgeFragment.onViewClicked, passing along
 * the view that was tapped.
 */
package com.welvirex.theacher.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KnowledgeRandomSelfTestClickAction extends DebouncingOnClickListener {
    final KnowledgeFragment_ViewBinding binding;
    final KnowledgeFragment fragment;

    KnowledgeRandomSelfTestClickAction(KnowledgeFragment_ViewBinding binding, KnowledgeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
