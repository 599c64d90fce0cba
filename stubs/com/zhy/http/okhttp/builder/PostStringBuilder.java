/* Stand-in for okhttputils' string POST builder (com.zhy.http.okhttp.builder.PostStringBuilder): the body is the given text. */
package com.zhy.http.okhttp.builder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    String content = "";
    MediaType mediaType;

    public PostStringBuilder() {
        super("POST");
    }

    /** The body text. */
    public PostStringBuilder content(String content) { this.content = content; return this; }

    public PostStringBuilder mediaType(MediaType mediaType) { this.mediaType = mediaType; return this; }

    @Override
    RequestBody body() {
        return RequestBody.create(mediaType, content);
    }
}
