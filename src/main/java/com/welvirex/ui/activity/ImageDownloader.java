/*
 * Runs on a background thread started by SaveImageDialogListener. It fetches the image URL from
 * the long-press hit result and copies it into a new, randomly named .png file in CacheManager's
 * image directory. It then posts ImageSaveNotifier to the UI thread. A non-200 response or an I/O
 * failure leaves no file and shows no message.
 */
package com.welvirex.ui.activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

import com.welvirex.utils.CacheManager;

class ImageDownloader implements Runnable {
    final SaveImageDialogListener owner;

    ImageDownloader(SaveImageDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            // For an image hit, getExtra holds the image's URL.
            URL url = new URL(owner.result.getExtra());

            conn = (HttpURLConnection) url.openConnection();
            // Both the connect and the read timeouts are 50 seconds.
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            if (conn.getResponseCode() == 200) {
                // A random UUID name means repeated saves of the same image never overwrite one
                // another.
                File file = new File(CacheManager.getInstance().getImageDir(), UUID.randomUUID().toString() + ".png");
                try (InputStream in = conn.getInputStream();
                     FileOutputStream fos = new FileOutputStream(file)) {
                    byte[] buffer = new byte[1024];
                    int temp = 0;

                    while ((temp = in.read(buffer)) != -1) {
                        fos.write(buffer, 0, temp);
                    }

                    fos.flush();
                    fos.close();
                    in.close();
                } catch (IOException e) {
                    // A partly written file is deleted, and the error is rethrown to the outer
                    // catch, so the success notifier is never posted.
                    file.delete();
                    throw e;
                }

                // Posted only after the whole body was copied; the activity is reached through the
                // dialog listener and then the long-click listener.
                owner.owner.activity.runOnUiThread(new ImageSaveNotifier(this, file));
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, so the connection is released after success, a non-200 code or
            // an error.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
