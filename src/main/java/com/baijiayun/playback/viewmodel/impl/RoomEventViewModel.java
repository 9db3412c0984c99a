/*
 * Turns room-server broadcasts, broadcast-cache entries, notices and mock-clear events into values
 * on its own subjects, some of which are exposed through the getters. The constructor calls
 * subscribe2, which creates every subject before attaching the handlers that push into them.
 * Broadcast values are sorted by key. Screen-sharing and media-playing flags go to their own
 * subjects, and any other key/value pair is forwarded only when broadcastWhiteList contains it.
 * onDestroy releases the four subscriptions and then completes every subject.
 */
package com.baijiayun.playback.viewmodel.impl;

import android.text.TextUtils;

import com.baijiayun.playback.bean.models.LPJsonModel;
import com.baijiayun.playback.bean.models.LPKVModel;
import com.baijiayun.playback.bean.models.LPSpeakInviteModel;
import com.baijiayun.playback.bean.models.imodels.IAnnouncementModel;
import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomNoticeModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.util.LPBroadcastWhiteListUtil;
import com.baijiayun.playback.util.LPRxUtils;

import java.util.List;

/**
 * 房间广播、公告相关
 */
public class RoomEventViewModel extends BaseViewModel {

    io.reactivex.i.e<IAnnouncementModel> announcementSubject;
    private io.reactivex.i.e<LPResRoomModel> roomSubject;
    private io.reactivex.i.e<Boolean> flagSubject;
    private io.reactivex.i.e<LPKVModel> kvSubject;
    io.reactivex.i.e<LPKVModel> kvBroadcastSubject;

    private io.reactivex.i.e<Void> completeSignalA, completeSignalB;
    private io.reactivex.i.e<Boolean> shareDesktopSubject;
    io.reactivex.i.e<Boolean> playMediaSubject;
    private io.reactivex.i.e<LPSpeakInviteModel> speakInviteSubject;
    private io.reactivex.i.e<Void> completeSignalC;
    private io.reactivex.b.c broadcastDisposable, cacheDisposable, noticeDisposable, mockClearDisposable;
    io.reactivex.i.e<LPMockClearCacheModel> mockClearSubject;
    /**
     * Pairs accepted for forwarding. The handlers check them with List.contains, so matching
     * follows LPKVModel's equals.
     */
    List<LPKVModel> broadcastWhiteList = LPBroadcastWhiteListUtil.getList();

    public RoomEventViewModel(LPSDKContext context) {
        super(context);
        subscribe2();
    }

    public void subscribe2() {

        // The subjects must exist before the subscriptions below, since any event those deliver is
        // pushed straight into one of them.
        announcementSubject = io.reactivex.i.e.a();
        mockClearSubject = io.reactivex.i.e.a();

        flagSubject = io.reactivex.i.e.a();
        kvSubject = io.reactivex.i.e.a();
        kvBroadcastSubject = io.reactivex.i.e.a();
        completeSignalA = io.reactivex.i.e.a();
        completeSignalB = io.reactivex.i.e.a();

        shareDesktopSubject = io.reactivex.i.e.a();
        playMediaSubject = io.reactivex.i.e.a();

        speakInviteSubject = io.reactivex.i.e.a();
        completeSignalC = io.reactivex.i.e.a();

        roomSubject = io.reactivex.i.e.a();

        broadcastDisposable = getContext().getRoomServer().getObservableOfBroadcastReceive().b(this::onBroadcast, new io.reactivex.d.g<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The broadcast source's Throwable handler only prints the stack trace.
                throwable.printStackTrace();
            }
        });
        cacheDisposable = getContext().getRoomServer().getObservableOfBroadcastCache()
                .k(new io.reactivex.d.g() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The cast assumes each cached item is an LPJsonModel; any other type
                        // throws ClassCastException.
                        onBroadcastCache((LPJsonModel) o);
                    }


                    // Handles one cached broadcast much like onBroadcast, with three differences.
                    // There is no share_desktop branch. play_media with an empty value is ignored.
                    // Whitelisted pairs go to kvBroadcastSubject instead of kvSubject.
                    public void onBroadcastCache(LPJsonModel response) throws Exception {
                        String key = response.data.c("key").d();
                        if ("play_media".equals(key)) {
                            try {
                                // If the emptiness check itself throws, the exception is swallowed
                                // and reading the playing flag is still tried.
                                if (TextUtils.isEmpty(response.data.c("value").d())){
                                    return;
                                }
                            } catch (Exception e) {
                            }

                            try {
                                // Reads the playing flag from the value; a failure is printed and
                                // nothing is pushed.
                                boolean playing = response.data.c("value").t().c("playing").n();
                                playMediaSubject.onNext(playing);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                LPKVModel mode = new LPKVModel(key, response.data.c("value"));
                                if (broadcastWhiteList.contains(mode)) {
                                    kvBroadcastSubject.onNext(mode);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
        // Notices from the notice-change source and the notice source are merged into one stream,
        // and each one is forwarded to announcementSubject.
        noticeDisposable = getContext().getRoomServer().getObservableOfNoticeChange()
                .mergeWith(getContext().getRoomServer().getObservableOfNotice())
                .subscribeOn(io.reactivex.h.b.b())
                .observeOn(io.reactivex.h.b.b())
                .subscribe(new io.reactivex.d.g() {


                    public void onNotice(LPResRoomNoticeModel notice) throws Exception {
                        announcementSubject.onNext(notice);
                    }

                    @Override
                    public void accept(Object o) throws Exception {
                        onNotice((LPResRoomNoticeModel) o);
                    }
                });
        // Each mock-clear cache model is forwarded unchanged to mockClearSubject.
        mockClearDisposable = getContext().getRoomServer()
                .getObservableOfMockClearCache()
                .y()
                .k(new io.reactivex.d.g() {


                    public void onMockClearEvent(LPMockClearCacheModel mockClearCacheModel) throws Exception {
                        mockClearSubject.onNext(mockClearCacheModel);
                    }

                    @Override
                    public void accept(Object o) throws Exception {
                        onMockClearEvent((LPMockClearCacheModel) o);
                    }
                });
    }

    /**
     * Dispatches a live broadcast by its key. Example: key share_desktop whose value carries a
     * sharing flag of true pushes true to shareDesktopSubject, while an unlisted key with any
     * value is dropped. An error while reading the value is printed and drops only that event.
     */
    private void onBroadcast(LPJsonModel response) throws Exception {
        String key = response.data.c("key").d();
        if ("share_desktop".equals(key)) {
            try {
                boolean sharing = response.data.c("value").t().c("sharing").n();
                shareDesktopSubject.onNext(sharing);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("play_media".equals(key)) {
            try {
                boolean playing = response.data.c("value").t().c("playing").n();
                playMediaSubject.onNext(playing);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                LPKVModel mode = new LPKVModel(key, response.data.c("value"));
                if (broadcastWhiteList.contains(mode)) {
                    kvSubject.onNext(mode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onDestroy() {
        disposeAll();
    }

    /**
     * Subscriptions are disposed before the subjects complete, so the handlers stop pushing before
     * completion. subscribe2 must have run first, since every subject is dereferenced here.
     */
    private void disposeAll() {
        LPRxUtils.dispose(broadcastDisposable);
        LPRxUtils.dispose(cacheDisposable);
        LPRxUtils.dispose(noticeDisposable);
        LPRxUtils.dispose(mockClearDisposable);

        announcementSubject.onComplete();
        mockClearSubject.onComplete();
        roomSubject.onComplete();
        flagSubject.onComplete();
        kvSubject.onComplete();
        kvBroadcastSubject.onComplete();
        completeSignalA.onComplete();
        completeSignalB.onComplete();

        playMediaSubject.onComplete();
        shareDesktopSubject.onComplete();

        speakInviteSubject.onComplete();
        completeSignalC.onComplete();
    }


    /**
     * Returns the subject itself, so holders can push into it as well as observe it.
     */
    public io.reactivex.i.e<LPKVModel> getKvSubject() {
        return kvSubject;
    }

    public io.reactivex.i.e<Boolean> getPlayMediaSubject() {
        return playMediaSubject;
    }

    public io.reactivex.i.e<LPMockClearCacheModel> getMockClearSubject() {
        return mockClearSubject;
    }
}
