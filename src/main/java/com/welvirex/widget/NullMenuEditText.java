package com.welvirex.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * An edit text for phone numbers, codes and passwords that offers no copy/paste menu: selection
 * and insertion action modes are refused, and on each touch the cursor's insertion handle is
 * switched off (NullMenuEditTouchListener calls onTouchDown).
 */
public class NullMenuEditText extends AppCompatEditText {

    public NullMenuEditText(Context context) {
        this(context, null);
    }

    public NullMenuEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.support.v7.appcompat.R.attr.editTextStyle);
    }

    public NullMenuEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLongClickable(false);
        setTextIsSelectable(false);
        ActionMode.Callback refuse = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        setCustomSelectionActionModeCallback(refuse);
        setCustomInsertionActionModeCallback(refuse);
        setOnTouchListener(new NullMenuEditTouchListener(this));
    }

    /**
     * Turns off the insertion handle (the cursor drop that opens the paste bubble) held by the
     * TextView's editor. Where the platform hides that field, the refused action modes still keep
     * the menu away.
     */
    void onTouchDown() {
        try {
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editor = editorField.get(this);
            if (editor != null) {
                Field enabled = editor.getClass().getDeclaredField("mInsertionControllerEnabled");
                enabled.setAccessible(true);
                enabled.setBoolean(editor, false);
            }
        } catch (Exception e) {
            // hidden field not reachable on this platform
        }
    }

    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }
}
