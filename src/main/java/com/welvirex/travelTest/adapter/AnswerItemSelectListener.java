/*
 * Relays an answer selection from the inner RxaminationAnswerItemsAdapter to the outer
 * RxaminationAnswerAdapter's listener, and drops it when no listener is set.
 */
package com.welvirex.travelTest.adapter;

class AnswerItemSelectListener implements RxaminationAnswerItemsAdapter.AnswerItemListener {
    final RxaminationAnswerAdapter adapter;

    AnswerItemSelectListener(RxaminationAnswerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAnswerSelected(int i, String str) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onAnswerSelected(i, str);
        }
    }
}
