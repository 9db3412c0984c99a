/*
 * Opens ImageBigActivity with a url extra under AppConfig.BASE_URL. The test checks that the img
 * view is shown and that tapping it finishes the activity.
 */
package com.welvirex.content;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.constants.AppConfig;
import com.welvirex.ui.activity.ImageBigActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** A picture full screen, closed by a tap on it. */
@RunWith(AppTestRunner.class)
public class PictureTest {

    @Before
    public void setUp() {
        Session.fresh();
    }

    @Test
    public void pictureShowsFullScreenAndATapClosesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageBigActivity.class);
        // The picture URL is the content page path with type=1 and id=1, appended to BASE_URL.
        intent.putExtra("url", AppConfig.BASE_URL + "app/content/page?type=1&id=1");
        ImageBigActivity picture = Screens.start(ImageBigActivity.class, intent);
        View img = picture.findViewById(R.id.img);
        assertTrue(img.isShown());
        Screens.tap(img);
        assertTrue(picture.isFinishing());
    }
}
