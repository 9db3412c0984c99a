// Stand-in for OkGo 3 (com.lzy.okgo) request.PostRequest: an HTTP POST.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    private static final long serialVersionUID = -4946395758568916532L;

    public PostRequest(String url) {
        super(url);
    }
}
