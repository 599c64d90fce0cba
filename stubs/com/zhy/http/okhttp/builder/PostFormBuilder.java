/* Stand-in for okhttputils' form POST builder (com.zhy.http.okhttp.builder.PostFormBuilder): parameters go in the form body. */
package com.zhy.http.okhttp.builder;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    public PostFormBuilder() {
        super("POST");
    }
}
