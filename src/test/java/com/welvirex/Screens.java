package com.welvirex;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvirex.travelTest.fragment.HomeFragment;
import com.welvirex.ui.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Drives the app's screens as a person would: start, let the main looper run, read and tap what shows. */
public final class Screens {

    private Screens() {
    }

    /** Starts an activity as Android would and lets it settle. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup().visible();
        settle(300);
        return c.get();
    }

    /** Starts the activity that an intent names, with a copy of the intent as a device passes it on. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(copy.getComponent().getClassName());
            return start(type, copy);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper for a while of real time, so that answers of the API stand-in (which arrive on
     * OkHttp's threads) are delivered, and moves the clock on so that delayed tasks run.
     */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (View root : roots()) {
                computeScrolls(root);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves on what scrolls with the frames (a pager turning to a tapped tab), as each drawn frame does on a device. */
    private static void computeScrolls(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                computeScrolls(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** The next activity this one started, or null. */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The next screen an activity started, passing over the system's permission requests. */
    public static Intent nextScreen(Activity activity) {
        Intent next = next(activity);
        while (next != null && next.getComponent() == null) {
            next = next(activity);
        }
        return next;
    }

    /**
     * Scans a QR code showing this text (a blank picture when null) from Home's scan icon, as a picture picked on the
     * scan screen (the camera is a device), and answers the screen that the scan opens.
     */
    public static Intent scan(String text) throws Exception {
        BufferedImage picture = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        BitMatrix code = text == null ? new BitMatrix(300) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                picture.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("scanned", ".png");
        ImageIO.write(picture, "png", file);

        FragmentActivity home = start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        settle(1000);
        tap(fragment(home, HomeFragment.class).getView().findViewById(R.id.sao_ma_img));
        Activity scanner = start(next(home));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(scanner.findViewById(R.id.picture));
        shadowOf(scanner).receiveResult(next(scanner), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle(1500);
        return nextScreen(scanner);
    }

    /** The texts a person sees on the screen, in view order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out, true);
        return out;
    }

    /** The texts a dialog shows. */
    public static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /** The texts of the visible views under a view (attached to a window or not), in view order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out, false);
        return out;
    }

    private static void collect(View v, List<String> out, boolean shown) {
        if (shown ? !v.isShown() : v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out, shown);
            }
        }
    }

    /**
     * Lays a view out at a phone's size: pages nested in a pager get no height on the test host, so their lists
     * make no rows until they are laid out.
     */
    public static View laidOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        return v;
    }

    /** The id of the view that v stands below in its RelativeLayout (0 when none). */
    public static int below(View v) {
        return ((RelativeLayout.LayoutParams) v.getLayoutParams()).getRules()[RelativeLayout.BELOW];
    }

    /** The wheels (NumberPickers) under root, in their order on the screen. */
    public static List<NumberPicker> wheels(View root) {
        List<NumberPicker> out = new ArrayList<>();
        if (root instanceof NumberPicker) {
            out.add((NumberPicker) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(wheels(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** The texts of a list's rows, with the list laid out tall enough to make rows for all of them, then as it was. */
    public static List<String> rows(RecyclerView list) {
        int left = list.getLeft(), top = list.getTop(), width = list.getWidth(), height = list.getHeight();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> out = texts(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(left, top, left + width, top + height);
        return out;
    }

    /** The visible view under root that shows exactly this text, or null. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()).trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The nearest ancestor (or the view itself) that reacts to taps. */
    public static View clickable(View v) {
        while (v != null && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the list row (RecyclerView or AdapterView) that shows this text. */
    public static void tapRow(View root, String text) {
        View v = withText(root, text);
        if (v == null) {
            throw new AssertionError("no row shows " + text + " in " + texts(root));
        }
        while (!(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AdapterView && !v.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
            settle(300);
        } else {
            tap(v);
        }
    }

    /** A fragment of this class that the activity shows, nested in other fragments or not, or null. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    /** A fragment of this class in the manager or in its fragments' child managers (nearest first), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        List<Fragment> todo = new ArrayList<>(manager.getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.remove(0);
            if (type.isInstance(f)) {
                return (T) f;
            }
            if (f.isAdded()) {
                todo.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        return null;
    }

    /** The root views of the windows shown over the activities (pop-ups, dialogs), newest last. */
    public static List<View> popups() {
        List<View> out = new ArrayList<>();
        for (View v : roots()) {
            if (v.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) v.getLayoutParams()).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION
                    && v.isShown()) {
                out.add(v);
            }
        }
        return out;
    }

    /** The root views of all windows, newest last. */
    @SuppressWarnings("unchecked")
    private static List<View> roots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view as a person could (see seen) and lets the app answer. */
    public static void tap(View v) {
        seen(v);
        v.performClick();
        settle(300);
    }

    /** Taps 交卷 on an answer screen where a person finds it: on the answer card, the paper's last page, where it shows. */
    public static void handIn(Activity paper) {
        tap(paper.findViewById(R.id.mRandom_Answer_card));
        settle(500);
        tap(paper.findViewById(R.id.mSubmission_btn));
    }

    /** Each view stands wholly inside its window as the screen is now, at its full height (room to read it). */
    public static void wholly(View... views) {
        for (View v : views) {
            Rect shown = new Rect();
            if (!v.getGlobalVisibleRect(shown) || shown.height() != v.getHeight()) {
                throw new AssertionError("not wholly on screen: " + v + " " + texts(v));
            }
        }
    }

    /**
     * Brings each view on screen as a person would: after the pending layout, its scrolling ancestor scrolls it in,
     * as a swipe would; it must then be shown (it and its ancestors visible) and stand inside its window with a height.
     */
    public static void seen(View... views) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (View v : views) {
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            if (!v.isAttachedToWindow() || !v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
                StringBuilder chain = new StringBuilder();
                for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
                    View pv = (View) p;
                    chain.append("\n  ").append(pv.getClass().getSimpleName()).append(' ').append(pv.getLeft()).append(',')
                            .append(pv.getTop()).append(' ').append(pv.getWidth()).append('x').append(pv.getHeight())
                            .append(" scrolled ").append(pv.getScrollX()).append(',').append(pv.getScrollY())
                            .append(pv.getVisibility() == View.VISIBLE ? "" : " hidden");
                }
                throw new AssertionError("not on screen: " + v + " " + texts(v) + chain);
            }
        }
    }

    /** Pulls the page's list for more while offline, then again once online. */
    public static void loadMoreOfflineThenOnline(View page) {
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        SmartRefreshLayout pull = page.findViewById(R.id.refreshLayout);
        pull.autoLoadMore();
        settle(300);
        shadowOf(net).setActiveNetworkInfo(online);
        pull.autoLoadMore();
        settle(1500);
    }

    /** Pulls the page's list for more while the stand-in fails on a null row of this table, then again without it. */
    public static void loadMoreFailingThenAgain(View page, List<?> table) {
        table.add(null);   // the stand-in fails on this row: its answer is an error
        SmartRefreshLayout pull = page.findViewById(R.id.refreshLayout);
        pull.autoLoadMore();
        settle(1000);
        table.remove(null);
        pull.autoLoadMore();
        settle(1500);
    }
}
