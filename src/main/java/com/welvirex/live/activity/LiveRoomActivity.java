package com.welvirex.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.welvirex.live.LiveSDKWithUI;

/**
 * Opens the live room of a course from the extras "code" (join code), "name", "avatar" and
 * "courseId", and closes again: the room itself is the SDK's screen. A failure is shown as a toast.
 */
public class LiveRoomActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        LiveSDKWithUI.enterRoom(this, intent.getIntExtra("courseId", 0), intent.getStringExtra("code"),
                intent.getStringExtra("name"), intent.getStringExtra("avatar"), new RoomErrorListener(this));
        finish();
    }

    static class RoomErrorListener implements com.baijiayun.live.ui.LiveSDKWithUI.LiveSDKEnterRoomListener {
        final Activity activity;

        RoomErrorListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onError(String message) {
            Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
