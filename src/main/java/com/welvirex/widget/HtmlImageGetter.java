/*
 * Supplies images for text that Html.fromHtml shows in a TextView. getDrawable returns a
 * LevelListDrawable at once, showing a bundled placeholder at level 0, and starts an ImageLoadTask
 * that downloads the URL off the main thread, re-encodes the bitmap until it is about 100 KB or
 * less, and decodes it again. On the main thread drawBitmap adds the result as level 1, sizes it
 * to the screen width less 35 dp, switches to level 1 and sets the TextView text again so the span
 * is laid out anew.
 */
package com.welvirex.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.travelTest.utils.ScreenUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Executors;

public class HtmlImageGetter implements Html.ImageGetter {
    private TextView textView;
    private Context context;
    private String lastUrl;
    /**
     * Holds only the task from the latest getDrawable call, so cancelTask reaches just that
     * download and not earlier ones.
     */
    private AsyncTask<Object,Void,Bitmap> task;

    public HtmlImageGetter(TextView t,Context context){
        textView=t;
        this.context =context;
    }

    @Override
    public Drawable getDrawable(String url) {
        // 先返回占位图，网络图片加载完成后再替换
        LevelListDrawable levelListDrawable = new LevelListDrawable();
        Drawable defaultDrawable =null;
        // URLs containing "formulas" get the small placeholder; all others get the full-size one.
        if (url.indexOf("formulas")!=-1) {
            defaultDrawable= context.getResources().getDrawable(R.drawable.answer_no_net_img_small);
        }else {
            defaultDrawable= context.getResources().getDrawable(R.drawable.answer_no_net_img);
        }

        levelListDrawable.addLevel(0, 0, defaultDrawable);
        // Bounds are set before returning because the TextView lays out the image span at the
        // placeholder's intrinsic size until the download replaces it.
        levelListDrawable.setBounds(0, 0, defaultDrawable.getIntrinsicWidth(), defaultDrawable.getIntrinsicHeight());
        // Each call creates a new cached thread pool, so several images in one text load side by
        // side rather than on AsyncTask's serial executor.
        task =  new ImageLoadTask().executeOnExecutor(Executors.newCachedThreadPool(),url,levelListDrawable);
        lastUrl=url;
        return levelListDrawable;
    }

    class ImageLoadTask extends AsyncTask<Object,Void,Bitmap>{

        /**
         * These fields are filled in loadBitmap on the worker thread, and drawBitmap later reads
         * levelListDrawable on the main thread.
         */
        Bitmap bitmap=null;
        InputStream inputStream=null;
        ByteArrayOutputStream outputStream=null;
        ByteArrayInputStream byteInputStream =null;
        private LevelListDrawable levelListDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) {
            return loadBitmap(params);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            //利用回调方法设置图片
            drawBitmap(result);
        }

        //加载网络图片，返回一个bitmap
        protected Bitmap loadBitmap(Object... params) {
            boolean  isPng = true;
            String url = (String) params[0];
            levelListDrawable = (LevelListDrawable) params[1];
            //判断是否是png图片
            if (url!=null&&url.contains("png")) {
                isPng = true ;
            }else {
                isPng = false;
            }

            try {
                inputStream = new URL(url).openStream();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Rect rect = new Rect();
                // A cancelled task returns null before decoding; AsyncTask then skips
                // onPostExecute, so the placeholder stays.
                if (isCancelled()) {
                    inputStream.close();
                    return null;
                }
                bitmap = BitmapFactory.decodeStream(inputStream, rect, options);
                inputStream.close();
                if (bitmap != null) {
                    outputStream= new ByteArrayOutputStream();
                    if (isPng) {
                        bitmap.compress(Bitmap.CompressFormat.PNG , 100, outputStream);//压缩
                    }else {
                        bitmap.compress(Bitmap.CompressFormat.JPEG , 100, outputStream);
                    }
                    int quality = 100;//压缩比率
                    // Re-encodes at quality 100, 98, 96 and so on down to 0 until the size is at
                    // most 100 KB by integer division, so 103,423 bytes (100 KB) already ends the
                    // loop; after the pass at 0 the quality drops to -2 and the loop stops
                    // whatever the size.
                    while (outputStream.toByteArray().length / 1024 > 100) {//判断大小控制在100kb以内
                        outputStream.reset();//清空输出流的内容
                        if (isPng){
                            bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
                        }else {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);

                        }
                        quality-= 2;//减少2的比率进行压缩
                        if (quality<0){
                            break;
                        }
                    }

                    byteInputStream = new ByteArrayInputStream(outputStream.toByteArray());
                    if (isCancelled()) {
                        outputStream.close();
                        byteInputStream.close();
                        return null;
                    }

                    // The bitmap handed to the UI is decoded from the re-encoded bytes, so it
                    // carries any JPEG loss from lowered quality.
                    bitmap = BitmapFactory.decodeStream(byteInputStream,rect,options);
                    outputStream.close();
                    byteInputStream.close();
                    return bitmap;

                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Reached after any caught I/O error or when the first decode yields null; drawBitmap
            // ignores null, leaving the placeholder.
            return null;

        }

        //绘制网络图片显示出来
        protected void drawBitmap(Bitmap result){
            if (result != null) {
                BitmapDrawable drawable =  new BitmapDrawable(result);
                levelListDrawable.addLevel(1, 1, drawable);
                // 重置大小
                levelListDrawable = resizeDrawable(context, levelListDrawable, result.getWidth(),result.getHeight());
                // Level 1 switches the LevelListDrawable from the placeholder to the downloaded
                // image.
                levelListDrawable.setLevel(1);
                // 重绘
                textView.setEnabled(false);
                textView.invalidate();
                CharSequence t = textView.getText();
                // Setting the same text again makes the TextView lay out its content anew, so the
                // image span takes the new bounds.
                textView.setText(t);
                textView.setEnabled(true);
            }
        }

        /**
         * Width becomes screen width minus 35 dp and height keeps the image's ratio: a 1080 px
         * screen at density 3 gives 105 px for 35 dp, width 975, and a 600x400 image gets height
         * 975*400/600 = 650.
         */
        public LevelListDrawable resizeDrawable(Context context, LevelListDrawable bitmapDrawable, int w,int h) {
            int screenWidth = ScreenUtils.getScreenWidth(context);
            int hv = h * screenWidth / w ;
            int realWidth = screenWidth-dpToPx(context,35f);
            bitmapDrawable.setBounds(0, 0, realWidth * w / w , realWidth * h / w );
            return bitmapDrawable;
        }

    }

    /**
     * dp转px
     */
    public static int dpToPx(Context context, float dp) {
        // Adds 0.5 before truncating to round to the nearest pixel: 35 dp at density 2.75 is
        // 96.25, plus 0.5 gives 96.
        final float scale = LwgkApplication.instance.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    /**
     * cancel(true) may interrupt the worker thread; the isCancelled checks in loadBitmap also stop
     * work early, and a cancelled task never reaches drawBitmap.
     */
    public void cancelTask() {
        if (task!=null){
            task.cancel(true);
        }
    }
}
