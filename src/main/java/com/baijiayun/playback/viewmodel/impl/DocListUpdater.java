/*
 * Turns document-list and page-change messages into a flat list of DocPage entries, one per
 * displayed page, plus the current page position and animation step. Callers enqueue tasks on a
 * blocking deque, and a single TaskThread takes them in order and applies each one. Every list
 * rebuild and page lookup therefore runs on that thread, one at a time. Results go out through the
 * two LPKVOSubject instances supplied by the owner: docListKvo gets a new list after each rebuild
 * or deletion, and animKvo gets the shared lpAnimChangeModel whenever the position changes.
 * destroy interrupts the worker, which ends its loop.
 */
package com.baijiayun.playback.viewmodel.impl;

import com.baijiayun.playback.bean.models.LPDocumentModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomDocDelModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomDocListModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.ppt.animppt.LPAnimChangeModel;
import com.baijiayun.playback.util.LPKVOSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

class DocListUpdater {
    /**
     * Task kinds that TaskThread.run dispatches on through DocTask.what.
     */
    private static final int TYPE_DOC_LIST = 1;
    private static final int TYPE_DOC_DEL = 2;
    private static final int TYPE_APPEND_DOC = 3;
    private static final int TYPE_PAGE_CHANGE = 4;

    /**
     * Unbounded FIFO of pending tasks. offer never blocks the caller, and take blocks the worker
     * until a task arrives.
     */
    private LinkedBlockingDeque<DocTask> taskQueue = new LinkedBlockingDeque<>();
    private TaskThread worker;
    /**
     * A single instance is reused for every publish, so animKvo observers receive the same object
     * each time with its page and step overwritten.
     */
    private LPAnimChangeModel lpAnimChangeModel = new LPAnimChangeModel();
    private boolean hasLoaded = false;
    // 原始数据，上游组件传入
    private LPKVOSubject<List<DocListViewModel.DocPage>> docListKvo;
    private LPKVOSubject<LPAnimChangeModel> animKvo;

    public DocListUpdater(LPSDKContext context, LPKVOSubject<List<DocListViewModel.DocPage>> docListKvo, LPKVOSubject<LPAnimChangeModel> animKvo) {
        this.docListKvo = docListKvo;
        this.animKvo = animKvo;
        start();
    }

    public void enqueueDocList(List<LPResRoomDocListModel> models) {
        DocTask task = new DocTask();
        task.what = TYPE_DOC_LIST;
        // The models are copied into a new list, so later changes to the caller's list do not
        // reach the queued task.
        task.docList = new ArrayList<>(models);
        taskQueue.offer(task);
    }

    public void enqueuePageChange(LPResRoomDocListModel model) {
        DocTask task = new DocTask();
        task.what = TYPE_PAGE_CHANGE;
        task.pageModel = model;
        taskQueue.offer(task);
    }

    private void start() {
        // A worker that was already started is interrupted before being replaced, so it stops
        // taking tasks once it sees the interrupt.
        if (worker != null && worker.getState() != Thread.State.NEW) {
            worker.interrupt();
        }
        worker = new TaskThread();
        worker.start();
    }

    public void destroy() {
        if (null != worker) {
            // The interrupt wakes a worker blocked in take, or ends its loop at the next check.
            // Tasks still queued are not processed.
            worker.interrupt();
        }
    }


    /**
     * Builds a new page list from a copy of the published one, in two passes over docList. The
     * first pass handles every entry that is not page_add. doc_all_res entries expand through
     * appendDocs. Entries without pageInfoModel give one page per pageList item, or are skipped
     * when pageList is null or empty. isDoc entries give totalPages pages, and any other entry
     * gives one page. The second pass inserts page_add entries at their pageId position. Each new
     * page's page field is the size of cacheList just before it is added.
     */
    private void applyDocList(List<LPResRoomDocListModel> docList) {
        List<DocListViewModel.DocPage> cacheList = new ArrayList<>(docListKvo.getParameter());
        int docI, docPageCount;

        for (docI = 0, docPageCount = docList.size(); docI < docPageCount; docI++) {
            LPResRoomDocListModel docListModel = docList.get(docI);
            if (docListModel.messageType.equals("doc_all_res")) {
                List<DocListViewModel.DocPage> appended = appendDocs(docListModel);
                // appendDocs returns the published pages followed by the ones it built, so the
                // subList from the published size onward holds only the new pages.
                cacheList.addAll(appended.subList(docListKvo.getParameter().size(), appended.size()));
            } else if (!docListModel.messageType.equals("page_add")) {
                if (docListModel.doc.pageInfoModel == null) {
                    if (docListModel.doc.pageList != null && docListModel.doc.pageList.length > 0) {
                        for (int i = 0; i < docListModel.doc.pageList.length; i++) {
                            DocListViewModel.DocPage page = new DocListViewModel.DocPage();
                            page.docId = docListModel.doc.id;
                            page.number = docListModel.doc.number;
                            page.name = docListModel.doc.name;
                            page.page = cacheList.size();
                            page.index = i;
                            page.height = docListModel.doc.pageList[i].height;
                            page.width = docListModel.doc.pageList[i].width;
                            page.pptUrl = docListModel.doc.pptUrl;
                            page.url = docListModel.doc.pageList[i].url;
                            page.url = resolveUrl(page);
                            cacheList.add(page);
                        }
                    } else {
                        continue;
                    }
                } else if (docListModel.doc.pageInfoModel.isDoc) {
                    for (int i = 0; i < docListModel.doc.pageInfoModel.totalPages; i++) {
                        DocListViewModel.DocPage page = new DocListViewModel.DocPage();
                        page.docId = docListModel.doc.id;
                        page.page = cacheList.size();
                        page.index = i;
                        page.name = docListModel.doc.name;
                        page.width = docListModel.doc.pageInfoModel.width;
                        page.height = docListModel.doc.pageInfoModel.height;
                        page.pptUrl = docListModel.doc.pptUrl;
                        // Example: urlPrefix "p" gives p_1.png, p_2.png and so on, since the
                        // number is the index plus one.
                        page.url = docListModel.doc.pageInfoModel.urlPrefix + "_" + (i + 1) + ".png";
                        page.url = resolveUrl(page);
                        cacheList.add(page);
                    }
                } else {
                    DocListViewModel.DocPage page = new DocListViewModel.DocPage();
                    page.docId = docListModel.doc.id;
                    // pageId is set only for docId "0", from the id of its first page, the one
                    // this entry shows. It is 0 when there is no pageIds array.
                    if ("0".equals(page.docId)) {
                        page.pageId = docListModel.doc.pageInfoModel.pageIds == null ? 0 : docListModel.doc.pageInfoModel.pageIds[0];
                    }
                    page.page = cacheList.size();
                    page.index = 0;
                    page.name = docListModel.doc.name;
                    page.number = docListModel.doc.number;
                    page.pptUrl = docListModel.doc.pptUrl;
                    page.url = docListModel.doc.pageInfoModel.url;
                    page.width = docListModel.doc.pageInfoModel.width;
                    page.height = docListModel.doc.pageInfoModel.height;
                    page.url = resolveUrl(page);
                    cacheList.add(page);
                }
            }
        }

        // The second pass needs an existing page to copy fields from, so page_add entries are
        // dropped when the list is still empty.
        if (!cacheList.isEmpty()) {
            DocListViewModel.DocPage first = cacheList.get(0);
            for (docI = 0, docPageCount = docList.size(); docI < docPageCount; docI++) {
                LPResRoomDocListModel docListModel = docList.get(docI);
                if (docListModel.messageType.equals("page_add")) {
                    DocListViewModel.DocPage docPage = createPageAdd(docListModel, first);
                    // The indexed add shifts later pages right, and their page values are not
                    // updated. pageId must lie between 0 and the current size, or add throws
                    // IndexOutOfBoundsException.
                    cacheList.add(docListModel.pageId, docPage);
                }
            }
        }
        docListKvo.setParameter(cacheList);
    }

    /**
     * Only for docId "0", this copies name, number, url, size and pptUrl from temp and uses pageId
     * as both index and page. Any other docId gets a DocPage whose fields keep their defaults.
     */
    private DocListViewModel.DocPage createPageAdd(LPResRoomDocListModel model, DocListViewModel.DocPage temp) {
        DocListViewModel.DocPage page = new DocListViewModel.DocPage();
        if ("0".equals(model.docId)) {
            page.index = model.pageId;
            page.docId = model.docId;
            page.pageId = model.pageId;
            page.name = temp.name;
            page.number = temp.number;
            page.url = temp.url;
            page.width = temp.width;
            page.height = temp.height;
            page.pptUrl = temp.pptUrl;
            page.page = page.pageId;
        }
        return page;
    }

    /**
     * For each delete model, removes every page of that document from a copy of the published
     * list. When the current page belonged to that document, the position is reset to page 0, step
     * 0. The remaining pages are then renumbered so page matches each entry's new position. The
     * copy is shallow, so renumbering also changes the DocPage objects still held by the
     * previously published list. The new list is published once, after all deletions, and nothing
     * happens when the published list is empty.
     */
    private final void applyDocDelete(List<LPResRoomDocDelModel> delModels) {
        List<DocListViewModel.DocPage> cacheList = new ArrayList<>(docListKvo.getParameter());
        if (cacheList.size() == 0) {
            return;
        }
        for (LPResRoomDocDelModel delMode : delModels) {
            // The current page is looked up by the position held in animKvo, taken against the
            // list as it stands before this model's removals.
            DocListViewModel.DocPage lpDocPage = cacheList.get(animKvo.getParameter().page);
            boolean removeCurrPage = false;
            Iterator<DocListViewModel.DocPage> iterator = cacheList.iterator();
            while (iterator.hasNext()) {
                DocListViewModel.DocPage docPage = iterator.next();
                if (lpDocPage.docId.equals(delMode.docId)) {
                    removeCurrPage = true;
                }
                if (docPage.docId.equals(delMode.docId)) {
                    iterator.remove();
                }
            }
            if (removeCurrPage) {
                lpAnimChangeModel.page = 0;
                lpAnimChangeModel.step = 0;
                animKvo.setParameter(lpAnimChangeModel);
            }
            for (int i = 0; i < cacheList.size(); i++) {
                DocListViewModel.DocPage docPage = cacheList.get(i);
                docPage.page = i;
            }
        }

        docListKvo.setParameter(cacheList);
    }

    /**
     * Builds pages for every document in a doc_all_res model and returns them after a copy of the
     * published list, without publishing the list. When a page matches the model's docId and page
     * number, its position and the model's step go to animKvo at once, before any list containing
     * that page is published. A null model or a null docList returns just the copy.
     */
    private List<DocListViewModel.DocPage> appendDocs(LPResRoomDocListModel allDocsModel) {
        List<DocListViewModel.DocPage> docList = new ArrayList<>(docListKvo.getParameter());
        int docPageIndex = 0, docIndex = 0;
        if (allDocsModel != null && allDocsModel.docList != null) {
            for (; docIndex < allDocsModel.docList.size(); docIndex++) {
                LPDocumentModel model = allDocsModel.docList.get(docIndex);
                if (model.pageInfoModel.isDoc) {
                    for (int i = 0; i < model.pageInfoModel.totalPages; i++) {
                        DocListViewModel.DocPage docPage = new DocListViewModel.DocPage();
                        docPage.docId = model.id;
                        docPage.page = docList.size();
                        docPage.index = i;
                        docPage.name = model.name;
                        docPage.number = model.number;
                        docPage.width = model.pageInfoModel.width;
                        docPage.height = model.pageInfoModel.height;
                        docPage.pptUrl = model.pptUrl;
                        docPage.url = model.pageInfoModel.urlPrefix + "_" + (i + 1) + ".png";
                        docPage.url = resolveUrl(docPage);
                        if (docPage.docId.equals(allDocsModel.docId) && docPage.index == allDocsModel.page) {
                            // The animation page is the entry's position in the returned list.
                            lpAnimChangeModel.page = docPage.page;
                            lpAnimChangeModel.step = allDocsModel.step;
                            animKvo.setParameter(lpAnimChangeModel);
                        }
                        docList.add(docPage);
                        docPageIndex++;
                    }
                } else {
                    DocListViewModel.DocPage page = new DocListViewModel.DocPage();
                    page.docId = model.id;
                    page.page = docList.size();
                    page.index = 0;
                    page.name = model.name;
                    page.number = model.number;
                    page.url = model.pageInfoModel.url;
                    page.width = model.pageInfoModel.width;
                    page.height = model.pageInfoModel.height;
                    page.pptUrl = model.pptUrl;
                    page.url = resolveUrl(page);
                    if (page.docId.equals(allDocsModel.docId) && page.index == allDocsModel.page) {
                        lpAnimChangeModel.page = page.page;
                        lpAnimChangeModel.step = allDocsModel.step;
                        animKvo.setParameter(lpAnimChangeModel);
                    }
                    docList.add(page);
                    docPageIndex++;
                }
            }
        }
        return docList;
    }

    /**
     * Finds the first published page matching the change and publishes its position and step;
     * nothing is published when no page matches. Pages of docId "0" are matched by pageId, and all
     * others by docId and index, the page number within the document. Unlike the other apply
     * methods, it reads the published list in place without copying it.
     */
    private void applyPageChange(LPResRoomDocListModel pageChangeModel) {
        List<DocListViewModel.DocPage> cacheList = docListKvo.getParameter();

        for (int i = 0; i < cacheList.size(); i++) {
            DocListViewModel.DocPage docPage = cacheList.get(i);
            if ("0".equals(docPage.docId)) {
                if (pageChangeModel.docId.equals(docPage.docId) && pageChangeModel.pageId == docPage.pageId) {
                    lpAnimChangeModel.page = i;
                    lpAnimChangeModel.step = pageChangeModel.step;
                    animKvo.setParameter(lpAnimChangeModel);
                    return;
                }
            } else {
                if (pageChangeModel.docId.equals(docPage.docId) && pageChangeModel.page == docPage.index) {
                    lpAnimChangeModel.page = i;
                    lpAnimChangeModel.step = pageChangeModel.step;
                    animKvo.setParameter(lpAnimChangeModel);
                    return;
                }
            }
        }
    }

    /**
     * Returns the page's url unchanged; callers assign the result back to url.
     */
    private String resolveUrl(DocListViewModel.DocPage dp) {
        String url = dp.url;
        return url;
    }

    /**
     * One queued unit of work: what selects the handler, and the handler reads only the field that
     * belongs to it.
     */
    private static final class DocTask {
        List<LPResRoomDocListModel> docList;
        List<LPResRoomDocDelModel> delList;
        LPResRoomDocListModel docModel;
        LPResRoomDocListModel pageModel;
        int what;
    }

    private class TaskThread extends Thread {
        @Override
        public void run() {
            // Loops until interrupted, applying tasks strictly in the order they were queued.
            while (!isInterrupted()) {
                DocTask task;
                try {
                    task = taskQueue.take();
                } catch (InterruptedException e) {
                    break;
                }
                if (task != null) {
                    switch (task.what) {
                        case TYPE_DOC_LIST:
                            hasLoaded = true;
                            applyDocList(task.docList);
                            break;
                        case TYPE_APPEND_DOC:
                            appendDocs(task.docModel);
                            break;
                        case TYPE_PAGE_CHANGE:
                            applyPageChange(task.pageModel);
                            break;
                        case TYPE_DOC_DEL:
                            applyDocDelete(task.delList);
                            break;
                    }
                }
            }
        }
    }
}
