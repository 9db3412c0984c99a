// Stand-in for the Glide copy inside the Baijiayun SDK (com.baijiayun.glide.Glide): hands on to Glide 3
// (com.bumptech.glide) for the GIF loads the app makes.
package com.baijiayun.glide;

import android.content.Context;
import android.widget.ImageView;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static class RequestManager {
        private final Context context;

        RequestManager(Context context) {
            this.context = context;
        }

        public GifRequest asGif() {
            return new GifRequest(context);
        }
    }

    public static class GifRequest {
        private final Context context;
        private Integer resourceId;

        GifRequest(Context context) {
            this.context = context;
        }

        public GifRequest load(Integer resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public void into(ImageView view) {
            com.bumptech.glide.Glide.with(context).load(resourceId).asGif().into(view);
        }
    }
}
