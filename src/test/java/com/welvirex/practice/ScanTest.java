package com.welvirex.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.welvirex.AppTestRunner;
import com.welvirex.R;
import com.welvirex.Screens;
import com.welvirex.Session;
import com.welvirex.server.ApiServer;
import com.welvirex.travelTest.activity.AnalysisActivity;
import com.welvirex.travelTest.activity.IdiomActivity;
import com.welvirex.travelTest.activity.PresentationActivity;
import com.welvirex.travelTest.fragment.SingleElectionFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * Scanning a book's QR code from a gallery picture (the camera is a device) and the idiom exercise it opens
 * (inventory 5/6, 5/5, 6/3).
 */
@RunWith(AppTestRunner.class)
public class ScanTest {

    @Before
    public void setUp() {
        Session.fresh();
        Session.login("13800000001");
    }

    @Test
    public void aQuestionsCodeOpensItsAnalysis() throws Exception {
        Intent next = Screens.scan("https://www.exam.example/qr?type=1&qId=1");
        assertEquals(AnalysisActivity.class.getName(), next.getComponent().getClassName());
        List<String> shown = Screens.texts(Screens.start(next));
        assertTrue(shown.toString(), shown.contains("“严谨”指严密周到，常与态度、治学搭配。"));
    }

    @Test
    public void aPictureWithoutACodeSaysSo() throws Exception {
        assertNull(Screens.scan(null));
        assertEquals("未发现二维码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void idiomCodeOpensTheIdiomExerciseToAnswerAndSubmit() throws Exception {
        Intent next = Screens.scan("https://www.exam.example/qr?type=idiom&qId=1");
        assertEquals(IdiomActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity idiom = (FragmentActivity) Screens.start(next);
        Screens.settle(1500);
        List<String> shown = Screens.texts(idiom);
        assertTrue(shown.toString(), shown.contains("1/2")
                && shown.contains("依次填入横线处最恰当的一项是：科学研究需要____的态度，来不得半点虚假。"));

        RecyclerView options = Screens.fragment(idiom, SingleElectionFragment.class).getView().findViewById(R.id.mAnswer_Recycler);
        Screens.rows(options);
        Screens.tap(options.getChildAt(0));
        Screens.settle(1000);
        Map<String, Object> exercise = ApiServer.shared().store.table("practiceExercises").get(0);
        assertEquals("成语练习一", exercise.get("title"));
        assertEquals("1", ((Map<?, ?>) ((List<?>) exercise.get("items")).get(0)).get("result"));

        Screens.tap(idiom.findViewById(R.id.mSubmission_btn));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.concel));
        Screens.settle(1500);
        Intent result = Screens.nextScreen(idiom);
        assertEquals(PresentationActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("2", exercise.get("status"));
    }
}
