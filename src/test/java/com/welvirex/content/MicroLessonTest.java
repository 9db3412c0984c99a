package com.welvirex.content;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.ui.activity.ClassDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Watching a daily micro-lesson: its details and counts, and the visit counted (job 28). */
@RunWith(AppTestRunner.class)
public class MicroLessonTest {

    @Before
    public void setUp() {
        Session.fresh();
        // a phone with its shared storage mounted, where the player keeps its cache
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void lessonShowsItsDetailsAndCountsTheVisit() {
        Session.login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassDetailsActivity.class);
        intent.putExtra("courseId", 1);
        ClassDetailsActivity lesson = Screens.start(ClassDetailsActivity.class, intent);
        Screens.settle(1000);
        assertEquals("行测言语理解：主旨题三步法", ((TextView) lesson.findViewById(R.id.tv_class_title)).getText().toString());
        assertEquals("王老师", ((TextView) lesson.findViewById(R.id.tv_teacher_name)).getText().toString());
        assertEquals("121", ((TextView) lesson.findViewById(R.id.tv_class_detail_saw)).getText().toString());
        assertEquals("35", ((TextView) lesson.findViewById(R.id.tv_class_detail_awesome_number)).getText().toString());
    }
}
