/*
 * Exposes the document page list and the current page position for playback. It owns the two
 * LPKVOSubject instances and a DocListUpdater that fills them on its worker thread. Each batch of
 * doc-list messages from the room server is first reduced in onDocListChanged and then queued on
 * the updater. Observers get change streams from the subjects, and getDocList and getDocPageIndex
 * read their current values.
 */
package com.baijiayun.playback.viewmodel.impl;

import com.baijiayun.playback.bean.models.roomresponse.LPResRoomDocListModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.ppt.animppt.LPAnimChangeModel;
import com.baijiayun.playback.util.LPKVOSubject;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.viewmodel.DocListVM;

import io.reactivex.j_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 文档相关
 */
public class DocListViewModel extends BaseViewModel implements DocListVM {

    private io.reactivex.b.c listDisposable;
    /**
     * Starts with an empty list, so getDocList and the updater's first copy have a list to work
     * with.
     */
    private LPKVOSubject<List<DocPage>> docListKvo = new LPKVOSubject<>(new ArrayList<>());
    private LPKVOSubject<LPAnimChangeModel> pageIndexKvo = new LPKVOSubject<>();
    private List<LPResRoomDocListModel> listModels = new ArrayList<>();
    private DocListUpdater docListUpdater;

    public DocListViewModel(LPSDKContext context) {
        super(context);
        docListUpdater = new DocListUpdater(context, docListKvo, pageIndexKvo);
        subscribe();
    }

    @Override
    public j_2<List<DocPage>> getObservableOfDocListChanged() {
        return docListKvo.newObservableOfParameterChanged();
    }

    @Override
    public j_2<LPAnimChangeModel> getObservableOfDocPageIndex() {
        return pageIndexKvo.newObservableOfParameterChanged();
    }

    @Override
    public List<DocPage> getDocList() {
        // Returns the currently published list, which the updater replaces with a new list on each
        // rebuild or deletion.
        return docListKvo.getParameter();
    }

    @Override
    public int getDocPageIndex() {
        // Negative page values, and a missing page, are reported as 0.
        LPAnimChangeModel model = pageIndexKvo.getParameter();
        if (model == null) {
            return 0;
        }
        return Math.max(0, model.page);
    }


    @Override
    public void destroy() {
        docListUpdater.destroy();
        LPRxUtils.dispose(listDisposable);
    }

    @Override
    public List<LPResRoomDocListModel> getListModels() {
        return listModels;
    }

    private void subscribe() {
        listDisposable = getContext().getRoomServer().getObservableOfDocList().k(this::onDocListChanged);
    }

    /**
     * Reduces one batch to the entries that still matter. doc_add and page_add are kept in order,
     * doc_del removes the first kept entry for that document, doc_all_res discards everything
     * before it, and only the last page_change is kept. Example: doc_add A, doc_add B, doc_del A,
     * page_change leaves [B] plus that page change. The page change is queued after the list, so
     * the worker applies it to the rebuilt pages. An empty result leaves listModels and the pages
     * unchanged.
     */
    private void onDocListChanged(List<LPResRoomDocListModel> lpResRoomDocListModels) throws Exception {

        List<LPResRoomDocListModel> docList = Collections.synchronizedList(new ArrayList<>());
        LPResRoomDocListModel lpResRoomDocListModel = null;
        for (LPResRoomDocListModel docListModel : lpResRoomDocListModels) {
                switch (docListModel.messageType) {
                    case "doc_add":
                    case "page_add":
                        docList.add(docListModel);
                        break;
                    case "doc_del":
                        for (LPResRoomDocListModel docModel : docList) {
                            if (docModel.doc.id.equals(docListModel.docId)) {
                                docList.remove(docModel);
                                // Stopping right after the removal avoids going on iterating a
                                // list that was just modified.
                                break;
                            }
                        }
                        break;
                    case "doc_all_res":
                        docList.clear();
                        docList.add(docListModel);
                        break;
                    case "page_change":
                        lpResRoomDocListModel = docListModel;
                        break;

                }
        }
        if (docList.size() > 0) {
            listModels = docList;
            docListUpdater.enqueueDocList(docList);
        }
        if (lpResRoomDocListModel != null) {
            docListUpdater.enqueuePageChange(lpResRoomDocListModel);
        }
    }


    /**
     * One displayed page. page is its position in the whole list, index is its page number within
     * its document, and pageId is matched only for docId "0".
     */
    public static class DocPage {
        public String docId;
        public int pageId;
        public int page;
        public int index;
        public String name;
        public String pptUrl;
        public String url;
        public int height;
        public int width;
        public String number;
    }

}
