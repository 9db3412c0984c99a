/*
 * Keeps an in-memory list of chat messages received from the room server. Each non-private message
 * is parsed with one shared LPChatMessageParser, the list is trimmed to the pool size, and the
 * whole list is pushed to messageSubject after every batch. A mock-clear event empties the list
 * and pushes it again. Readers use getMessageCount and getMessage for positional access. destroy
 * completes the subject, releases both subscriptions and clears the list.
 */
package com.baijiayun.playback.viewmodel.impl;

import com.baijiayun.playback.bean.models.LPExpressionModel;
import com.baijiayun.playback.bean.models.LPMessageModel;
import com.baijiayun.playback.bean.models.imodels.IMessageModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.util.LPChatMessageParser;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.viewmodel.ChatVM;

import io.reactivex.BackpressureStrategy;
import io.reactivex.z;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天相关
 */
public class ChatViewModel extends BaseViewModel implements ChatVM {
    private io.reactivex.b.c messageDisposable, mockClearDisposable;
    private io.reactivex.i.e<List<IMessageModel>> messageSubject;
    private LPChatMessageParser messageParser;
    /**
     * Upper bound on kept messages; setMessagePoolSize keeps it between 100 and 1000.
     */
    private int messagePoolSize = 500;
    private ArrayList<IMessageModel> messages = new ArrayList<>();


    public ChatViewModel(LPSDKContext context) {
        super(context);

        initFields();
        subscribe();
    }

    private void initFields() {
        messageSubject = io.reactivex.i.e.a();
        messageParser = new LPChatMessageParser();
    }

    private void subscribe() {
        messageDisposable = getContext().getRoomServer().getObservableOfMessageList().k(lpMessageModels -> {
            for (LPMessageModel messageModel : lpMessageModels) {
                // Private-chat models skip parsing but are still added to the list below.
                if (messageModel.isPrivateChat()) {
                    continue;
                }
                messageModel.parse(messageParser);
            }
            messages.addAll(lpMessageModels);
            trimMessages();

            // The live list itself is pushed rather than a snapshot, so observers also see later
            // additions and trims through the same reference.
            messageSubject.onNext(messages);
        });

        mockClearDisposable = getContext().getGlobalVM().getMockClearSubject()
                .toFlowable(BackpressureStrategy.LATEST)
                .n(getContext().getRoomServer().getObservableOfMockClearMessageOnly())
                .a(io.reactivex.a.b.a_2.a())
                .k(lpMockClearCacheModel -> {
                    // Empties the kept messages and pushes the now empty list, so observers can
                    // reset their views.
                    messages.clear();
                    messageSubject.onNext(messages);
                });
    }

    private void disposeAll() {
        messageSubject.onComplete();

        LPRxUtils.dispose(messageDisposable);
        LPRxUtils.dispose(mockClearDisposable);
    }


    @Override
    public void setMessagePoolSize(int size) {
        // Example: 50 becomes 100 and 2000 becomes 1000. The new size takes effect only when the
        // next message batch calls trimMessages, so a smaller pool does not shrink the list at
        // once.
        this.messagePoolSize = Math.max(100, Math.min(size, 1000));
    }

    @Override
    public int getMessageCount() {
        return messages.size();
    }

    @Override
    public IMessageModel getMessage(int position) {
        // Positions outside the list, negatives included, give null instead of throwing.
        return position < 0 || position >= messages.size() ? null : messages.get(position);
    }

    @Override
    public z<List<IMessageModel>> getObservableOfNotifyDataChange() {
        return messageSubject;
    }

    @Override
    public void setExpressions(List<LPExpressionModel> expressions) {
        if (messageParser != null) {
            messageParser.setExpressions(expressions);
        }
    }

    @Override
    public void destroy() {
        disposeAll();
        messages.clear();
    }

    /**
     * Removes the oldest entries from the front until the size equals messagePoolSize. With a pool
     * of 500 and 520 messages, 20 are removed. Returns whether anything was removed.
     */
    private boolean trimMessages() {
        if (messages.size() <= messagePoolSize) {
            return false;
        } else {
            for (int i = messages.size() - messagePoolSize; i > 0; i--) {
                messages.remove(0);
            }
            return true;
        }
    }
}
