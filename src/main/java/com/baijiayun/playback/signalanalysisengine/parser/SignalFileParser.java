/*
 * Loads a JSON array of playback signal messages from a file into a set of selector objects, then
 * answers time-range queries against them. open() streams each array entry through readEntry,
 * which offers the object to the selectors in a fixed order until one claims it, then calls
 * onSelectionEnd on every selector and marks the parser open. Every query method goes through
 * checkOpen, so open() must succeed before any query. close() clears every selector and makes
 * open() callable again.
 */
package com.baijiayun.playback.signalanalysisengine.parser;

import com.baijiayun.playback.signalanalysisengine.signal.SignalSelector;
import com.baijiayun.playback.signalanalysisengine.signal.ChatSignal;
import com.baijiayun.playback.signalanalysisengine.signal.CursorSignal;
import com.baijiayun.playback.signalanalysisengine.signal.MarkerSignal;
import com.baijiayun.playback.signalanalysisengine.signal.ImageSignal;
import com.baijiayun.playback.signalanalysisengine.signal.ClearSignal;
import com.baijiayun.playback.signalanalysisengine.signal.ShapeSignal;
import com.baijiayun.playback.signalanalysisengine.signal.DrawSignal;
import com.baijiayun.playback.signalanalysisengine.signal.SignalItem;
import com.baijiayun.playback.signalanalysisengine.signal.SpeakSignal;
import com.baijiayun.playback.signalanalysisengine.signal.SlideSignal;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 回放信令文件解析器。打开信令文件，识别并提取各条可识别消息，并将其封装到相应的
 * SignalItem中。
 */

public class SignalFileParser {
    private File file;
    private boolean isOpen;
    /**
     * Set once any entry that has a message_type also carries offset_timestamp_ms; close() does
     * not touch it.
     */
    private boolean offsetMsSeen = false;

    private SlideSignal slideSelector = new SlideSignal();
    private ChatSignal chatSelector = new ChatSignal();
    private DrawSignal drawSelector = new DrawSignal();
    private ImageSignal imageSelector = new ImageSignal();
    private ShapeSignal shapeSelector = new ShapeSignal();
    private CursorSignal cursorSelector = new CursorSignal();
    private ClearSignal clearSelector = new ClearSignal();
    private SpeakSignal speakSelector = new SpeakSignal();
    private MarkerSignal markerSelector = new MarkerSignal();

    /**
     * Order matters: readEntry stops at the first selector whose doSelector returns true, so an
     * earlier selector wins any message type that a later one would also accept.
     */
    private SignalSelector[] selectors = {
            slideSelector, chatSelector, drawSelector, imageSelector,
            shapeSelector, cursorSelector, clearSelector, markerSelector,
            speakSelector
    };

    /**
     * The subset merged by sliceAll; slide, chat, draw and marker data are reached only through
     * their own getters.
     */
    private SignalSelector[] sliceSelectors = {
            imageSelector, shapeSelector, cursorSelector, clearSelector,
            speakSelector
    };

    public SignalFileParser(File file) {
        this.file = file;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Only resets in-memory state; the reader from open() is already closed by then.
     */
    public void close() {
        isOpen = false;
        for (int i = 0; i < selectors.length; i++) {
            selectors[i].clear();
        }
    }

    /**
     * 预处理并加载所有画笔、聊天以及幻灯片进入内存
     */
    public void open() throws IOException {
        if (isOpen())
            throw new IllegalStateException("已经打开了信令文件，需要再次打开请先关闭文件!");

        // The FileReader is owned by the JsonReader, and closing the JsonReader in the finally
        // block closes it even when parsing throws.
        JsonReader reader = new Gson().newJsonReader(new FileReader(file));

        try {
            // The file must hold a top-level JSON array, or beginArray throws before any entry is
            // read.
            reader.beginArray();
            while (reader.hasNext()) {
                readEntry(reader);
            }
            reader.endArray();
        } finally {
            reader.close();
        }
        // Runs only after the whole file is read. If reading throws, this step and isOpen = true
        // are skipped, while selectors keep whatever entries they had already taken.
        for (SignalSelector selector : selectors)
            selector.onSelectionEnd();
        isOpen = true;
    }

    private void readEntry(JsonReader reader) throws IOException {
        // Reads one whole array element as a tree whatever its shape, so skipping a non-object
        // still leaves the reader on the next element.
        JsonElement element = TypeAdapters.JSON_ELEMENT.read(reader);
        if (!(element instanceof JsonObject))
            return;
        JsonObject object = (JsonObject) element;

        if (!object.has("message_type"))
            return;

        String type = object.get("message_type").getAsString();
        // Entries of type "wb" need no offset_timestamp and go to the selectors with timestamp -1;
        // any other type without offset_timestamp is dropped.
        int timestamp = -1;

        if (!type.equals("wb")) {
            if (!object.has("offset_timestamp"))
                return;
            timestamp = object.get("offset_timestamp").getAsInt();
        }

        if (!offsetMsSeen && object.has("offset_timestamp_ms")) {
            offsetMsSeen = true;
        }

        for (int i = 0; i < selectors.length; i++) {
            if (selectors[i].doSelector(type, timestamp, object))
                break;
        }
    }

    /**
     * 返回指定时间戳范围内的所有信令，组成集合
     */
    public List<? extends SignalItem> sliceAll(int beginTimestamp, int endTimestamp, boolean withoutSpeak) {
        checkOpen();

        // Results are appended selector by selector in sliceSelectors order and are not re-sorted
        // by timestamp here.
        List allList = new LinkedList();
        for (int i = 0; i < sliceSelectors.length; i++) {
            // Compares by identity, so only the speakSelector instance is skipped.
            if (withoutSpeak && sliceSelectors[i] == speakSelector) {
                continue;
            }
            List<? extends SignalItem> item = sliceSelectors[i].slice(beginTimestamp, endTimestamp);
            // A selector that returns null adds nothing rather than failing the whole slice.
            if (item != null)
                allList.addAll(item);
        }
        return allList;
    }

    /**
     * 返回指定页上指定时间戳范围内的画笔
     */
    public List<? extends SignalItem> getDraws(String filePage, int beginTimestamp, int endTimestamp, int maxAmount) {
        checkOpen();

        // Wrapping in a new LinkedList gives the caller its own list, so adding or removing
        // entries does not change the selector's collection.
        return new LinkedList(drawSelector.getDraws(filePage, beginTimestamp, endTimestamp, maxAmount));
    }

    /**
     * 返回指定时间戳范围内指定类型的画笔
     */
    public List<? extends SignalItem> getDrawsOfKind(String type, int beginTimestamp, int endTimestamp, int maxAmount) {
        checkOpen();

        return new LinkedList(drawSelector.getDrawsOfKind(type, beginTimestamp, endTimestamp, maxAmount));
    }

    /**
     * 返回所有的聊天对象
     */
    public List<? extends SignalItem> getChats() {
        checkOpen();

        return new ArrayList(chatSelector.getChats());
    }

    public List<? extends SignalItem> getSlides(int timestamp) {
        checkOpen();

        return new LinkedList(slideSelector.getSlides(timestamp));
    }

    public List<? extends SignalItem> getSlidesInRange(int start, int end) {
        checkOpen();

        return new LinkedList(slideSelector.slice(start, end));
    }

    public SignalItem getChat(int offsetMs) {
        checkOpen();

        return chatSelector.getChat(offsetMs);
    }

    public List<? extends SignalItem> getImages() {
        checkOpen();

        // Unlike the neighbouring getters, the selector's result is returned without being wrapped
        // in a new list.
        return imageSelector.getImages();
    }

    private void checkOpen() {
        if (!isOpen)
            throw new IllegalStateException("信令文件还未打开");
    }

    public boolean hasOffsetMs() {
        return offsetMsSeen;
    }

    public List<? extends SignalItem> getMarkers(int fromMs, int toMs) {
        checkOpen();
        return markerSelector.slice(fromMs, toMs);
    }

    public List<? extends SignalItem> getMarkerBatch(int fromMs) {
        checkOpen();
        // Passes a fixed count of 50 to the marker selector.
        return markerSelector.sliceWithCount(fromMs, 50);
    }

    /**
     * Needs no open file, so it may be called before open().
     */
    public void setMarkerEnabled(boolean state) {
        markerSelector.setEnabled(state);
    }
}
