/*
 * Banner tap listener whose handler has an empty body, so slides it is attached to react to no
 * taps.
 */
package com.welvirex.theacher.fragment;

class KnowledgeBannerPageListener implements com.youth.banner.listener.OnBannerListener {
    final KnowledgeFragment fragment;

    KnowledgeBannerPageListener(KnowledgeFragment knowledgeFragment) {
        this.fragment = knowledgeFragment;
    }

    @Override
    public void OnBannerClick(int i) {
        // intentionally does nothing
    }
}
